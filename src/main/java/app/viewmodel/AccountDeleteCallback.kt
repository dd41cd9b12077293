/*
 * Receives the outcome of an account deletion request and updates ManageNetworkViewModel. All
 * three callbacks clear loading. On success, the entity's signatures are removed before the entity
 * is posted to removedAccount.
 */
package app.viewmodel

import app.network.callback.ResultCallback
import com.fenratix.cleanup.database.entity.AccountsEntity
import okhttp3.ResponseBody as k0

  class AccountDeleteCallback(
    private val viewModel: ManageNetworkViewModel,
    private val entity: AccountsEntity
) : ResultCallback<k0> {

    override fun onSuccess(results: k0) {
        viewModel.loading.value = false
        viewModel.removeSignatures(entity)
        viewModel.removedAccount.postValue(entity)
    }

    override fun onFailure(err: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.postValue("Internal Error Occurred")
    }

    override fun onError(message: String?) {
        viewModel.loading.value = false
        // A message of exactly "null" is handled like success. "401" goes unchanged to token. Any
        // other text goes to errorMessage, and a null message falls back to a fixed text.
        when (message) {
            "401" -> {
                viewModel.token.postValue(message!!)
            }

            "null" -> {
                viewModel.removeSignatures(entity)
                viewModel.removedAccount.postValue(entity)
            }

            else -> {
                viewModel.loading.value = false
                viewModel.errorMessage.postValue(message ?: "Something Went Wrong")
            }
        }
    }
}
