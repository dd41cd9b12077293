/*
 * Writes a contact backup to a JSON file and a VCF file, then records it through
 * AddBackupDataContinuation on the IO dispatcher. It then resumes whichever clean-up step was
 * waiting for the backup. The progress overlay is shown for the whole run, and a snackbar reports
 * when it is done.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.viewmodel.AddBackupDataContinuation
import app.viewmodel.ContactMergeTask
import app.viewmodel.DeleteAllSelectedContactsContinuation
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.ContactListActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ContactListActivity.writeData(
    backupEntities: List<ContactDataEntity>,
    backupJSONFile: File,
    backupVCFFile: File
) {

    activityContactListBinding.progressBar.outer.visibility = View.VISIBLE
    activityContactListBinding.progressBar.info.text = resources.getString(R.string.creating_backup)
    writeDataToJsonFile(backupEntities, backupJSONFile)
    writeDataToVCFFile(backupEntities, backupVCFFile)
    // The record holds the JSON file name, the current time in milliseconds, the entry count and
    // both file paths. The function goes on only after this IO call returns.
    withContext(Dispatchers.IO, AddBackupDataContinuation(viewModel, backupJSONFile.name,
        System.currentTimeMillis(), backupEntities.size, backupVCFFile.path, backupJSONFile.path, null))
    activityContactListBinding.progressBar.outer.visibility = View.GONE
    showSnackbar(activityContactListBinding.constraintLayout, getString(R.string.backup_file_generated_text), null, null)
    logEvent("contact merge backup completed")
    // pendingAction is set before the backup starts; ContactMergeConfirmListener sets it to
    // "merge". If it is null, this was a plain backup. Any value other than "delete" or "merge"
    // starts nothing.
    if(pendingAction==null)
        return
    if(pendingAction =="delete")
        viewModel.viewModelScope.launch(block = DeleteAllSelectedContactsContinuation(viewModel, null))
    else if (pendingAction=="merge"){
        logEvent("contact merge started")
        viewModel.viewModelScope.launch(block = ContactMergeTask(viewModel, null))
    }
}
