package app.contact.model

import android.os.Parcel
import android.os.Parcelable

class Organization2(
    var company: String,
    var jobPosition: String
): Parcelable{
    /**
     * True only when both fields are empty strings; a whitespace-only value counts as content.
     */
    fun isEmpty(): Boolean
        = company.isEmpty() && jobPosition.isEmpty()
    fun isNotEmpty(): Boolean
        = !isEmpty()

    /**
     * Field order here must match the reads in createFromParcel: company first, then jobPosition.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(jobPosition)

    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return "Organization(company=$company, jobPosition=$jobPosition)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Organization2) return false

        if (company != other.company) return false
        if (jobPosition != other.jobPosition) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal organizations hash alike.
     */
    override fun hashCode(): Int {
        var result = company.hashCode()
        result = 31 * result + jobPosition.hashCode()
        return result
    }

    companion object{
        @JvmField
        val CREATOR=OrganizationCreator()
    }

    class OrganizationCreator: Parcelable.Creator<Organization2>{
        override fun createFromParcel(parcel: Parcel): Organization2 {
            return Organization2(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Organization2?> {
            return arrayOfNulls(size)
        }
    }

}
