/*
 * Compares the contacts from loadAllContacts against those from getLocalContacts by id, and saves
 * the new or changed ones through the same contacts helper. The view model's loading value is set
 * from the two list sizes before any comparison starts. Its progress value is set once, at the
 * end. A new or changed contact is collected once, and the collected contacts are saved and
 * counted for progress. When nothing was collected, progress falls back to the count from the
 * contact DAO and then to the count from the job DAO.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity

class DeviceContactsCoroutine(
    private val parent: NabUploadViewModel
) {
    /**
     * Lets the instance be called like a function, as DeviceContactsCoroutine(parent)(), which
     * runs the whole comparison on the caller's thread.
     */
    operator fun invoke() = invokeSuspend()

    fun invokeSuspend() {
        val localContacts =
            parent.contactsHelper.getLocalContacts()
        val contacts = parent.contactsHelper.loadAllContacts()
        // Large contact lists show the loading indicator
        if (localContacts.size > 5000 || contacts.size > 5000) {
            parent.loading.postValue(true)
        } else {
            parent.loading.postValue(false)
        }
        // Local contacts without an id go into neither the id list nor the map, so nothing can be
        // compared against them; when two local contacts share an id, the map keeps the later one.
        val localContsctsIds = arrayListOf<Int>()
        val hashMap = hashMapOf<Int, ContactDataEntity>()
        localContacts.forEach {
            it.id?.let { id -> localContsctsIds.add(id) }
            if (it.id != null) hashMap[it.id!!] = it
        }
        val updatedContactIds = arrayListOf<Int>()
        val updatedContacts = arrayListOf<ContactDataEntity>()
        // Each check below stops at the first field that differs and moves to the next contact
        // with return@forEach, so a changed contact is added only once. Fields are compared with
        // equals, so two nulls count as equal. Example: local id 7 has firstName Ann and loaded id
        // 7 has Anna; the prefixes match, firstName differs, so id 7 is collected and the later
        // fields are never compared.
        contacts.forEach { contactDataEntity ->
            if (localContsctsIds.contains(contactDataEntity.id)) {
                //Prefix
                if (contactDataEntity.prefix != hashMap[contactDataEntity.id]?.prefix) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }
                //First name
                if (contactDataEntity.firstName != hashMap[contactDataEntity.id]?.firstName) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }
                //Middle Name
                if (contactDataEntity.middleName != hashMap[contactDataEntity.id]?.middleName) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }
                //Last name
                if (contactDataEntity.surname != hashMap[contactDataEntity.id]?.surname) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Suffix
                if (contactDataEntity.suffix != hashMap[contactDataEntity.id]?.suffix) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Nickname
                if (contactDataEntity.nickname != hashMap[contactDataEntity.id]?.nickname) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Phone Numbers
                if (contactDataEntity.phoneNumbers != hashMap[contactDataEntity.id]?.phoneNumbers) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Emails
                if (contactDataEntity.emails != hashMap[contactDataEntity.id]?.emails) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Events
                if (contactDataEntity.events != hashMap[contactDataEntity.id]?.events) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Addresses
                if (contactDataEntity.addresses != hashMap[contactDataEntity.id]?.addresses) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Source
                if (contactDataEntity.source != hashMap[contactDataEntity.id]?.source) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Notes
                if (contactDataEntity.notes != hashMap[contactDataEntity.id]?.notes) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Company
                if (contactDataEntity.organization?.company != hashMap[contactDataEntity.id]?.organization?.company) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Job Title
                if (contactDataEntity.organization?.jobPosition != hashMap[contactDataEntity.id]?.organization?.jobPosition) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }

                //Websites
                if (contactDataEntity.websites != hashMap[contactDataEntity.id]?.websites) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }


                //Ims (Instant Messaging)
                if (contactDataEntity.iMs != hashMap[contactDataEntity.id]?.iMs) {
                    contactDataEntity.id?.let { updatedContactIds.add(it) }
                    updatedContacts.add(contactDataEntity)
                    return@forEach
                }


            } else {
                contactDataEntity.id?.let { updatedContactIds.add(it) }
                updatedContacts.add(contactDataEntity)
            }
        }
        // The save runs before progress is posted, and it is called even when the list is empty.
        parent.contactsHelper.saveContacts(updatedContacts)
        // Progress reports how many contacts were collected, and the DAO counts are read only when
        // none were. The contact DAO count takes precedence over the job count. Example: 3
        // collected posts 3; 0 collected with a contact count of 0 and a job count of 4 posts 4;
        // both counts at zero or below post 0.
        if (updatedContacts.isNotEmpty()) {
            parent.progress.postValue(updatedContacts.size)
        } else {
            val emailSign =
                parent.contactsHelper.contactDatabase.contactDao().getNewOrUpdatedCount()
            val jobs =
                parent.contactsHelper.contactDatabase.jobDao().getNewOrUpdatedCount()
            if (emailSign > 0) {
                parent.progress.postValue(emailSign)
            } else if (jobs > 0) {
                parent.progress.postValue(jobs)
            } else {
                parent.progress.postValue(0)
            }
        }
    }
}
