package app.contacts.sync

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.util.SparseArray
import app.contact.model.Address2
import app.contact.model.Email2
import app.contact.model.Event
import app.contact.model.IM
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import app.text.TextHelper
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.util.Locale
import kotlin.jvm.internal.Ref

class ContactCursorMapper(
    private val mimeType: String,
    private val helper: ContactSyncManager,
    selection: Uri,
    selectionArgs: Array<String>,
    private val contactDataIds: Ref.ObjectRef<ArrayList<Int>>,
    private val entityHolder: SparseArray<ContactDataEntity>
): Function1<Cursor, Unit> {
    /**
     * Called once per cursor row; the entity goes into the SparseArray keyed by rawContactId.
     */
    override fun invoke(cursor: Cursor) {

        val accountName = helper.getString(
            cursor,
            ContactsContract.RawContacts.ACCOUNT_NAME)?:""

        val rawContactId = helper.getIntValue(
            cursor, ContactsContract.Data.RAW_CONTACT_ID)


        var givenName = ""
        var middleName = ""
        var familyName = ""
        var prefix = ""
        var suffix = ""


        // Only StructuredName rows carry name parts; any other mime type leaves all names and
        // displayName empty.
        if(mimeType == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
            prefix = helper.getString(cursor, ContactsContract.CommonDataKinds.StructuredName.PREFIX)?:""
            givenName = helper.getString(cursor, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)?:""
            middleName = helper.getString(cursor, ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)?:""
            familyName = helper.getString(cursor, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)?:""
            suffix = helper.getString(cursor, ContactsContract.CommonDataKinds.StructuredName.SUFFIX)?:""
        }

        val photoUri = helper.getString(cursor,
            ContactsContract.Data.PHOTO_URI)?:""


        val contactId = helper.getIntValue(cursor,
            ContactsContract.Data.CONTACT_ID)

        val phoneNumbers= ArrayList<PhoneNumber>()
        val emails= ArrayList<Email2>()
        val addresses= ArrayList<Address2>()
        val events= ArrayList<Event>()
        var organization=Organization2("", "")
        val notes= ArrayList<String>()
        val instantMessengers= ArrayList<IM>()
        // Example: "Ann" and "" give "Ann", then + " Lee" gives "Ann Lee"; empty given and middle
        // names leave a leading space for the next trim.
        val fullName="$givenName $middleName"
            .trim() + " $familyName"

        val displayName = fullName.trim()

        // Lower-cased with the default locale and without the middle name, e.g. "ann lee".
        val searchName="${givenName.trim()} $familyName"
            .trim().lowercase(Locale.getDefault())

        //Fall back to '#' + display name when the name is empty or doesn't start with a Latin letter
        var normalizedGivenName = helper.normalizeString(givenName.trim())
        if(normalizedGivenName.isEmpty()) normalizedGivenName = TextHelper.concatChar('#', displayName)

        val ch = normalizedGivenName.firstOrNull()

        // When the character lookup returns null, the normalized name stays as it is.
        if(ch != null){
            if(!helper.isLatinLetter(ch))
                normalizedGivenName = TextHelper.concatChar('#', displayName)

        }

        // The same '#' fallback applies to the family name index.
        var normalizedFamilyName = helper.normalizeString(familyName.trim())
        if(normalizedFamilyName.isEmpty()) normalizedFamilyName = TextHelper.concatChar('#', displayName)

        val fch = normalizedFamilyName.firstOrNull()
        if(fch != null){
            if(!helper.isLatinLetter(fch))
                normalizedFamilyName = TextHelper.concatChar('#', displayName)

        }

        // Lists and organization start empty; rawContactId is passed for both id arguments, and
        // lNameToDisplay (the full name) stays "" until getDisplayName sets it.
        val contactDataHolder = ContactDataEntity(
            givenName, middleName, familyName,
            "", phoneNumbers, emails,
            addresses, events, organization,
            notes, rawContactId, rawContactId,
            prefix = prefix, suffix = suffix,
            photoUri = photoUri, source = accountName, contactId = contactId,
            IMs = instantMessengers, mimetype = mimeType,
            lFirstLastName = searchName, lNameToDisplay = "", lDisplayName = displayName,
            sortCN = TextHelper.concatChar('#', displayName), sortFN = normalizedGivenName,
            sortLN = normalizedFamilyName
        )

        // The id list can hold duplicates, while put below keeps only the last entity for each
        // rawContactId.
        contactDataIds.element.add(rawContactId)
        entityHolder.put(rawContactId, contactDataHolder)
    }

}
