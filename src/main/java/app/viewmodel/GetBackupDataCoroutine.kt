package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBackupDataCoroutine(
    private val viewModel: BackupViewModel
) {
    suspend fun invokeSuspend() {
        // Success stays true only while the backup list loads on the IO dispatcher.
        viewModel.success.value = true

        viewModel.backups.value =
            withContext(Dispatchers.IO) {
                GetBackupListCoroutine(viewModel).invokeSuspend()
            }

        viewModel.success.value = false
    }
}
