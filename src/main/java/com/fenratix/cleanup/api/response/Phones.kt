/*
 * Pairs a value string with a type string and lets Android pass the pair through a Parcel.
 */
package com.fenratix.cleanup.api.response

import android.os.Parcel
import android.os.Parcelable

data class Phones(var value: String, var type: String): Parcelable {
    class Creator : Parcelable.Creator<Phones> {
        override fun createFromParcel(parcel: Parcel): Phones {
            // Reads value then type, the same order writeToParcel writes them; the !! assertions
            // throw if either string reads back null.
            return Phones(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Phones?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Phones> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(type)
    }
}
