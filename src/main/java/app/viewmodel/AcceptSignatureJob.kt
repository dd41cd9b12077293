package app.viewmodel

import com.fenratix.cleanup.database.entity.SignatureDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcceptSignatureJob(private val owner: SignatureUploadCallback) {
    suspend operator fun invoke() {
        // The save completes on IO before any state is published.
        withContext(Dispatchers.IO) { SaveSignatureContactCoroutine2(owner.viewModel, owner.signatureDataList, owner.contactDataList).invoke() }
        val temp: ArrayList<SignatureDataEntity> = owner.contactDataList
        // Publishes the ids only, then clears loading last.
        owner.viewModel.contactsState.i(temp.map { it.id })
        owner.viewModel.loadingState.i(false)
    }
}
