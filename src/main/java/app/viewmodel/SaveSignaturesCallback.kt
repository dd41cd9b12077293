package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.callback.ResultCallback
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Result of POST /saveSignatures: once the server kept them, the signatures become device
 * contacts and leave the local list, as ResponseCallback does for ignored ones.
 */
class SaveSignaturesCallback(
    private val viewModel: EmailSignatureViewModel,
    private val entities: ArrayList<SignatureDataEntity>
) : ResultCallback<ResponseBody> {

    override fun onSuccess(result: ResponseBody) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) { SaveSignatureContactCoroutine(viewModel, entities).invoke() }
            viewModel.loading.value = false
            viewModel.signatureEntities.value = entities
        }
    }

    override fun onFailure(failureMessage: String?) {
        viewModel.isLoading.setValue(false)
        viewModel.toastMessage.postValue("Internal Error Occurred")
    }

    override fun onError(errorMessage: String?) {
        viewModel.isLoading.setValue(false)
        if (errorMessage == "401") {
            viewModel.unauthorized.postValue(errorMessage)
        } else {
            viewModel.toastMessage.postValue(errorMessage ?: "Something Went Wrong")
        }
    }
}
