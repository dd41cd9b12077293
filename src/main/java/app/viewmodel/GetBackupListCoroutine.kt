/*
 * Reads the backup list straight from the DAO on the calling thread.
 */
package app.viewmodel

class GetBackupListCoroutine(private val viewModel: BackupViewModel) {
    fun invokeSuspend() = viewModel.backupRepository.backupDao.getBackups()
}
