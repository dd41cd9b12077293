/*
 * Dialog button handler that dismisses the dialog and then asks the UpdatesAdvanceActivity view
 * model to delete the ContactMatch it was built with. It ignores which button was pressed.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.duplicates.ContactMatch
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity

class UpdatesDeleteConfirmListener(
    private val activity: UpdatesAdvanceActivity,
    private val item: ContactMatch
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.viewModel.deleteUpdate(item)
    }
}
