/*
 * Fetches local contacts on the IO dispatcher into contacts, with loaded true during the fetch and
 * false afterwards.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsContactsListContinuation(val viewModel: ContactListViewModel2) {

    suspend operator fun invoke() {
        viewModel.loaded.value = true
        viewModel.contacts.value = withContext(Dispatchers.IO) {
            viewModel.contactsHelper.getLocalContacts()
        }
        viewModel.loaded.value = false
    }
}
