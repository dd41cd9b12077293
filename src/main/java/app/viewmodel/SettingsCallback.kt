/*
 * On success it stores the returned string in error and re-runs uploadNab with the pending
 * requests, but only when requests holds a value. On failure or error it clears success and posts
 * a message.
 */
package app.viewmodel

import app.network.callback.ResultCallback

class SettingsCallback(val viewModel: NabUploadViewModel) : ResultCallback<String> {

    override fun onSuccess(data: String) {
        viewModel.error.value = data
        viewModel.requests.value?.let { viewModel.uploadNab(it) }
    }

    override fun onFailure(error: String?) {
        viewModel.success.value = false
        viewModel.status.postValue("Internal Error Occurred")
    }

    override fun onError(error: String?) {
        viewModel.success.value = false
        viewModel.status.postValue(error ?: "Something Went Wrong")
    }

}
