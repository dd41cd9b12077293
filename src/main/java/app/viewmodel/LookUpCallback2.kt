/*
 * Delivers a lookup request's outcome to ManageNetworkViewModel. Success posts the response to
 * lookUpResult, failure posts a fixed message, and every path clears loading first.
 */
package app.viewmodel

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.LookUpResponse

  class LookUpCallback2(
    private val viewModel: ManageNetworkViewModel
) : ResultCallback<LookUpResponse> {

    override fun onSuccess(results: LookUpResponse) {
        viewModel.loading.value = false
        viewModel.lookUpResult.postValue(results)
    }

    override fun onFailure(err: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.postValue("Internal Error Occurred")
    }

    override fun onError(message: String?) {
        viewModel.loading.value = false
        // The message "401" goes unchanged to token. Any other text goes to errorMessage, and null
        // falls back to a fixed text.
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
