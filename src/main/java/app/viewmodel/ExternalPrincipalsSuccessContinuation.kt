/*
 * Saves external principals via contactsHelper, then posts them to externalPrincipalsLive if
 * primary, else to externalPrincipalsResult.
 */
package app.viewmodel

import com.fenratix.cleanup.api.response.ExternalPrincipalsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

  class ExternalPrincipalsSuccessContinuation(
    private val parent: EmailSignatureViewModel,
    private val primary: Boolean,
    private val response: ExternalPrincipalsResponse
) {
    /**
     * Returns without waiting, because the work runs in a coroutine launched in payload. A null
     * list is posted as an empty one.
     */
    operator fun invoke(payload: CoroutineScope) {
        payload.launch {
            parent.contactsHelper.saveAccounts(response.externalPrincipals)
            when {
                primary -> parent.externalPrincipalsLive.postValue(response.externalPrincipals ?: arrayListOf())
                else -> parent.externalPrincipalsResult.postValue(response.externalPrincipals ?: arrayListOf())
            }
        }
    }
}
