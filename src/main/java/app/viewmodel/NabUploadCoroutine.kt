/*
 * Handles an email operation response by updating accounts on IO through
 * UpdateInAccountsCoroutine, once for each operation detail, using its externalPrincipalId and
 * mode.
 */
package app.viewmodel

import com.fenratix.cleanup.api.response.EmailOperationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NabUploadCoroutine(
    private val viewModel: NabUploadViewModel,
    private val response: EmailOperationResponse
) {
    suspend fun run() {
            // The details are processed one after another; a null operationsDetails,
            // externalPrincipalId or mode throws NullPointerException and stops the remaining
            // ones.
            response.operationsDetails!!.forEach { operationsDetail ->
            val externalPrincipalId = operationsDetail.externalPrincipalId!!
            val operationMode = operationsDetail.operationMode
            val mode = operationMode?.mode
            withContext(Dispatchers.IO) {
                UpdateInAccountsCoroutine(viewModel, externalPrincipalId, mode!!).run()
            }
        }
    }
}
