/*
 * Loads the home screen's contacts and picks out the incomplete ones, then fetches signatures and
 * suggestions. Each step runs on the IO dispatcher, and loading stays true throughout.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeContactsListCoroutine(val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        viewModel.loading.value = true
        val contacts =
                withContext(Dispatchers.IO) {
                    GetContactsCoroutine(viewModel)
                }
        // withContext resumes on the caller's context, which must be the main thread for these
        // value assignments.
        viewModel.contacts.value = contacts
        // contacts with incomplete name, e-mail, phone or organization details
        viewModel.duplicates.value = withContext(Dispatchers.IO) {
            // Example: a contact with a first name, surname, lFirstLastName and a phone but no
            // email is included, because the email checks fail. A null organization passes the
            // organization checks.
            contacts.filter {
                (it.firstName.isNullOrEmpty() && it.middleName.isNullOrEmpty() && it.surname.isNullOrEmpty() && it.organization?.isEmpty() == true) ||
                        !((!it.emails.isNullOrEmpty() || it.phoneNumbers.isNotEmpty()) &&
                                !it.firstName.isNullOrEmpty() && !it.surname.isNullOrEmpty() && !it.lFirstLastName.isNullOrEmpty() &&
                                it.organization?.isEmpty() != true &&
                                !it.emails.isNullOrEmpty() && !it.phoneNumbers.isNullOrEmpty())
            }
        }
        viewModel.signatures.value = withContext(Dispatchers.IO) {
            GetSignaturesCoroutine(viewModel).invoke()
        }
        withContext(Dispatchers.IO) {
            GetSuggestionsCoroutine(viewModel).invoke()
        }
        viewModel.loading.value = false
    }
}
