/*
 * Writes the backup entries selected in the detail adapter back into the device contacts provider.
 * The selection is split into chunks of 200. For each contact it queues a raw-contact insert plus
 * inserts for name, nickname, phones, emails, addresses, IMs, events, note, organization and
 * websites. These are applied with applyBatch whenever 450 operations pile up, and once more at
 * the chunk's end. After each batch it walks the returned URIs to set the starred flag and
 * ringtone on the aggregate contact. Progress, busy and completion go to the view model's
 * LiveData, and a failing chunk is reported and skipped without stopping later ones.
 */
package app.viewmodel

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Im
import android.provider.ContactsContract.CommonDataKinds.Nickname
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.CommonDataKinds.Website
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Data.CONTENT_URI
import android.provider.ContactsContract.RawContacts
import java.text.SimpleDateFormat
import java.util.Date

suspend fun restoreNabContacts(
    viewModel: BackupDetailViewModel
) {
    // postValue lets this suspend function report state from a background thread. busy stays true
    // until every chunk has been tried.
    viewModel.busy.postValue(true)


    val contactsCount = viewModel.adapter.allItems.size

    var timeStamp = SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(Date())
    // With 450 selected entries this gives chunks of 200, 200 and 50. Each chunk gets its own
    // operation list, side lists and try block.
    val contactList = viewModel.adapter.getSelectedEntries().chunked(200)

    // Unqualified calls below, such as getAccountType, postImage, findContactId, showError and
    // context, resolve against contactsHelper first.
    with(viewModel.contactsHelper) {

        for ((index, groupedContacts) in contactList.withIndex()) {

            // Progress is the share of chunks started, taken before the chunk runs. With 5 chunks
            // it posts 0, 20, 40, 60 and 80, so 100 is never posted here.
            var progInfIdx: Float = index.toFloat() / contactList.size.toFloat() * 100.toFloat()
            viewModel.processedCount.postValue(progInfIdx.toInt())

            val operations =
                ArrayList<ContentProviderOperation>()

            // These three lists hold one entry per queued contact in queue order, so position n
            // matches the n-th raw-contact result of the next applied batch.
            var photoByteArrays = ArrayList<ByteArray>()
            var starredContacts = ArrayList<Int>()
            var rContacts = ArrayList<String?>()

            try {
                for (contactData in groupedContacts) {

                    // This is the raw-contact insert's position in the current batch, and every
                    // data row for the contact back-references it to obtain the new raw contact
                    // id. Batches are flushed only between contacts, so this index always points
                    // into the same batch as its data rows.
                    val rawContactInsertIndex = operations.size
                    // Account name and type are both derived from the entry's source, so the
                    // restored contact is created under that account.
                    operations.add(
                        ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(
                            RawContacts.ACCOUNT_NAME,
                            contactData.source
                        ).withValue(
                            RawContacts.ACCOUNT_TYPE,
                            getAccountType(contactData.source)
                        ).build()
                    )

                    //Add name.
                    operations.add(
                        ContentProviderOperation.newInsert(CONTENT_URI)
                            .withValueBackReference(StructuredName.RAW_CONTACT_ID, rawContactInsertIndex)
                            .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(
                                StructuredName.PREFIX,
                                contactData.prefix
                            )
                            .withValue(
                                StructuredName.GIVEN_NAME,
                                contactData.firstName
                            )
                            .withValue(
                                StructuredName.MIDDLE_NAME,
                                contactData.middleName
                            )
                            .withValue(
                                StructuredName.FAMILY_NAME,
                                contactData.surname
                            )
                            .withValue(
                                StructuredName.SUFFIX,
                                contactData.suffix
                            )
                            .build())

                    // Name, nickname and note rows are added for every contact even when those
                    // fields are empty, so each contact costs at least four operations.
                    operations.add(
                        ContentProviderOperation.newInsert(CONTENT_URI)
                            .withValueBackReference(Data.RAW_CONTACT_ID, rawContactInsertIndex)
                            .withValue(Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE)
                            .withValue(Nickname.NAME, contactData.nickname).build())


                    for (phoneData in contactData.phoneNumbers) {
                        //Add Phone Numbers
                        operations.add(
                            ContentProviderOperation.newInsert(CONTENT_URI)
                                .withValueBackReference(Phone.RAW_CONTACT_ID, rawContactInsertIndex)
                                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                                .withValue(Phone.NUMBER, phoneData.value)
                                .withValue(Phone.NORMALIZED_NUMBER, phoneData.normalizedNumber)
                                .withValue(Phone.TYPE, phoneData.type)
                                .withValue(Phone.LABEL, phoneData.label)
                                .build())
                    }

                    for (emailData in contactData.emails) {
                        //Add emails.
                        operations.add(
                            ContentProviderOperation.newInsert(CONTENT_URI)
                                .withValueBackReference(Email.RAW_CONTACT_ID, rawContactInsertIndex)
                                .withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                                .withValue(Email.ADDRESS, emailData.value)
                                .withValue(Email.TYPE, emailData.type)
                                .withValue(Email.LABEL, emailData.label)
                                .build()
                        )
                    }

                    // Each address is stored as a single formatted string with its type and label,
                    // not split into separate street or city columns.
                    for (addressData in contactData.addresses) {
                        //Add addresses.
                        operations.add(
                            ContentProviderOperation.newInsert(CONTENT_URI)
                                .withValueBackReference(Email.RAW_CONTACT_ID, rawContactInsertIndex)
                                .withValue(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
                                .withValue(StructuredPostal.FORMATTED_ADDRESS, addressData.value)
                                .withValue(StructuredPostal.TYPE, addressData.type)
                                .withValue(StructuredPostal.LABEL, addressData.label)
                                .build()
                        )
                    }

                    // The IM's type goes into PROTOCOL and its label into CUSTOM_PROTOCOL.
                    for (ims in contactData.iMs) {
                        //ADD IMS
                        operations.add(
                            ContentProviderOperation.newInsert(CONTENT_URI)
                                .withValueBackReference(Email.RAW_CONTACT_ID, rawContactInsertIndex)
                                .withValue(Data.MIMETYPE, Im.CONTENT_ITEM_TYPE)
                                .withValue(Im.DATA, ims.value)
                                .withValue(Im.PROTOCOL, ims.type)
                                .withValue(Im.CUSTOM_PROTOCOL, ims.label)
                                .build()
                        )
                    }

                    //Add events
                    for (events in contactData.events) {
                        // Event values are passed through unchanged as the START_DATE string.
                        operations.add(
                            ContentProviderOperation.newInsert(CONTENT_URI)
                                .withValueBackReference(Event.RAW_CONTACT_ID, rawContactInsertIndex)
                                .withValue(Data.MIMETYPE, Event.CONTENT_ITEM_TYPE)
                                .withValue(Event.START_DATE, events.value)
                                .withValue(Event.TYPE, events.type)
                                .build()
                        )
                    }
                    //Add Notes
                    operations.add(
                        ContentProviderOperation.newInsert(CONTENT_URI)
                            .withValueBackReference(Note.RAW_CONTACT_ID, rawContactInsertIndex)
                            .withValue(Data.MIMETYPE, Note.CONTENT_ITEM_TYPE)
                            .withValue(Note.NOTE, contactData.notes)
                            .build()
                    )


                    //Add Organizations
                    if (contactData.organization?.isNotEmpty() == true) {
                        // Added only when organization reports non-empty, with company and job
                        // title sharing a single data row.
                        operations.add(
                            ContentProviderOperation.newInsert(CONTENT_URI)
                                .withValueBackReference(
                                    Organization.RAW_CONTACT_ID,
                                    rawContactInsertIndex
                                )
                                .withValue(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE)
                                .withValue(
                                    Organization.COMPANY,
                                    contactData.organization?.company
                                )
                                .withValue(Organization.TYPE, Organization.TYPE_WORK)
                                .withValue(
                                    Organization.TITLE,
                                    contactData.organization?.jobPosition
                                )
                                .withValue(Organization.TYPE, Organization.TYPE_WORK)
                                .build()
                        )
                    }

                    //Add Websites
                    for (sites in contactData.websites) {
                        // One homepage-type website row is written per stored website string.
                        operations.add(
                            ContentProviderOperation.newInsert(CONTENT_URI)
                                .withValueBackReference(
                                    Website.RAW_CONTACT_ID,
                                    rawContactInsertIndex
                                )
                                .withValue(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE)
                                .withValue(Website.URL, sites)
                                .withValue(Website.TYPE, Website.TYPE_HOMEPAGE)
                                .build()
                        )
                    }

                    // These entries keep the three side lists aligned with the raw-contact
                    // results: the photo is an empty array, the ringtone is null, and starred
                    // comes from the entry.
                    photoByteArrays.add(byteArrayOf())
                    rContacts.add(null)
                    starredContacts.add(contactData.starred)

                    if (getAccountType(contactData.source).contains(".sim")) {
                        val simUri = Uri.parse("content://icc/adn")
                        val simContentValues = ContentValues().apply {
                            put("number", contactData.phoneNumbers.firstOrNull()?.value ?: "")
                            put("tag", contactData.lNameToDisplay)
                        }

                        context.contentResolver.insert(simUri, simContentValues)
                    }

                    // Flushing at 450 keeps each batch bounded. At 6 operations per contact, the
                    // batch is applied right after the 75th contact (450 operations), because the
                    // check runs only once a whole contact is queued.
                    if (operations.size >= 450) {
                        val results = context.contentResolver.applyBatch(
                            ContactsContract.AUTHORITY, operations
                        )
                        // Clearing restarts back-reference indexes at 0 for the next contact
                        // queued.
                        operations.clear()

                        var count = 0
                        for (result in results) {
                            // applyBatch returns results in operation order, and only raw-contact
                            // inserts yield a raw_contacts URI. So count advances once per contact
                            // and indexes the side lists.
                            if (result.uri.toString()
                                    .contains("content://com.android.contacts/raw_contacts/")
                            ) {
                                //Load Image.
                                val rawId = ContentUris.parseId(result.uri!!)
                                // A photo is posted only when its byte array is non-empty.
                                if (photoByteArrays[count].isNotEmpty() && photoByteArrays[count] != null) postImage(
                                    rawId, photoByteArrays[count]
                                )

                                // findContactId maps the new raw contact to its aggregate contact,
                                // and a result of 0 skips the starred and ringtone update.
                                val id = findContactId(rawId)

                                if (id != 0) {
                                    val uri =
                                        Uri.withAppendedPath(
                                            ContactsContract.Contacts.CONTENT_URI,
                                            id.toString()
                                        )
                                    // Apply the starred flag and ringtone to the contact
                                    val values = ContentValues(2).apply {
                                        put(
                                            ContactsContract.Contacts.STARRED,
                                            starredContacts[count]
                                        )
                                        put(
                                            ContactsContract.Contacts.CUSTOM_RINGTONE,
                                            rContacts[count]
                                        )
                                    }
                                    // Starred and ringtone are set on the aggregate Contacts row
                                    // rather than the raw contact, which is why this update runs
                                    // after the batch returns ids.
                                    context.contentResolver.update(uri, values, null, null)
                                }
                                count++
                            }
                        }

                        // Cleared together with operations so that the next batch's results start
                        // again at position 0 of these lists.
                        photoByteArrays.clear()
                        starredContacts.clear()
                        rContacts.clear()
                    }
                }

                // Applies what is left of the chunk, with the same result handling as the
                // mid-chunk flush. For 200 contacts at 6 operations each, flushes happen after 75
                // and 150 contacts, and the last 50 contacts (300 operations) are applied here.
                if (operations.size > 0) {
                    val results =
                        context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                    operations.clear()

                    var count = 0
                    for (result in results) {
                        if (result.uri.toString()
                                .contains("content://com.android.contacts/raw_contacts/")
                        ) {
                            //Load Image.
                            val rawId = ContentUris.parseId(result.uri!!)
                            if (photoByteArrays[count].isNotEmpty() && photoByteArrays[count] != null) postImage(rawId, photoByteArrays[count])

                            val id = findContactId(rawId)

                            if (id != 0) {
                                val uri = Uri.withAppendedPath(
                                    ContactsContract.Contacts.CONTENT_URI, id.toString()
                                )
                                // Apply the starred flag and ringtone to the contact
                                val values = ContentValues(2).apply {
                                    put(ContactsContract.Contacts.STARRED, starredContacts[count])
                                    put(
                                        ContactsContract.Contacts.CUSTOM_RINGTONE,
                                        rContacts[count]
                                    )
                                }
                                context.contentResolver.update(uri, values, null, null)
                            }
                            count++
                        }
                    }

                    photoByteArrays.clear()
                    starredContacts.clear()
                    rContacts.clear()
                }

            } catch (e: Exception) {
                // Any exception in this chunk, including a failed applyBatch, is shown and logged.
                // Batches already applied stay written, and the loop moves on to the next chunk.
                showError(e)
                e.printStackTrace()
            }
        }
    }

    // Runs after all chunks whether or not any failed, then clears busy and posts restoreComplete
    // as true.
    viewModel.collectChangedContacts()
    timeStamp = SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(Date())
    viewModel.busy.postValue(false)

    viewModel.restoreComplete.postValue(true)
}
