/*
 * Binds one DuplicateContactData group to a row and sends taps to a DataItemClickListener. The
 * typealias lets callers name the listener without the holder prefix. bindPosition stores the
 * index that bindItem copies into the binding and that clicks report.
 */
package app.contacts.viewholder

import android.view.View

import app.base.ItemViewHolder
import app.databinding.AbstractContactItemBinding
import app.duplicates.DuplicateContactData

/** The group-row listener, as DuplicateContactFragment imports it. */
typealias DataItemClickListener = DataItemViewHolder.DataItemClickListener

class DataItemViewHolder(view : View, private val listener: DataItemClickListener) : ItemViewHolder(view) {

	val binding: AbstractContactItemBinding? by lazy { p.l.d.a(view) as AbstractContactItemBinding? }
	private var position   = -1
	/**
	 * Set only by bindItem with a DuplicateContactData. A click before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mData : DuplicateContactData

	interface DataItemClickListener {

		fun onItemClick(item: DuplicateContactData, view: View, position: Int)
	}

	override fun onClick(view: View) {
		listener.onItemClick(mData, itemView, position)
	}

	/**
	 * Returning false leaves the long press unconsumed.
	 */
	override fun onLongClick(view: View?) = false

	override fun bindItem(item: Any?) {
		if (item is DuplicateContactData) {
			mData = item
			binding
			binding?.contactInfo = mData
			binding?.position = position
			// No executePendingBindings call follows, so these values reach the views on the
			// binding's next scheduled pass rather than immediately.
			binding?.actions = listener
		}
	}

	override fun bindPosition(position: Int) {
		this.position = position
	}
}
