package app.viewmodel

import com.fenratix.cleanup.api.request.Addresses
import com.fenratix.cleanup.api.request.ContactDataRequest
import com.fenratix.cleanup.api.request.Jobs
import com.fenratix.cleanup.api.request.ValueType

class NabUploadDataContinuation(private val viewModel: NabUploadViewModel) {
    /**
     * This is not a suspend function and reads the database directly, so call it off the main
     * thread.
     */
    operator fun invoke() {
        val contactDao = viewModel.contactDatabase.contactDao()
        val requests = viewModel.requests
        val contactsHelper = viewModel.contactsHelper

        // Only this single range is read. There is no loop that fetches further pages.
        val contacts = contactDao.getContactsRange(250, 0)
        val list = ArrayList<ContactDataRequest>()

        for (contact in contacts) {
            list.add(
                ContactDataRequest(
                    contact.id.toString(),
                    contact.firstName,
                    contact.surname,
                    contact.middleName,
                    contactsHelper.toValueTypes(contact.websites),
                    contactsHelper.toValueTypes(contact.websites),
                    arrayListOf(
                        Jobs(
                            contact.organization?.company.toString(),
                            contact.organization?.company.toString(),
                            contact.organization?.company.toString()
                        )
                    ),
                    contact.phoneNumbers.mapTo(ArrayList()) {
                        ValueType(
                            it.value,
                            it.type.toString()
                        )
                    },
                    contact.emails.mapTo(ArrayList()) {
                        ValueType(
                            it.value,
                            it.type.toString()
                        )
                    },
                    contact.addresses.mapTo(ArrayList()) {
                        // Only label, value and type are filled in. Every other address field is
                        // an empty string.
                        Addresses(
                            "", "", "",
                            it.label,
                            "", it.value,
                            it.type.toString()
                        )
                    }
                )
            )

        }
        // postValue allows this to run from a background thread.
        requests.postValue(list)

    }
}
