/*
 * Holds an event as a value string and an integer type. It is built only from an Android Parcel,
 * never from field arguments, and it sorts by value.
 */
package app.contact.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The only constructor reads from a Parcel, so creating an Event outside unparceling needs a
 * Parcel that already holds a string followed by an int.
 */
class Event(parcel: Parcel) : Comparable<Event>, Parcelable {

	var value: String
	var type: Int


	override fun compareTo(other: Event): Int {
		return value.compareTo(other.value)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(value)
		parcel.writeInt(type)
	}


	class EventCreator : Parcelable.Creator<Event> {
		override fun createFromParcel(parcel: Parcel): Event {
			return Event(parcel)
		}


		override fun newArray(size: Int): Array<Event?> {
			return arrayOfNulls(size)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Event) return false

		if (value != other.value) return false
		if (type != other.type) return false

		return true
	}

	override fun hashCode(): Int {
		var result = value.hashCode()
		result = 31 * result + type
		return result
	}

	override fun toString(): String {
		return "Event(value=$value, type=$type)"
	}

	/**
	 * Runs during construction and must read value before type to mirror writeToParcel; a null
	 * string becomes an empty string.
	 */
	init {
		value = parcel.readString() ?: ""
		type = parcel.readInt()
	}

	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<Event> = EventCreator()
	}
}
