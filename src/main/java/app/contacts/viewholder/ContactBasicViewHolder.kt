/*
 * Shows a ContactDataEntity with no interaction: click, long press and position are all ignored,
 * and only bindItem changes the row.
 */
package app.contacts.viewholder

import android.view.View

import app.base.ItemViewHolder
import app.databinding.ContactItemBaseBinding

import com.fenratix.cleanup.database.entity.ContactDataEntity

class ContactBasicViewHolder(view : View) : ItemViewHolder(view) {

	val binding: ContactItemBaseBinding? by lazy { p.l.d.a(view) as ContactItemBaseBinding? }
	/**
	 * Set only when bindItem receives a ContactDataEntity. Other item types leave it unchanged.
	 */
	lateinit var mContactData : ContactDataEntity

     override fun onClick(view : View) {
	 }
     override fun onLongClick(view: View?) : Boolean {
		 return false
	 }
     override fun bindPosition(position: Int) { }

	override fun bindItem(item: Any?) {
		if (item is ContactDataEntity) {
			mContactData = item
			binding
			binding?.contactData = mContactData
			binding?.f()
		}
	}
}
