package app.viewmodel

import com.fenratix.cleanup.api.response.ExternalPrincipalsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun externalPrincipalsCoroutine(
    callback: ExternalPrincipalsCallback,
    data: ExternalPrincipalsResponse?,
    scope: CoroutineScope,
) {
    // The Deferred is dropped. A response without a list stores no accounts and posts an empty
    // list.
    scope.async {
        callback.viewModel.contactsHelper.saveAccounts(data?.externalPrincipals)
        callback.viewModel.externalPrincipalsList.postValue(data?.externalPrincipals ?: arrayListOf())
    }
}
