/*
 * Holds one contact's name parts, its lists of phones, emails, addresses, events and IMs, and
 * extra flags for display, selection and upload, and lets the whole record be parceled and sorted.
 * The primary constructor takes the name parts and lists, the init block blanks the remaining
 * string fields, and the secondary constructor then overwrites them with its arguments. Getters
 * build display text and index letters from those fields. Both compareTo and nameAsPerSort read
 * the shared companion field sorting, so it should be set before a list is sorted or grouped and
 * left unchanged while that runs. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.fenratix.cleanup.database.entity

import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import app.contact.model.Address2
import app.contact.model.Email2
import app.contact.model.Event
import app.contact.model.IM
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * As a data class, equals, hashCode, copy and toString cover only these ten constructor
 * properties, so two entities with different id, photo or flags but the same names and lists are
 * equal.
 */
data class ContactDataEntity(

    var firstName: String, var middleName: String, var surname: String,
    var nickname: String, var phoneNumbers: ArrayList<PhoneNumber>,
    var emails: ArrayList<Email2>, var addresses: ArrayList<Address2>,
    var events: ArrayList<Event>, var organization: Organization2?,
    var websites: ArrayList<String>
) : Parcelable, Comparable<ContactDataEntity> {

    var prefix: String
    var suffix: String
    var photoUri: String
    var source: String
    var thumbnailUri: String
    var notes: String
    var mimetype: String
    var reason: String
    var lFirstLastName: String
    var lNameToDisplay: String
    var lDisplayName: String
    var sortFN: String
    var sortLN: String
    var sortCN: String
    var id: Int? = null
    var cId = 0
    var starred = 0
    var contactId: Int = 0
    var photo: ByteArray? = null
    @JvmField
    var IMs: ArrayList<IM> = arrayListOf()
    var ringtone: String? = null
    var rowType = 0
    var selected = false
    var checkboxEnabled = false
    var isUploaded = false
    var backup_id: Int? = null

    /**
     * Runs during the primary constructor, before any secondary constructor body, so values
     * assigned there replace these blanks.
     */
    init {
        prefix = ""
        suffix = ""
        photoUri = ""
        source = ""
        thumbnailUri = ""
        notes = ""
        mimetype = ""
        this.reason = ""
        this.lFirstLastName = ""
        this.lNameToDisplay = ""
        this.lDisplayName = ""
        this.sortFN = ""
        this.sortLN = ""
        this.sortCN = ""
    }

    /**
     * Builds the record through the primary constructor first and then assigns the extra fields;
     * id, prefix, suffix, photoUri, source, contactId and mimetype have no defaults and must be
     * given.
     */
    constructor(
        firstName: String,
        middleName: String,
        surname: String,
        nickname: String = "",
        phoneNumbers: ArrayList<PhoneNumber> = arrayListOf(),
        emails: ArrayList<Email2> = arrayListOf(),
        addresses: ArrayList<Address2> = arrayListOf(),
        events: ArrayList<Event> = arrayListOf(),
        organization: Organization2? = null,
        websites: ArrayList<String> = arrayListOf(),
        id: Int,
        cId: Int = 0,
        prefix: String,
        suffix: String,
        photoUri: String,
        source: String,
        starred: Int = 0,
        contactId: Int,
        thumbnailUri: String = "",
        photo: ByteArray? = null,
        notes: String = "",
        IMs: ArrayList<IM> = arrayListOf(),
        mimetype: String,
        ringtone: String? = null,
        rowType: Int = 0,
        selected: Boolean = false,
        checkboxEnabled: Boolean = false,
        reason: String = "",
        lFirstLastName: String = "",
        lNameToDisplay: String = "",
        lDisplayName: String = "",
        isUploaded: Boolean = false,
        backup_id: Int? = null,
        sortFN: String = "",
        sortLN: String = "",
        sortCN: String = ""
    ) : this(
        firstName,
        middleName,
        surname,
        nickname,
        phoneNumbers,
        emails,
        addresses,
        events,
        organization,
        websites
    ) {
        this.id = id
        this.cId = cId
        this.prefix = prefix
        this.suffix = suffix
        this.photoUri = photoUri
        this.source = source
        this.starred = starred
        this.contactId = contactId
        this.thumbnailUri = thumbnailUri
        this.photo = photo
        this.notes = notes
        this.IMs = IMs
        this.mimetype = mimetype
        this.ringtone = ringtone
        this.rowType = rowType
        this.selected = selected
        this.checkboxEnabled = checkboxEnabled
        this.reason = reason
        this.lFirstLastName = lFirstLastName
        this.lNameToDisplay = lNameToDisplay
        this.lDisplayName = lDisplayName
        this.isUploaded = isUploaded
        this.backup_id = backup_id
        this.sortFN = sortFN
        this.sortLN = sortLN
        this.sortCN = sortCN
    }

    /**
     * Joins company and job title and strips the trailing separator: company "Acme" with title
     * "Engineer" gives "Acme, Engineer", "Acme" with no title gives "Acme", and an empty company
     * with title "Manager" gives "Manager".
     */
    private val fullCompany: String
        get() = ((if (organization?.company?.isEmpty() == true) "" else "${organization?.company}, ")
                + (organization?.jobPosition ?: "")).trim().trim(',')

    /**
     * First character of the joined first, middle and last names, kept as written (not uppercased
     * and possibly a digit or symbol); "#" when all three are blank.
     */
    val displayNameLetter: String
        get() {
            val str = firstName + " " + middleName
            val nameFirst = str.trim() + " " + surname
            val letter = nameFirst.trim()
            return if (letter.length > 0) letter.substring(0, 1) else "#"
        }

    /**
     * Initials of first name and surname: "Ann" and "Lee" give "AL", a surname alone gives "L",
     * and "#" when both are blank.
     */
    val getAvatarLetter: String
        get() {
            val initialFirst = if (firstName.trim().length > 0)
                firstName.substring(0, 1)
            else ""
            val initialLast =
                if (surname.trim()
                        .length > 0) surname.substring(0, 1) else ""
            val str = (initialFirst + initialLast).trim()
            return if (str.length > 0) str else "#"
        }

    /**
     * Section header letter for the current sorting mode; only ASCII letters are uppercased and
     * returned, so "émile" or "42 Taxi" both fall under "#" because the name is not normalized
     * here.
     */
    val nameAsPerSort: String
        get() {

            val name = when (sorting) {
                124 -> surname.trim()
                125 -> organization?.company?.trim()
                    ?: ""
                else -> firstName.trim()
            }
            if (name.length > 0) {
                if (name.first() in 'a'..'z' || name.first() in 'A'..'Z') {
                    return name.first().toString().uppercase(Locale.getDefault())
                }
            }

            return "#"
        }

    /**
     * Builds "prefix first middle surname, suffix", e.g. "Dr", "John", "", "Smith", "Jr" gives "Dr
     * John Smith, Jr". When that is blank it falls back to the company text, then the first email,
     * then an empty string.
     */
    val nameToDisplay: String
        get() {
            val nameFirst = (firstName + " " + middleName).trim()
            val suffixPart = if (suffix.length == 0) "" else
                ", " + suffix
            return (prefix + " " + nameFirst + " " + surname + suffixPart)
                .trim()
                .let {
                    if (it.isEmpty())
                        if (this.organization?.isNotEmpty() == true) {
                            fullCompany
                        } else emails.firstOrNull()?.value?.trim() ?: ""
                    else it
                }
        }

    /**
     * Uses the photo URI when there is one, otherwise the data-class hash code, so the key changes
     * whenever a name or list entry changes.
     */
    val signatureKey: Any
        get() = if (photoUri.length > 0) photoUri else this.hashCode()


    /**
     * Member extension, usable only inside this class or within a scope that has an instance as
     * receiver; it delegates to Android's PhoneNumberUtils.normalizeNumber.
     */
    fun String.normalizePhoneNumber() = PhoneNumberUtils.normalizeNumber(this)

    /**
     * Decomposes to NFD and removes the combining marks, so "Émile" becomes "Emile" and accented
     * names sort next to their plain forms.
     */
    fun String.normalizeString(): String {
        return Normalizer.normalize(this, Normalizer.Form.NFD)
            .let { Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(it).replaceAll("") }
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match writeToParcel one for one, or every later value is read from the
     * wrong slot. Websites are not part of the parcel, so a rebuilt entity always starts with an
     * empty websites list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(PhoneNumber.CREATOR)!!,
        parcel.createTypedArrayList(Email2.CREATOR)!!,
        parcel.createTypedArrayList(Address2.CREATOR)!!,
        parcel.createTypedArrayList(Event.CREATOR)!!,
        parcel.readParcelable(Organization2::class.java.classLoader),
        arrayListOf()) {
        // readValue pairs with writeValue, which keeps a null id as null instead of turning it
        // into 0.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        cId = parcel.readInt()
        prefix = parcel.readString().toString()
        suffix = parcel.readString() ?: ""
        photoUri = parcel.readString() ?: ""
        source = parcel.readString() ?: ""
        starred = parcel.readInt()
        contactId = parcel.readInt()
        thumbnailUri = parcel.readString() ?: ""
        // Returns null when a null photo was written, so the photo stays absent after the round
        // trip.
        photo = parcel.createByteArray()
        notes = parcel.readString() ?: ""
        mimetype = parcel.readString() ?: ""
        ringtone = parcel.readString()
        rowType = parcel.readInt()
        // Booleans travel as single bytes, 1 for true and 0 for false.
        selected = parcel.readByte() != 0.toByte()
        checkboxEnabled = parcel.readByte() != 0.toByte()
        reason = parcel.readString() ?: ""
        lFirstLastName = parcel.readString() ?: ""
        lNameToDisplay = parcel.readString() ?: ""
        lDisplayName = parcel.readString() ?: ""
        isUploaded = parcel.readByte() != 0.toByte()
        backup_id = parcel.readValue(Int::class.java.classLoader) as? Int
        sortFN = parcel.readString() ?: ""
        sortLN = parcel.readString() ?: ""
        sortCN = parcel.readString() ?: ""
    }

    /**
     * Any field added or moved here must be added or moved at the same spot in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(surname)
        parcel.writeString(nickname)
        parcel.writeTypedList(phoneNumbers)
        parcel.writeTypedList(emails)
        parcel.writeTypedList(addresses)
        parcel.writeTypedList(events)
        parcel.writeParcelable(organization, flags)
        parcel.writeValue(id)
        parcel.writeInt(cId)
        parcel.writeString(prefix)
        parcel.writeString(suffix)
        parcel.writeString(photoUri)
        parcel.writeString(source)
        parcel.writeInt(starred)
        parcel.writeInt(contactId)
        parcel.writeString(thumbnailUri)
        parcel.writeByteArray(photo)
        parcel.writeString(notes)
        parcel.writeString(mimetype)
        parcel.writeString(ringtone)
        parcel.writeInt(rowType)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (checkboxEnabled) 1 else 0)
        parcel.writeString(reason)
        parcel.writeString(lFirstLastName)
        parcel.writeString(lNameToDisplay)
        parcel.writeString(lDisplayName)
        parcel.writeByte(if (isUploaded) 1 else 0)
        parcel.writeValue(backup_id)
        parcel.writeString(sortFN)
        parcel.writeString(sortLN)
        parcel.writeString(sortCN)
    }

    /**
     * Named CREATOR so Android can find the static creator field when unparceling; it also holds
     * the shared sorting mode.
     */
    companion object CREATOR : Parcelable.Creator<ContactDataEntity> {
        override fun createFromParcel(parcel: Parcel): ContactDataEntity {
            return ContactDataEntity(parcel)
        }

        override fun newArray(size: Int): Array<ContactDataEntity?> {
            return arrayOfNulls(size)
        }

        // 123: first name, 124: surname, 125: company, otherwise lFirstLastName
        var sorting: Int = 0

    }


    /**
     * Orders names that start with a letter before names that start with anything else, and puts
     * empty keys last. Ties that match ignoring case are broken by lFirstLastName. For example
     * "Émile" normalizes to "Emile", starts with a letter, and sorts before "42 Taxi".
     */
    override operator fun compareTo(other: ContactDataEntity): Int {


        // Mode 0, the default, and any unlisted value use lFirstLastName.
        var thisName = when (sorting) {
            123 -> firstName.normalizeString()
            124 -> surname.normalizeString()
            125 -> organization?.company?.normalizeString() ?: ""
            else -> lFirstLastName.normalizeString()
        }

        var anotherName = when (sorting) {
            123 -> other.firstName.normalizeString()
            124 -> other.surname.normalizeString()
            125 -> other.organization?.company?.normalizeString() ?: ""
            else -> other.lFirstLastName.normalizeString()
        }

        // "#" is used only when every name part is empty, e.g. a company-only contact in mode 123.
        // A contact with only a middle name keeps an empty key and sorts to the end.
        if (thisName.isEmpty() && firstName.isEmpty() && middleName.isEmpty() && surname.isEmpty())
            thisName = "#"
        if (anotherName.isEmpty() && other.firstName.isEmpty() && other.middleName.isEmpty() && other.surname.isEmpty())
            anotherName = "#"

        // isLetter accepts any Unicode letter, so Cyrillic or CJK names count as letters here even
        // though nameAsPerSort gives them "#".
        val thisIsLetter = thisName.firstOrNull()?.let {
            it.isLetter()
        } == true
        val anotherNameIsLetter = anotherName.firstOrNull()?.let {
            it.isLetter()
        } == true

        if (thisIsLetter && !anotherNameIsLetter)
            return -1

        // The first character is present but not a letter, such as a digit, a symbol or the "#"
        // set above.
        val thisIsInteger = thisName.firstOrNull()?.let {
            !it.isLetter()
        } == true
        if (thisIsInteger && anotherNameIsLetter)
            return 1

        if (thisName.isEmpty() && anotherName.isNotEmpty())
            return 1

        if (thisName.isNotEmpty() && anotherName.isEmpty())
            return -1

        // Two keys equal ignoring case, e.g. both first names "anna", are ordered by their full
        // lFirstLastName instead.
        return if (thisName.equals(anotherName, true)) {
            lFirstLastName.compareTo(other.lFirstLastName, true)
        } else {
            thisName.compareTo(anotherName, true)
        }

    }

}
