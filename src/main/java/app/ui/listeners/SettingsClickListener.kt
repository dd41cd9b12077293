/*
 * Logs a settings-pressed event, then starts OtherActivity with a title extra that holds the
 * localized R.string.settings text.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.OtherActivity

class SettingsClickListener(private val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.logEvent("settings pressed")
        activity.startActivity(Intent(activity, OtherActivity::class.java).putExtra("title", activity.resources.getString(R.string.settings)))
    }
}
