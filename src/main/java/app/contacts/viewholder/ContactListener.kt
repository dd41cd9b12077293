/*
 * Callbacks from a contact row: a row click, a remove request and a checked-state change.
 */
package app.contacts.viewholder

import android.view.View
import com.fenratix.cleanup.database.entity.ContactDataEntity

interface ContactListener {
	fun onContactClick(contact: ContactDataEntity, itemView: View, position: Int)
	fun onContactRemove(contact: ContactDataEntity, position: Int)
	fun onSelectionChanged()
}
