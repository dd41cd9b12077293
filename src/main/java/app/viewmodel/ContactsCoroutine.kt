/*
 * Fetches local contacts on the IO dispatcher and stores them in localContacts, with success held
 * true while the fetch runs.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsCoroutine(val viewModel: BackupViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        viewModel.success.value = true
        // The assignment waits until the IO block returns, so success flips back only after
        // localContacts holds the result.
        viewModel.localContacts.value = withContext(Dispatchers.IO){
            viewModel.contactsHelper.getLocalContacts()
        }
        viewModel.success.value = false
    }
}
