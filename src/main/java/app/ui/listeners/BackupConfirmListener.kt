/*
 * Handles the confirm button of a backup dialog: it dismisses the dialog, then launches
 * DeleteBackupEntriesCoroutine in the view model's scope with the backups selected at that moment.
 */
package app.ui.listeners

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.viewmodel.DeleteBackupEntriesCoroutine
import com.fenratix.cleanup.ui.activities.BackupActivity
import kotlinx.coroutines.launch

class BackupConfirmListener(val activity: BackupActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        val viewModel = activity.viewModel
        // The selection is read at click time and handed to the coroutine as it stands then.
        val selectedBackups = activity.viewModel.getSelectedBackups()
        viewModel.viewModelScope.launch(block = DeleteBackupEntriesCoroutine(viewModel, selectedBackups, null))
    }
}
