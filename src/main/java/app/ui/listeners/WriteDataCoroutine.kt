/*
 * Backs up every contact from the activity's view model to the two given files, records the
 * backup, then starts a merge. Contact loading and the backup record run on Dispatchers.Default.
 * The progress overlay, file writes and snackbar run in the caller's context, so the function
 * belongs on the main thread. The merge starts only after both files are written, the record is
 * stored and half a second passes.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.viewmodel.AddBackupDataSuspend
import app.viewmodel.GetContactsDataSuspend
import app.viewmodel.MergeContactDataJob
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun writeData(context: FullPartialResultActivity, backupJsonFile: File, backupVcfFile: File){
    val contactsModel = context.getViewModel()
    val contacts = withContext(Dispatchers.Default) {
        GetContactsDataSuspend(contactsModel)
    }

    // Shows the overlay with progressBar in place of progressBarNormal, plus the creating-backup
    // message.
    context.binding.progressBar.outer.visibility = View.VISIBLE
    context.binding.progressBar.progressBarNormal.visibility = View.INVISIBLE
    context.binding.progressBar.progressBar.visibility = View.VISIBLE
    context.binding.progressBar.info.text = context.resources.getString(R.string.creating_backup)
    context.writeDataToJsonFile(contacts,backupJsonFile)
    context.writeDataToVCFFile(contacts,backupVcfFile)
    withContext(Dispatchers.Default) {
        AddBackupDataSuspend(contactsModel,backupJsonFile.name, System.currentTimeMillis(),contacts.size,backupVcfFile.path,backupJsonFile.path)
    }
    context.binding.progressBar.outer.visibility = View.GONE
    context.logEvent("merge backup completed")
    context.showSnackbar(context.binding.constraintLayout, context.getString(
        R.string.backup_file_generated_text), null, null)
    delay(500)
    context.logEvent("start merging")
    // Launching in viewModelScope ties the merge to the view model's lifetime, not to this call.
    contactsModel.viewModelScope.launch {
        MergeContactDataJob(contactsModel).invoke()
    }

}
