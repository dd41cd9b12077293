package app.viewmodel

import com.fenratix.cleanup.database.entity.EmailSignatureEntity

class DeleteNotExistSignaturesLCoroutine(
    private val viewModel: EmailSignatureViewModel,
    private val signatures: List<EmailSignatureEntity>?
) {
    fun invokeSuspend() {
        // A null list deletes nothing. The rows are removed through groupDao.
        if (signatures != null)
            viewModel.contactSyncManager.contactDatabase.groupDao().delete(signatures)
    }
}
