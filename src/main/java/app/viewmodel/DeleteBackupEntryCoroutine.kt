package app.viewmodel

class DeleteBackupEntryCoroutine(private val viewModel: BackupViewModel, private val backupId:Int) {
    suspend operator fun invoke(){
        viewModel.deleteBackupEntryFromDb(backupId)
        // Setting value directly throws off the main thread, so invoke must run on Main.
        viewModel.busyState.value = true
    }
}
