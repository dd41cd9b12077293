/*
 * Handles the result of a signature upload for ESCProblemViewModel. On success it launches
 * AcceptSignatureJob in the view model's scope with this callback, which carries the contact and
 * signature lists. On failure or error it clears loadingState and reports a message.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.callback.ResultCallback
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import kotlinx.coroutines.launch
import okhttp3.ResponseBody as k0

class SignatureUploadCallback(
    val viewModel: ESCProblemViewModel,
    val contactDataList: ArrayList<ContactDataEntity>,
    val signatureDataList: ArrayList<SignatureDataEntity>
) : ResultCallback<k0> {

    override fun onSuccess(data: k0) {
        viewModel.viewModelScope.launch {
            AcceptSignatureJob(this@SignatureUploadCallback).invoke()
        }
    }

    override fun onFailure(message: String?) {
        // setValue requires the main thread, unlike the postValue calls that follow.
        viewModel.loadingState.setValue(false)
        viewModel.resultState.postValue("Internal Error Occurred")
    }

    override fun onError(error: String?) {
        viewModel.loadingState.setValue(false)
        // A "401" error goes to errorMessage instead of resultState, so the screen can treat it
        // apart from other errors. The !! cannot fail here because error equals "401". A null
        // error falls back to a generic message.
        if (error == "401") {
            viewModel.errorMessage.postValue(error!!)
        } else {
            viewModel.resultState.postValue(error ?: "Something Went Wrong")
        }
    }
}
