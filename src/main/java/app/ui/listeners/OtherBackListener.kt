package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.OtherActivity

/**
 * Makes a click on this screen act like the system back action.
 */
class OtherBackListener(val activity: OtherActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    activity.onBackPressed()
  }
}
