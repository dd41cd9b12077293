/*
 * Handles the result of a signature network request. On success it launches
 * SignatureIgnoreCoroutine in the view model's scope, passing this callback along with its
 * entities. On failure or error it clears isLoading and reports a message.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.callback.ResultCallback
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import kotlinx.coroutines.launch
import okhttp3.ResponseBody as k0

class ResponseCallback(
    val viewModel: EmailSignatureViewModel,
    val entities:ArrayList<SignatureDataEntity>

):ResultCallback<k0> {

    override fun onSuccess(data: k0) {
            viewModel.viewModelScope.launch {
                SignatureIgnoreCoroutine(this@ResponseCallback).invoke()
            }
    }

    override fun onFailure(message: String?) {

        // setValue must run on the main thread, while postValue may be called from any thread.
        viewModel.isLoading.setValue(false)
        viewModel.toastMessage.postValue("Internal Error Occurred")
    }

    override fun onError(message: String?) {

        viewModel.isLoading.setValue(false)
        // Only an error message of exactly "401" goes to unauthorized; a null message falls
        // through to the default toast text.
        if(message.equals("401")){
            viewModel.unauthorized.postValue(message!!)
        }else {
            viewModel.toastMessage.postValue(message ?: "Something Went Wrong")
        }
    }

}
