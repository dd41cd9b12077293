/*
 * Dialog button handler that closes the dialog and then asks the backup detail screen's view model
 * to delete all contacts.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.viewmodel.deleteAllContacts
import com.fenratix.cleanup.ui.activities.BackupDetailActivity

class BackupDetailDismissListener(private val activity: BackupDetailActivity) :
    DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    activity.viewModel.deleteAllContacts()
  }
}
