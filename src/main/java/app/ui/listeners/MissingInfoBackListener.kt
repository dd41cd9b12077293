package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.MissingInformationActivity

/**
 * Makes a click on the missing-information screen act like the system back action.
 */
class MissingInfoBackListener(val activity: MissingInformationActivity) :
  View.OnClickListener {
  override fun onClick(v: View) {
    activity.onBackPressed()
  }
}
