package app.viewmodel

class GetContactsCoroutine2( private val viewModel: NabUploadViewModel) {
    /**
     * Returns getLocalContacts' result as is and does not switch dispatcher.
     */
    suspend operator fun invoke() = viewModel.contactsHelper.getLocalContacts()
}
