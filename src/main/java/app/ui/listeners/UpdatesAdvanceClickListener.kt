/*
 * Click handler that finishes the updates-advance screen through its own result method.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity

class UpdatesAdvanceClickListener(val activity: UpdatesAdvanceActivity) :
  View.OnClickListener {
  override fun onClick(v: View) {
    // Passes 0 as the result to finishWithResult.
    activity.finishWithResult(0)
  }
}
