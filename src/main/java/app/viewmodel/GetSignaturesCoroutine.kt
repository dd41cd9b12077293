package app.viewmodel

class GetSignaturesCoroutine(private val viewModel: HomeViewModel) {
    /**
     * Returns getSignatures' result as is and does not switch dispatcher.
     */
    suspend operator fun invoke()= viewModel.contactsHelper.getSignatures()
}
