/*
 * Writes "1" for each contact in an upload response through updateUContact with its contactId and
 * requestId. It then increments the shared ContactCache counter and posts that count times 200 to
 * total, so after three batches total shows 600.
 */
package app.viewmodel

import app.util.ContactCache
import com.fenratix.cleanup.api.response.AddContactResponse

suspend fun NabUploadViewModel.updatesBatchStatusInLocalDBL(response: AddContactResponse) {
    val uContactDao = contactDatabase.uContactDao()
    response.contact.forEach { contact ->
        uContactDao.updateUContact(
            contact.contactId,
            contact.requestId,
            "1"
        )
    }
    ContactCache.processedCount++
    total.postValue(ContactCache.processedCount * 200)
}

suspend fun NabUploadViewModel.updatesBatchStatusInLocalDB(response: AddContactResponse) = updatesBatchStatusInLocalDBL(response)
