/*
 * Handles a request's outcome: success, or an error reported as "null", clears all contacts in a
 * background coroutine and then posts deleteSuccess. A "401" error is posted to token, and a
 * failure posts a message. Every path resets loading first.
 */
package app.viewmodel

import app.network.callback.ResultCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.ResponseBody as k0

class DeleteAccountCallback(val viewModel: ManageNetworkViewModel): ResultCallback<k0> {

    override fun onSuccess(data: k0) {
        viewModel.loading.value = false
        GlobalScope.launch {
            async {
                viewModel.contactsHelper.clearAll()
                // Posted only after clearAll returns, so observers see success once the contacts
                // are gone.
                viewModel.deleteSuccess.postValue(true)
            }
        }
    }

    override fun onFailure(error: String?) {
        viewModel.loading.value = false
        viewModel.message.postValue("Internal Error Occurred")
    }

    override fun onError(error: String?) {
        viewModel.loading.value = false
        // an error reported as "null" is handled like a successful deletion
        if(error == "null"){
            GlobalScope.launch {
                async {
                    viewModel.contactsHelper.clearAll()
                    viewModel.deleteSuccess.postValue(true)
                }
            }
        }else if(error == "401"){
            viewModel.token.postValue(error!!)
        }
    }
}
