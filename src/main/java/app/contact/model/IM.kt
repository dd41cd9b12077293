/*
 * Holds an IM entry as a value, an integer type and a label that can be sent through an Android
 * Parcel. Unlike Address2 and Email2 it is not Comparable, so lists of it have no natural sort
 * order.
 */
package app.contact.model

import android.os.Parcel
import android.os.Parcelable

class IM(var value: String, var type: Int, var label: String) : Parcelable {


	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes value, type and label in that order, and IMCreator reads them back field for field in
	 * the same order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(value)
		dest.writeInt(type)
		dest.writeString(label)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is IM) return false

		if (value != other.value) return false
		if (type != other.type) return false
		if (label != other.label) return false

		return true
	}

	/**
	 * Example: value "a" (97), type 0 and label "a" give 97, then 31*97+0=3007, then
	 * 31*3007+97=93314.
	 */
	override fun hashCode(): Int {
		var result = value.hashCode()
		result = 31 * result + type
		result = 31 * result + label.hashCode()
		return result
	}

	override fun toString(): String {
		return "IM(value=$value, type=$type, label=$label)"
	}


	class IMCreator : Parcelable.Creator<IM> {
		override fun createFromParcel(parcel: Parcel): IM {
			return IM(
				value = parcel.readString() ?: "",
				type = parcel.readInt(),
				label = parcel.readString() ?: ""
			)
		}

		override fun newArray(size: Int): Array<IM?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<IM> = IMCreator()
	}
}
