/*
 * Handles an email operation request for NabUploadViewModel. On success it clears success, posts
 * the response and starts NabUploadCoroutine. On failure or error it clears success and reports a
 * message.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.EmailOperationResponse
import kotlinx.coroutines.launch

class EmailOperationCallback(val viewModel: NabUploadViewModel) : ResultCallback<EmailOperationResponse> {

    override fun onSuccess(data: EmailOperationResponse) {
        // Uses value, so this must run on the main thread, while the postValue calls work from any
        // thread.
        viewModel.success.value = false
        viewModel.emailResult.postValue(data)
        viewModel.viewModelScope.launch {
            NabUploadCoroutine(viewModel, data).run()
        }
    }

    override fun onFailure(error: String?) {
        viewModel.success.value = false
        viewModel.status.postValue("Internal Error Occurred")
    }

    override fun onError(error: String?) {
        viewModel.success.value = false
        if (error != "401")
            viewModel.status.postValue(error ?: "Something Went Wrong")
        else
            viewModel.lastError.postValue(error)
    }

}
