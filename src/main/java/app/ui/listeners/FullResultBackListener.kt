/*
 * Makes a view click behave like the system back button on the result screen by calling
 * onBackPressed.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity

class FullResultBackListener(
    private val activity: FullPartialResultActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
