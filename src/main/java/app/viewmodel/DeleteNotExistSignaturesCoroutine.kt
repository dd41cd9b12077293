/*
 * Moves the signature removal onto the IO dispatcher and suspends the caller until it returns; the
 * top-level function only builds this wrapper and runs it in one call.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteNotExistSignaturesCoroutine(
    private val viewModel: EmailSignatureViewModel,
    private val signatures: List<String>?
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            DeleteNotExistSignaturesLCoroutine(viewModel, signatures).invokeSuspend()
        }
    }
}

suspend fun deleteNotExistSignaturesCoroutine(viewModel: EmailSignatureViewModel, signatures: List<String>?) =
    DeleteNotExistSignaturesCoroutine(viewModel, signatures).invokeSuspend()
