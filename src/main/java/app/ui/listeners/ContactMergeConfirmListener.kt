/*
 * Handles confirming a merge. It dismisses the dialog and may show a rating prompt. It then starts
 * the merge at once or sends it through a backup first.
 */
package app.ui.listeners

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.viewmodel.ContactMergeTask
import com.fenratix.cleanup.ui.activities.ContactListActivity
import kotlinx.coroutines.launch

class ContactMergeConfirmListener( val activity: ContactListActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        activity.showRateDialogIfNeeded()
        val shPrefs = activity.applicationContext!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        // The preference defaults to true when it was never set. With "merge" pending, writeData
        // launches ContactMergeTask once the backup is written.
        if(shPrefs.getBoolean("backup_before_clean", true)){
            activity.pendingAction = "merge"
            activity.requestStoragePermissionAndBackup()
        } else {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(block = ContactMergeTask(viewModel, null))
        }
    }
}
