/*
 * Writes a backup as a coroutine: it shows progress, writes the VCF and JSON files, records the
 * backup through the view model, then hides progress, shows a snackbar and calls onBackupWritten.
 * BackupWriteTask wraps this sequence as a block that can be launched.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.BackupActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun BackupActivity.writeData(
    contacts: List<ContactDataEntity>,
    vcfFile: File,
    jsonFile: File
) {
    activityBackupBinding.progressBar.outer.visibility = View.VISIBLE
    activityBackupBinding.progressBar.info.text = resources.getString(R.string.creating_backup)
    // Both files are written before the record is added, so the stored paths point at files that
    // have already been written.
    writeDataToVCFFile(contacts, vcfFile)
    writeDataToJsonFile(contacts, jsonFile)
    // The record stores the VCF file name, the current time in milliseconds, the contact count and
    // both file paths.
    viewModel.addBackupData(
        vcfFile.name,
        System.currentTimeMillis(),
        contacts.size,
        vcfFile.path, jsonFile.path
    )
    activityBackupBinding.progressBar.outer.visibility = View.GONE
    showSnackbar(
        activityBackupBinding.constraintLayout,
        getString(R.string.backup_file_generated_text),
        null, null
    )
    // The callback runs last, after the snackbar.
    onBackupWritten()
}

/** The block BackupActivity launches: writeData with these arguments. */
fun BackupWriteTask(activity: BackupActivity, contacts: List<ContactDataEntity>, vcfFile: File, jsonFile: File):
        suspend CoroutineScope.() -> Unit = { activity.writeData(contacts, vcfFile, jsonFile) }
