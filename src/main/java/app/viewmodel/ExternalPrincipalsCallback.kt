/*
 * Receives the result of an external principals request for ManageNetworkViewModel. Every callback
 * clears loading. onSuccess passes itself, the response and the new scope to
 * externalPrincipalsCoroutine inside a GlobalScope coroutine, without waiting for it.
 */
package app.viewmodel

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.ExternalPrincipalsResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

  class ExternalPrincipalsCallback(
    val viewModel: ManageNetworkViewModel
) : ResultCallback<ExternalPrincipalsResponse> {

    override fun onSuccess(results: ExternalPrincipalsResponse) {
        viewModel.loading.value = false
        GlobalScope.launch {
            externalPrincipalsCoroutine(this@ExternalPrincipalsCallback, results, this)
        }
    }

    override fun onFailure(err: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.postValue("Internal Error Occurred")
    }

    override fun onError(message: String?) {
        viewModel.loading.value = false
        // "401" goes unchanged to token. Other text goes to errorMessage, and null falls back to a
        // fixed message.
        when (message) {
            "401" -> {
                viewModel.token.postValue(message!!)
            }

            else -> {
                viewModel.errorMessage.postValue(message ?: "Something Went Wrong")
            }
        }
    }
}
