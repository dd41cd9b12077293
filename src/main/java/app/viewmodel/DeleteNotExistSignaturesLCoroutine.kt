/*
 * Removes the given signatures through the group DAO on the calling thread; a null list skips the
 * call entirely.
 */
package app.viewmodel


class DeleteNotExistSignaturesLCoroutine(
    private val viewModel: EmailSignatureViewModel,
    private val signatures: List<String>?
) {
    fun invokeSuspend() {
        if (signatures != null)
            viewModel.contactSyncManager.contactDatabase.groupDao().removeSignatures(signatures)
    }
}
