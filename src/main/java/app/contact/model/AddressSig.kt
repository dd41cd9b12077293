/*
 * Holds a postal address as six nullable strings that Gson's SerializedName annotations map to
 * JSON keys of the same names, and that can pass through an Android Parcel. writeToParcel and
 * AddressSigCreator handle the fields in the same order, street1 through country; if one side is
 * reordered, values land in the wrong fields on arrival.
 */
package app.contact.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class AddressSig(
	@b_2("street1")
	var street1: String?,
	@b_2("street2")
	var street2: String?,
	@b_2("state")
	var state: String?,
	@b_2("city")
	var city: String?,
	@b_2("zip")
	var zip: String?,
	@b_2("country")
	var country: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	class AddressSigCreator : Parcelable.Creator<AddressSig> {
		/**
		 * Nulls survive the round trip unchanged, because no empty-string fallback is applied
		 * here, unlike Address2, Email2 and IM.
		 */
		override fun createFromParcel(parcel: Parcel): AddressSig {
			return AddressSig(
				street1 = parcel.readString(),
				street2 = parcel.readString(),
				state = parcel.readString(),
				city = parcel.readString(),
				zip = parcel.readString(),
				country = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AddressSig?> {
			return arrayOfNulls(size)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AddressSig) return false

		if (street1 != other.street1) return false
		if (street2 != other.street2) return false
		if (state != other.state) return false
		if (city != other.city) return false
		if (zip != other.zip) return false
		if (country != other.country) return false

		return true
	}

	/**
	 * hashCode on a nullable String resolves to Kotlin's Any?.hashCode, which yields 0 for null,
	 * so an address whose fields are all null hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = street1.hashCode()
		result = 31 * result + street2.hashCode()
		result = 31 * result + state.hashCode()
		result = 31 * result + city.hashCode()
		result = 31 * result + zip.hashCode()
		result = 31 * result + country.hashCode()
		return result
	}

	override fun toString(): String {
		return "AddressSig(street1=$street1, street2=$street2, state=$state, city=$city, zip=$zip, country=$country)"
	}


	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeString(street1)
		parcel.writeString(street2)
		parcel.writeString(state)
		parcel.writeString(city)
		parcel.writeString(zip)
		parcel.writeString(country)

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AddressSig> = AddressSigCreator()
	}
}
