/*
 * Relays upload call results to a NabUploadViewModel. Success stores the message and asks for the
 * next batch, while failure and error post a status text instead.
 */
package app.viewmodel

import app.network.callback.ResultCallback

class ApiResultCallback(private val viewModel: NabUploadViewModel) :
    ResultCallback<String> {
    override fun onSuccess(message: String) {
        viewModel.message.value = message
        viewModel.nextNabBatch()
    }

    override fun onFailure(message: String?) {
        viewModel.status.postValue("Internal Error Occurred")
    }

    override fun onError(message: String?) {
        viewModel.status.postValue(message ?: "Something Went Wrong")
    }
}
