package app.ui.listeners

import android.app.Activity
import android.view.View
import com.fenratix.cleanup.ui.activities.EditContactActivity

/**
 * Leaves the contact editor without saving and reports a cancelled result to the caller.
 */
class EditCancelListener(val activity: EditContactActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    // The result has to be set before finish so it reaches the caller.
    activity.setResult(Activity.RESULT_CANCELED)
    activity.finish()
  }
}
