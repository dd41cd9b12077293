/*
 * Stores a checkbox's new state on the holder's contact, then tells the holder's listener that
 * selection changed.
 */
package app.contacts.viewholder

import android.widget.CompoundButton

class ContactCheckListener(private val holder: ContactViewHolder)
	: CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(button: CompoundButton, p1: Boolean) {
		this.holder.contactData.selected = p1
		this.holder.listener.onSelectionChanged()
	}
}
