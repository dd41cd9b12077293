/*
 * Handles the reply to a request made for EmailSignatureViewModel. Success runs
 * AcceptSignatureContinuation in viewModelScope, so that work is cancelled when the view model is
 * cleared. Failure and error both clear loadingState and post a message.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.callback.ResultCallback
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import kotlinx.coroutines.launch
import okhttp3.ResponseBody as k0

class SuggestionsRequestCallback (
            val viewModel: EmailSignatureViewModel,
            val suggestionsList: ArrayList<SignatureDataEntity>
        ) : ResultCallback<k0> {
            override fun onSuccess(data: k0) {

                viewModel.viewModelScope.launch {
                    AcceptSignatureContinuation(this@SuggestionsRequestCallback).invoke()
                }
            }

            override fun onFailure(exception: String?) {
                viewModel.loadingState.value = false
                viewModel.errorMessage.postValue("Internal Error Occurred")
            }

            override fun onError(message: String?) {
                viewModel.loadingState.value = false
                // The message text "401" goes to unauthorizedError rather than errorMessage, and a
                // null message falls back to "Something Went Wrong".
                if (message == "401") {
                    viewModel.unauthorizedError.postValue(message!!)
                } else {
                    viewModel.errorMessage.postValue(message ?: "Something Went Wrong")
                }
            }
        }
