/*
 * Loads every contact through contactsHelper and hands them to insertContactsCoroutine on IO, then
 * clears loadingState.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NabContactsCoroutine(val viewModel: WelcomeViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO){
            val contacts = viewModel.contactsHelper.loadAllContacts()
            withContext(Dispatchers.IO){
                insertContactsCoroutine(viewModel, contacts)
            }
            // postValue is used because this line runs inside the IO context.
            viewModel.loadingState.postValue(false)

        }
    }
}
