package app.util

import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import ezvcard.VCard
import ezvcard.parameter.AddressType
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType

/**
 * Writes vCards into the device's address book: each card becomes one raw contact (under the given
 * account, or the local one when both are null) with a data row per name, nickname, phone, email,
 * address, organization, event, note, website and IM the card holds.
 */
class VCardImporter(private val context: Context, private val accountType: String?, private val accountName: String?) {

    fun importCard(vcard: VCard) {
        val ops = ArrayList<ContentProviderOperation>()
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
            .build())

        val name = vcard.structuredName
        ops.add(row(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            .withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, vcard.formattedName?.value)
            .withValue(CommonDataKinds.StructuredName.GIVEN_NAME, name?.given)
            .withValue(CommonDataKinds.StructuredName.FAMILY_NAME, name?.family)
            .withValue(CommonDataKinds.StructuredName.MIDDLE_NAME, name?.additionalNames?.joinToString(" "))
            .withValue(CommonDataKinds.StructuredName.PREFIX, name?.prefixes?.joinToString(" "))
            .withValue(CommonDataKinds.StructuredName.SUFFIX, name?.suffixes?.joinToString(" "))
            .build())

        vcard.nickname?.values?.firstOrNull()?.let {
            ops.add(row(CommonDataKinds.Nickname.CONTENT_ITEM_TYPE).withValue(CommonDataKinds.Nickname.NAME, it).build())
        }
        for (phone in vcard.telephoneNumbers) {
            val types = phone.types
            val type = when {
                types.contains(TelephoneType.FAX) && types.contains(TelephoneType.HOME) -> CommonDataKinds.Phone.TYPE_FAX_HOME
                types.contains(TelephoneType.FAX) -> CommonDataKinds.Phone.TYPE_FAX_WORK
                types.contains(TelephoneType.CELL) -> CommonDataKinds.Phone.TYPE_MOBILE
                types.contains(TelephoneType.HOME) -> CommonDataKinds.Phone.TYPE_HOME
                types.contains(TelephoneType.WORK) -> CommonDataKinds.Phone.TYPE_WORK
                types.contains(TelephoneType.PAGER) -> CommonDataKinds.Phone.TYPE_PAGER
                else -> CommonDataKinds.Phone.TYPE_OTHER
            }
            ops.add(row(CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Phone.NUMBER, phone.text ?: phone.uri?.number)
                .withValue(CommonDataKinds.Phone.TYPE, type)
                .build())
        }
        for (email in vcard.emails) {
            val type = when {
                email.types.contains(EmailType.HOME) -> CommonDataKinds.Email.TYPE_HOME
                email.types.contains(EmailType.WORK) -> CommonDataKinds.Email.TYPE_WORK
                else -> CommonDataKinds.Email.TYPE_OTHER
            }
            ops.add(row(CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Email.ADDRESS, email.value)
                .withValue(CommonDataKinds.Email.TYPE, type)
                .build())
        }
        for (address in vcard.addresses) {
            val type = when {
                address.types.contains(AddressType.HOME) -> CommonDataKinds.StructuredPostal.TYPE_HOME
                address.types.contains(AddressType.WORK) -> CommonDataKinds.StructuredPostal.TYPE_WORK
                else -> CommonDataKinds.StructuredPostal.TYPE_OTHER
            }
            val formatted = listOf(address.streetAddress, address.locality, address.region, address.postalCode, address.country)
                .filter { !it.isNullOrEmpty() }.joinToString(", ")
            ops.add(row(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, formatted)
                .withValue(CommonDataKinds.StructuredPostal.STREET, address.streetAddress)
                .withValue(CommonDataKinds.StructuredPostal.CITY, address.locality)
                .withValue(CommonDataKinds.StructuredPostal.REGION, address.region)
                .withValue(CommonDataKinds.StructuredPostal.POSTCODE, address.postalCode)
                .withValue(CommonDataKinds.StructuredPostal.COUNTRY, address.country)
                .withValue(CommonDataKinds.StructuredPostal.TYPE, type)
                .build())
        }
        val company = vcard.organization?.values?.firstOrNull()
        val title = vcard.titles.firstOrNull()?.value
        if (company != null || title != null) {
            ops.add(row(CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Organization.COMPANY, company)
                .withValue(CommonDataKinds.Organization.TITLE, title)
                .build())
        }
        vcard.birthday?.let { event(ops, it.text ?: it.date?.toString(), CommonDataKinds.Event.TYPE_BIRTHDAY) }
        vcard.anniversary?.let { event(ops, it.text ?: it.date?.toString(), CommonDataKinds.Event.TYPE_ANNIVERSARY) }
        for (note in vcard.notes) {
            ops.add(row(CommonDataKinds.Note.CONTENT_ITEM_TYPE).withValue(CommonDataKinds.Note.NOTE, note.value).build())
        }
        for (url in vcard.urls) {
            ops.add(row(CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Website.URL, url.value)
                .withValue(CommonDataKinds.Website.TYPE, CommonDataKinds.Website.TYPE_OTHER)
                .build())
        }
        for (impp in vcard.impps) {
            val protocol = when {
                impp.isAim -> CommonDataKinds.Im.PROTOCOL_AIM
                impp.isMsn -> CommonDataKinds.Im.PROTOCOL_MSN
                impp.isYahoo -> CommonDataKinds.Im.PROTOCOL_YAHOO
                impp.isSkype -> CommonDataKinds.Im.PROTOCOL_SKYPE
                impp.isIcq -> CommonDataKinds.Im.PROTOCOL_ICQ
                impp.isXmpp -> CommonDataKinds.Im.PROTOCOL_JABBER
                else -> CommonDataKinds.Im.PROTOCOL_CUSTOM
            }
            ops.add(row(CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Im.DATA, impp.handle)
                .withValue(CommonDataKinds.Im.PROTOCOL, protocol)
                .withValue(CommonDataKinds.Im.CUSTOM_PROTOCOL, if (protocol == CommonDataKinds.Im.PROTOCOL_CUSTOM) impp.protocol?.removePrefix("x-") else null)
                .build())
        }
        context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    private fun event(ops: ArrayList<ContentProviderOperation>, date: String?, type: Int) {
        ops.add(row(CommonDataKinds.Event.CONTENT_ITEM_TYPE)
            .withValue(CommonDataKinds.Event.START_DATE, date)
            .withValue(CommonDataKinds.Event.TYPE, type)
            .build())
    }

    /** A data row of the raw contact inserted first in the same batch. */
    private fun row(mimeType: String): ContentProviderOperation.Builder =
        ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(ContactsContract.Data.MIMETYPE, mimeType)
}
