/*
 * Dialog button handler that closes the dialog, then asks the backup detail view model to restore
 * all contacts.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.fenratix.cleanup.ui.activities.BackupDetailActivity

class MergeBackupDialogListener(private val activity: BackupDetailActivity) :
    DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    activity.viewModel.restoreAllContacts()
  }
}
