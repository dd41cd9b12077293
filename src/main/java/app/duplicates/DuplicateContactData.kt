/*
 * Carries one group of duplicate contacts between Android components as a Parcelable, with
 * read-only aliases over its mutable fields.
 */
package app.duplicates

import android.os.Parcelable
import app.util.ContactField
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuplicateContactData(
        var criteria: ContactField,
        var avatarText: String,
        var displayText: String,
        var count: Int,
        var itemName: String,
        var items:ArrayList<ContactDataEntity>) : Parcelable {

    /** The names the duplicate filter (SelectFilterFragment) reads a group under. */
    val type get() = criteria
    /**
     * Each alias reads the field on every access, so later reassignments show through.
     */
    val title get() = avatarText
    val subtitle get() = displayText
    val detail get() = itemName
    val contacts get() = items
}
