package app.contacts.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactDeleteCoroutine(
    val scope: CoroutineScope,
    private val manager: ContactSyncManager,
    private val contactId: Int
) {
    fun run(){
        scope.launch {
            // The contact row is deleted first, then the upload job with the same id.
            manager.contactDatabase.contactDao().deleteContact(contactId)
            manager.contactDatabase.jobDao().deleteUContact(contactId)
        }
    }
}
