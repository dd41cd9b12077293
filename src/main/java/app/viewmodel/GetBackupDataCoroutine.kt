/*
 * Sets success to true while the backup list is read from the DAO on the IO dispatcher. It then
 * assigns the result to backups on the calling context and sets success back to false.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBackupDataCoroutine(
    private val viewModel: BackupViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.success.value = true

        viewModel.backups.value =
            withContext(Dispatchers.IO) {
                GetBackupListCoroutine(viewModel).invokeSuspend()
            }

        viewModel.success.value = false
    }
}
