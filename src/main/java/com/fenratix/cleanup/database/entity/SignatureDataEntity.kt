/*
 * Holds a contact's signature data and makes it Parcelable by hand. writeToParcel writes every
 * field in one fixed order, and Creator.createFromParcel reads them back in that same order to
 * rebuild the object. The two methods must stay in lockstep. The nullable organization is preceded
 * by an int presence flag, each list goes out as a count followed by its elements, and the
 * booleans travel as 0/1 ints.
 */
package com.fenratix.cleanup.database.entity

import android.os.Parcel
import android.os.Parcelable
import app.contact.model.AddressSig
import app.contact.model.Organization2
import com.fenratix.cleanup.api.response.Phones

/**
 * All properties are mutable. The flag-like fields (isConsolidated, isDuplicate, isUnmergeable,
 * isManualMerged) are plain Ints that are copied through the parcel unchanged, with no range
 * check. selected and checkboxEnabled default to false, so callers may leave them out.
 */
data class SignatureDataEntity(
    var id: String,
    var batchId: String,
    var syncStagingId: String,
    var contactId: String,
    var externalSourceId: String,
    var userId: String,
    var create_date: Long,
    var update_date: Long,
    var contactSearchKey: String,
    var firstName: String,
    var middleName: String,
    var lastName: String,
    var fullName: String,
    var nickname: String,
    var organization: Organization2?,
    var title: String,
    var sortKeyFirst: String,
    var sortKeyLast: String,
    var suggestionCount: Int,
    var suggestionRank: String,
    var isConsolidated: Int,
    var isDuplicate: Int,
    var isUnmergeable: Int,
    var isManualMerged: Int,
    var suggestionSortDate: Long,
    var photoId: String,
    var photoUrl: String,
    var phones: ArrayList<Phones>,
    var emails: ArrayList<Phones>,
    var url: ArrayList<Phones>,
    var prefix: String,
    var suffix: String,
    var jobs: String,
    var addressSig: ArrayList<AddressSig>,
    var selected: Boolean = false,
    var checkboxEnabled: Boolean = false
) : Parcelable {

    /**
     * Adding, removing or reordering a field here needs the matching change at the same position
     * in createFromParcel. Otherwise every later read picks up the wrong bytes. The incoming flags
     * are not used, and each nested object is written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(batchId)
        parcel.writeString(syncStagingId)
        parcel.writeString(contactId)
        parcel.writeString(externalSourceId)
        parcel.writeString(userId)
        parcel.writeLong(create_date)
        parcel.writeLong(update_date)
        parcel.writeString(contactSearchKey)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(nickname)
        // Presence flag, then the organization itself when there is one
        val organization = this.organization
        if (organization != null) {
            parcel.writeInt(1)
            organization.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(sortKeyFirst)
        parcel.writeString(sortKeyLast)
        parcel.writeInt(suggestionCount)
        parcel.writeString(suggestionRank)
        parcel.writeInt(isConsolidated)
        parcel.writeInt(isDuplicate)
        parcel.writeInt(isUnmergeable)
        parcel.writeInt(isManualMerged)
        parcel.writeLong(suggestionSortDate)
        parcel.writeString(photoId)
        parcel.writeString(photoUrl)
        // The count goes first so the reader knows how many Phones records follow and can size the
        // list. For example, two phones write 2 and then two Phones records.
        parcel.writeInt(phones.size)
        phones.forEach {
            it.writeToParcel(parcel, 0)
        }
        // Emails and url entries share the Phones type, so they are read back with Phones.CREATOR
        // too.
        parcel.writeInt(emails.size)
        emails.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(url.size)
        url.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(prefix)
        parcel.writeString(suffix)
        parcel.writeString(jobs)
        parcel.writeInt(addressSig.size)
        addressSig.forEach {
            it.writeToParcel(parcel, 0)
        }
        // Booleans are written as ints, true as 1 and false as 0. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (checkboxEnabled) 1 else 0)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the entity by reading fields in the exact order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<SignatureDataEntity> {
        override fun createFromParcel(parcel: Parcel): SignatureDataEntity {
            // Each `!!` requires the string read to be non-null, or a NullPointerException is
            // thrown. A parcel made by writeToParcel meets this because every String property is
            // non-null.
            val id = parcel.readString()!!
            val batchId = parcel.readString()!!
            val syncStagingId = parcel.readString()!!
            val contactId = parcel.readString()!!
            val externalSourceId = parcel.readString()!!
            val userId = parcel.readString()!!
            val createDate = parcel.readLong()
            val updateDate = parcel.readLong()
            val contactSearchKey = parcel.readString()!!
            val firstName = parcel.readString()!!
            val middleName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val fullName = parcel.readString()!!
            val nickname = parcel.readString()!!
            // A flag of 0 means no organization was written, so nothing more is read for it. Any
            // nonzero flag means an Organization2 record follows.
            val organization =
                if (parcel.readInt() != 0) Organization2.CREATOR.createFromParcel(parcel) else null
            val title = parcel.readString()!!
            val sortKeyFirst = parcel.readString()!!
            val sortKeyLast = parcel.readString()!!
            val suggestionCount = parcel.readInt()
            val suggestionRank = parcel.readString()!!
            val isConsolidated = parcel.readInt()
            val isDuplicate = parcel.readInt()
            val isUnmergeable = parcel.readInt()
            val isManualMerged = parcel.readInt()
            val suggestionSortDate = parcel.readLong()
            val photoId = parcel.readString()!!
            val photoUrl = parcel.readString()!!
            val phonesCount = parcel.readInt()
            // The list is preallocated to the read count. A count of 0 yields an empty list
            // because repeat runs zero times.
            val phones = ArrayList<Phones>(phonesCount)
            repeat(phonesCount) {
                phones.add(Phones.CREATOR.createFromParcel(parcel))
            }
            val emailsCount = parcel.readInt()
            val emails = ArrayList<Phones>(emailsCount)
            repeat(emailsCount) {
                emails.add(Phones.CREATOR.createFromParcel(parcel))
            }
            val urlCount = parcel.readInt()
            val url = ArrayList<Phones>(urlCount)
            repeat(urlCount) {
                url.add(Phones.CREATOR.createFromParcel(parcel))
            }
            val prefix = parcel.readString()!!
            val suffix = parcel.readString()!!
            val jobs = parcel.readString()!!
            // Address entries use their own AddressSig type and creator. Otherwise they follow the
            // same count-then-elements layout as the Phones lists.
            val addressSigCount = parcel.readInt()
            val addressSig = ArrayList<AddressSig>(addressSigCount)
            repeat(addressSigCount) {
                addressSig.add(AddressSig.CREATOR.createFromParcel(parcel))
            }
            val selected = parcel.readInt() != 0
            val checkboxEnabled = parcel.readInt() != 0
            // Arguments are positional and follow the constructor's declaration order, so two
            // swapped same-typed fields, such as two Strings, would compile but hold each other's
            // values.
            return SignatureDataEntity(
                id,
                batchId,
                syncStagingId,
                contactId,
                externalSourceId,
                userId,
                createDate,
                updateDate,
                contactSearchKey,
                firstName,
                middleName,
                lastName,
                fullName,
                nickname,
                organization,
                title,
                sortKeyFirst,
                sortKeyLast,
                suggestionCount,
                suggestionRank,
                isConsolidated,
                isDuplicate,
                isUnmergeable,
                isManualMerged,
                suggestionSortDate,
                photoId,
                photoUrl,
                phones,
                emails,
                url,
                prefix,
                suffix,
                jobs,
                addressSig,
                selected,
                checkboxEnabled
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for callers that fill it
         * afterwards.
         */
        override fun newArray(size: Int): Array<SignatureDataEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureDataEntity> = Creator()
    }
}
