package app.contacts.sync

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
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

class ContactDataRowMapper(
    private val mimeType: String,
    private val helper: ContactSyncManager,
    selection: Int,
    selectionArgs: Uri,
    projection: Array<String>,
    private val entityHolder: Ref.ObjectRef<ContactDataEntity?>,
    private val contactDataIds: Ref.ObjectRef<ArrayList<Int>>
): Function1<Cursor, Unit> {
    /**
     * Builds one entity per row into entityHolder.element, so each row replaces the entity from
     * the previous row.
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


        // Name parts are read only for StructuredName rows; other mime types keep empty names and
        // an empty displayName.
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

        val phoneNumbers= java.util.ArrayList<PhoneNumber>()
        val emails= java.util.ArrayList<Email2>()
        val addresses= java.util.ArrayList<Address2>()
        val events= java.util.ArrayList<Event>()
        var organization= Organization2("", "")
        val notes= java.util.ArrayList<String>()
        val instantMessengers= java.util.ArrayList<IM>()
        // Example: given "Ann", middle "", family "Lee" gives "Ann" + " Lee" = "Ann Lee"; with
        // given and middle empty it is " Lee", which the next trim fixes.
        val fullName="$givenName $middleName"
            .trim() + " $familyName"

        val displayName = fullName.trim()

        // Given plus family name in default-locale lower case, e.g. "ann lee"; the middle name is
        // left out.
        val searchName="${givenName.trim()} $familyName"
            .trim().lowercase(Locale.getDefault())

        //Fall back to '#' + display name when the name is empty or doesn't start with a Latin letter
        var normalizedGivenName = helper.normalizeString(givenName.trim())
        if(normalizedGivenName.isEmpty()) normalizedGivenName = TextHelper.concatChar('#', displayName)

        val ch = normalizedGivenName.firstOrNull()

        // A null result skips the Latin-letter check and keeps the normalized name.
        if(ch != null){
            if(!helper.isLatinLetter(ch))
                normalizedGivenName = TextHelper.concatChar('#', displayName)

        }

        // The family name index follows the same fallback rule as the given name.
        var normalizedFamilyName = helper.normalizeString(familyName.trim())
        if(normalizedFamilyName.isEmpty()) normalizedFamilyName = TextHelper.concatChar('#', displayName)

        val fch = normalizedFamilyName.firstOrNull()
        if(fch != null){
            if(!helper.isLatinLetter(fch))
                normalizedFamilyName = TextHelper.concatChar('#', displayName)

        }

        // Lists start empty and organization is blank; rawContactId fills both id slots, and
        // lNameToDisplay is "" while lDisplayName holds the joined name.
        entityHolder.element = ContactDataEntity(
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

        // One id is added per row, so a raw contact with several rows appears several times.
        contactDataIds.element.add(rawContactId)
    }

}
