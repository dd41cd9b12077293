/*
 * Loads signatures through contactsHelper and posts them to the view model's signatures LiveData.
 */
package app.viewmodel

 class DbSignatureContinuation(
    private val viewModel: EmailSignatureViewModel
) {
    suspend operator fun invoke() {
        viewModel.signatures.postValue(viewModel.contactsHelper.getSignatures())
    }
}

suspend fun dbSignatureContinuation(viewModel: EmailSignatureViewModel) = DbSignatureContinuation(viewModel).invoke()
