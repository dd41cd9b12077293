package app.contact.model

import android.os.Parcel
import android.os.Parcelable

class PhoneNumber(
    var value: String,
    var type: Int,
    var label: String,
    var normalizedNumber: String?
): Parcelable, Comparable<PhoneNumber>{
    /**
     * Orders by value alone, so numbers that differ only in type, label or normalizedNumber
     * compare as 0 while equals returns false.
     */
    override fun compareTo(other: PhoneNumber): Int {
        return value.compareTo(other.value)
    }

    /**
     * Field order must match createFromParcel: value, type, label, normalizedNumber.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(value)
        parcel.writeInt(type)
        parcel.writeString(label)
        parcel.writeString(normalizedNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false

        if (value != other.value) return false
        if (type != other.type) return false
        if (label != other.label) return false
        if (normalizedNumber != other.normalizedNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + type
        result = 31 * result + label.hashCode()
        // A null normalizedNumber contributes 0 to the hash.
        result = 31 * result + (normalizedNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhoneNumber(value=$value, type=$type, label=$label, normalizedNumber=$normalizedNumber)"
    }

    companion object{
        @JvmField
        val CREATOR=PhoneNumberCreator()
    }

    class PhoneNumberCreator: Parcelable.Creator<PhoneNumber> {
        /**
         * A null read back becomes "" for value and label; normalizedNumber keeps its null.
         */
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            val phoneNumber = PhoneNumber(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString()
            )

            return phoneNumber
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }

    }

}
