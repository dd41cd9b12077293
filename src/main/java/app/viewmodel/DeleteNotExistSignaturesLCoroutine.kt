package app.viewmodel


class DeleteNotExistSignaturesLCoroutine(
    private val viewModel: EmailSignatureViewModel,
    private val signatures: List<String>?
) {
    fun invokeSuspend() {
        // A null list deletes nothing. Rows whose id is not in the list are removed through groupDao.
        if (signatures != null)
            viewModel.contactSyncManager.contactDatabase.groupDao().removeSignatures(signatures)
    }
}
