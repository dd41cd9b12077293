/*
 * Carries one account row, with its job status, string timestamps and a contact count, between
 * Android components as a Parcelable. writeToParcel writes the seven strings, then totalContacts,
 * then the two flags, and Creator.createFromParcel reads them back in that same order, so the two
 * must be changed together.
 */
package com.fenratix.cleanup.database.entity

import android.os.Parcel
import android.os.Parcelable

class AccountsEntity(
    var externalPrincipalId: String,
    var userId: String,
    var oAuthUserId: String,
    var contextType: String,
    var createdOn: String,
    var updatedOn: String,
    var jobStatus: String,
    var totalContacts: Int,
    var hasPendingDelete: Boolean,
    var selected: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalPrincipalId)
        parcel.writeString(userId)
        parcel.writeString(oAuthUserId)
        parcel.writeString(contextType)
        parcel.writeString(createdOn)
        parcel.writeString(updatedOn)
        parcel.writeString(jobStatus)
        parcel.writeInt(totalContacts)
        // Booleans go out as 1 or 0 ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (hasPendingDelete) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AccountsEntity> {
        /**
         * The !! on each string read throws if the parcel holds null there, which writeToParcel
         * cannot produce because every string field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): AccountsEntity {
            return AccountsEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountsEntity> = Creator()
    }
}
