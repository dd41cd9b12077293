/*
 * Dialog button handler that closes the dialog, marks the updates screen for a reload and applies
 * the given match through the view model.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.duplicates.ContactMatch
import com.fenratix.cleanup.ui.activities.UpdatesActivity

class UpdateCancelListener
(val activity: UpdatesActivity, val update: ContactMatch) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    // The flag is set before the update is applied.
    UpdatesActivity.reloadPending = true
    activity.viewModel.applyUpdate(update)
  }
}
