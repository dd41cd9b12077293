/*
 * Binds one contact to a row layout through data binding and sends the row's events to a
 * ContactListener: a row click reports contact, view and position, the checkbox updates selection,
 * and an avatar click requests removal. bindItem copies the stored position into the binding, so
 * bindPosition has to run first for the layout to see the current position.
 */
package app.contacts.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.ItemViewHolder
import app.databinding.ContactItemBinding
import com.fenratix.cleanup.database.entity.ContactDataEntity

class ContactViewHolder(
	view: View, val listener: ContactListener
): ItemViewHolder(view) {
	lateinit var contactData: ContactDataEntity
	// Plain field, so it does not clash with ViewHolder.getPosition()
	@JvmField var position: Int = -1

	private val binding: ContactItemBinding?
			by lazy { DataBindingUtil.bind(view) }

	override fun onClick(p0: View) {
		this.listener.onContactClick(this.contactData, itemView, this.position)
	}

	override fun bindItem(p0: Any?) {
		// Any other item type is ignored, so contactData keeps its earlier value.
		if(p0 is ContactDataEntity) {
			this.contactData = p0
			this.binding?.contact = this.contactData
			this.binding?.position = this.position
			this.binding?.clickHandler = this.listener
			this.binding?.executePendingBindings()

			this.binding?.checkbox?.setOnCheckedChangeListener(ContactCheckListener(this))
			this.binding?.avatarView?.setOnClickListener(
				ContactClickListener(this))
		}
	}

	/** The listener as the adapters and screens name it. */
	interface ContactListener : app.contacts.viewholder.ContactListener

	override fun bindPosition(p0: Int) {
		this.position = p0
	}

	override fun onLongClick(p0: View?): Boolean {
		return false
	}
}
