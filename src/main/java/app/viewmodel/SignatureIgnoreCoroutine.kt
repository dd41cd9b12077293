/*
 * Deletes the callback's signature entities on IO, then clears the loading flag and publishes
 * those entities on the caller's thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignatureIgnoreCoroutine(private val callback: ResponseCallback) {

    suspend fun run()
    {
        withContext(Dispatchers.IO) {
            DeleteSignaturesCoroutine(callback.viewModel, callback.entities).run()
        }
        // These lines run only after the delete finishes, and setting value requires the caller to
        // be on the main thread.
        callback.viewModel.loading.value = false
        callback.viewModel.signatureEntities.value = callback.entities
    }

    suspend operator fun invoke() = run()
}
