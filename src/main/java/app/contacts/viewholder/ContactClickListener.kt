/*
 * Turns a click into a remove request for the holder's current contact and stored position.
 */
package app.contacts.viewholder

import android.view.View

class ContactClickListener(private val holder: ContactViewHolder)
	: View.OnClickListener {

	override fun onClick(p0: View) {
		this.holder.listener.onContactRemove(this.holder.contactData, this.holder.position)
	}

}
