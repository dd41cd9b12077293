package app.viewmodel

import com.fenratix.cleanup.api.response.ExternalPrincipalsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun externalPrincipalsCoroutine(
    callback: ExternalPrincipalsCallback,
    data: ExternalPrincipalsResponse?,
    scope: CoroutineScope,
) {
    // The Deferred is dropped. The live list is updated before the !! on the next line, which
    // throws for null data or a null list.
    scope.async {
        callback.viewModel.contactsHelper.saveAccounts(data?.externalPrincipals)
        callback.viewModel.externalPrincipalsList.postValue(data?.externalPrincipals!!)
    }
}
