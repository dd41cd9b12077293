/*
 * Restores contacts from the given backup file by running BackupRestoreContinuation with the view
 * model and context on the IO dispatcher, suspending until it finishes.
 */
package app.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RestoreContactsJob(
    private val viewModel: BackupDetailViewModel,
    private val count: Int,
    private val context: Context,
    private val backupFile: File
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { BackupRestoreContinuation(viewModel, backupFile, context).invoke() }
    }
}
