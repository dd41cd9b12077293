/*
 * Handles the outcome of an add-contact request for NabUploadViewModel. On success it stores the
 * response, then updates the batch status and uploads contacts, in that order. On failure or error
 * it posts a message to status.
 */
package app.viewmodel

import app.network.callback.ResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fenratix.cleanup.api.response.AddContactResponse

class AddContactCallback(val viewModel: NabUploadViewModel) : ResultCallback<AddContactResponse> {

    override fun onSuccess(data: AddContactResponse) {
        viewModel.addResult.value = data
        viewModel.viewModelScope.launch {
            UpdateBatchStatusCoroutine(viewModel, data).invoke()
            viewModel.uploadUContacts()
        }
    }

    override fun onFailure(error: String?) {
        viewModel.status.postValue("Internal Error Occurred")
    }

    override fun onError(error: String?) {
        // Only the exact string "401" goes to lastError instead of status, and a null error posts
        // the fallback text.
        if (error != "401")
            viewModel.status.postValue(error ?: "Something Went Wrong")
        else
            viewModel.lastError.postValue(error)
    }

}
