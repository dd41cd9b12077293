/*
 * Runs UpdateBatchStatusContinuation on the IO dispatcher, suspending the caller until the update
 * and the count post finish.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 class UpdateBatchStatusDelayedContinuation(
    private val viewModel: NabUploadViewModel
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            UpdateBatchStatusContinuation(viewModel).invoke()
        }
    }
}
