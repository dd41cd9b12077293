/*
 * Loads local contacts through the view model's contacts helper; run just calls invoke.
 */
package app.viewmodel

class GetDbContactsCoroutine(
    private val viewModel: ContactListViewModel
) {

    suspend operator fun invoke() = viewModel.contactsHelper.getLocalContacts()

    suspend fun run() = invoke()
}
