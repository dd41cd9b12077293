/*
 * Moves the batch update work onto the IO dispatcher and suspends until
 * UpdatesContactBatchCoroutine's invokeSuspend returns.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUContactByBatchCoroutine(
    private val viewModel: NabUploadViewModel
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            UpdatesContactBatchCoroutine(viewModel).invokeSuspend()
        }
    }
}
