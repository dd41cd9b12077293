package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class DeleteBackupEntryCoroutine(private val viewModel: BackupViewModel, private val backupId:Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        viewModel.deleteBackupEntryFromDb(backupId)
        // Setting value directly throws off the main thread, so invoke must run on Main.
        viewModel.busyState.value = true
    }
}
