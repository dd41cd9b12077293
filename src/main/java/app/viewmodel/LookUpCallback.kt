/*
 * Delivers a lookup request's outcome to EmailSignatureViewModel2: each path first posts
 * loadingState false, success sets lookUpState, and failures become messages.
 */
package app.viewmodel

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.LookUpResponse

class LookUpCallback(private val viewModel:EmailSignatureViewModel2): ResultCallback<LookUpResponse>
{
    override fun onSuccess(data: LookUpResponse) {
        viewModel.loadingState.postValue(false)
        viewModel.lookUpState.value = data
    }

    override fun onFailure(failure: String?) {
        viewModel.loadingState.postValue(false)
        viewModel.errorMessageState.value = "Internal Error Occurred"
    }

    override fun onError(error: String?) {
        viewModel.loadingState.postValue(false)
       if (error != null) {
            // Only the text 401 goes to toastMessageState; other errors and a null error set
            // errorMessageState, the null one to the default text.
            if (error.equals("401")) {
                viewModel.toastMessageState.value = error
            } else {
                viewModel.errorMessageState.value = error?:"Something Went Wrong"
            }
        } else {
            viewModel.errorMessageState.value = error?:"Something Went Wrong"
        }

    }
}
