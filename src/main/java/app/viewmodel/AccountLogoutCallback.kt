/*
 * Turns the outcome of a logout request into ManageNetworkViewModel state. Every path first clears
 * loadingState. Success hands the launched scope to AccountLogoutCoroutine on a GlobalScope
 * coroutine, and errors are sorted by their message text.
 */
package app.viewmodel

import app.network.callback.ResultCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody as k0

class AccountLogoutCallback (
    val viewModel: ManageNetworkViewModel
) : ResultCallback<k0> {
    override fun onSuccess(data: k0) {
        viewModel.loadingState.value = false

        GlobalScope.launch {
            AccountLogoutCoroutine(this@AccountLogoutCallback, this).invokeSuspend()
        }
    }

    override fun onFailure(exception: String?) {
        viewModel.loadingState.value = false
        viewModel.errorMessage.postValue("Internal Error Occurred")
    }

    override fun onError(message: String?) {
        viewModel.loadingState.value = false
        // An error whose message is the literal text "null" is treated as a finished logout: the
        // contacts database is cleared, and sessionCleared is posted only after clearDatabase
        // returns.
        if (message == "null") {
            GlobalScope.launch {
                launch {
                    viewModel.contactsHelper.clearDatabase()

                    viewModel.sessionCleared.postValue(true)
                }
            }
        } else if (message == "401") {
            viewModel.unauthorizedError.postValue(message!!)
        } else {
            viewModel.errorMessage.postValue(message ?: "Something Went Wrong")
        }
    }
}
