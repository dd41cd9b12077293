/*
 * Passes the owner's view model and both lists to saveSignatureAsContactInDevice on the IO
 * dispatcher, then publishes the signature ids and clears the loading flag.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.SignatureDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcceptSignatureJob(private val owner: SignatureUploadCallback) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { saveSignatureAsContactInDevice(owner.viewModel, owner.contactDataList, owner.signatureDataList) }
        val temp: ArrayList<SignatureDataEntity> = owner.signatureDataList
        // This runs back on the caller's context, and setValue needs the main thread, so callers
        // must invoke the job from a main-thread coroutine.
        owner.viewModel.contactsState.setValue(temp.map { it.id })
        owner.viewModel.loadingState.setValue(false)
    }
}
