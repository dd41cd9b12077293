/*
 * Holds one address entry as a value string, an integer type and a label, and can be sorted,
 * compared and sent through an Android Parcel. writeToParcel and AddressCreator must keep the same
 * field order (value, type, label), because a Parcel is read back in the order it was written.
 */
package app.contact.model

import android.os.Parcel
import android.os.Parcelable

class Address2(var value: String, var type: Int, var label: String) : Comparable<Address2>, Parcelable {

	/**
	 * Orders entries by value alone, so two entries that differ only in type or label compare as 0
	 * even though equals returns false.
	 */
	override fun compareTo(other: Address2): Int {
		return value.compareTo(other.value)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeString(value)
		parcel.writeInt(type)
		parcel.writeString(label)

	}

	class AddressCreator : Parcelable.Creator<Address2> {
		override fun createFromParcel(parcel: Parcel): Address2 {
			// A null string read from the Parcel becomes an empty string, so the non-null fields
			// stay non-null after a round trip.
			return Address2(
				value = parcel.readString() ?: "",
				type = parcel.readInt(),
				label = parcel.readString() ?: ""
			)
		}

		override fun newArray(size: Int): Array<Address2?> {
			return arrayOfNulls(size)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Address2) return false

		if (value != other.value) return false
		if (type != other.type) return false
		if (label != other.label) return false

		return true
	}

	/**
	 * Example: value "a" (hash 97), type 1 and label "b" (hash 98) give 97, then 31*97+1=3008,
	 * then 31*3008+98=93346.
	 */
	override fun hashCode(): Int {
		var result = value.hashCode()
		result = 31 * result + type
		result = 31 * result + label.hashCode()
		return result
	}

	override fun toString(): String {
		return "Address(value=$value, type=$type, label=$label)"
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Address2> = AddressCreator()
	}
}
