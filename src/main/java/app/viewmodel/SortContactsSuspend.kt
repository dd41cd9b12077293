/*
 * Sets loadingFlag, runs contactsByCriteria on the IO dispatcher, then publishes the result to
 * contacts and clears the flag, using value, so callers must be on the main thread.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactListViewModel.sortContacts(contacts: List<ContactDataEntity?>?) {
    loadingFlag.value = true

    val contactsData = this.contacts
    val result = withContext(Dispatchers.IO) {
        contactsByCriteria(contacts)
    }
    contactsData.value = result
    loadingFlag.value = false
}
