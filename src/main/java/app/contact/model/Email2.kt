/*
 * Holds one email entry as a value, an integer type and a label. It sorts by value and goes
 * through an Android Parcel in the fixed order value, type, label, which EmailCreator reads back
 * in the same order.
 */
package app.contact.model

import android.os.Parcel
import android.os.Parcelable

class Email2(var value: String, var type: Int, var label: String) : Parcelable, Comparable<Email2> {
	override fun describeContents(): Int {
		return 0
	}

	class EmailCreator : Parcelable.Creator<Email2> {
		/**
		 * A null string read from the Parcel becomes an empty string, so a round trip never yields
		 * null fields.
		 */
		override fun createFromParcel(parcel: Parcel): Email2 {
			return Email2(
				value = parcel.readString() ?: "",
				type = parcel.readInt(),
				label = parcel.readString() ?: ""
			)
		}

		override fun newArray(size: Int): Array<Email2?> {
			return arrayOfNulls(size)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Email2) return false

		if (value != other.value) return false
		if (type != other.type) return false
		if (label != other.label) return false

		return true
	}

	override fun hashCode(): Int {
		var result = value.hashCode()
		result = 31 * result + type
		result = 31 * result + label.hashCode()
		return result
	}

	override fun toString(): String {
		return "Email(value=$value, type=$type, label=$label)"
	}

	/**
	 * String.compareTo is case-sensitive and compares UTF-16 code units, so "B" (66) sorts before
	 * "a" (97).
	 */
	override fun compareTo(other: Email2): Int {
		return value.compareTo(other.value)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeString(value)
		parcel.writeInt(type)
		parcel.writeString(label)

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Email2> = EmailCreator()
	}

}
