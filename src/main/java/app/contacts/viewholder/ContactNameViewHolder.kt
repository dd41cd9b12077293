/*
 * Binds one contact entry to a row and sends taps to a NameClickListener with that contact and the
 * position from bindPosition. The row's label is displayText, which is fixed when the holder is
 * constructed and is the same for every item bound to it. Long presses are reported as not
 * handled.
 */
package app.contacts.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.ItemViewHolder
import app.databinding.ContactItemBinding4
import com.fenratix.cleanup.database.entity.ContactDataEntity

/** The name-row listener, as MergeContactFragment imports it. */
typealias NameClickListener = ContactNameViewHolder.NameClickListener

/**
 * ViewHolder for Recycle view preview
 */
class ContactNameViewHolder(view: View, private val listener: NameClickListener, private val displayText: String) : ItemViewHolder(view) {
    private var position: Int = -1

    private val binding: ContactItemBinding4? by lazy { DataBindingUtil.bind<ContactItemBinding4>(view) }

    private lateinit var mData: ContactDataEntity
    override fun onClick(view: View) {
        // Throws if a click arrives before any ContactDataEntity was bound, because mData is
        // lateinit.
        listener.onNameClick(mData, itemView, position)
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }

    /**
     * Items of any other type leave the row unchanged. No executePendingBindings call follows, so
     * the new values reach the views on the binding's next scheduled pass.
     */
    override fun bindItem(item: Any?) {
        if (item is ContactDataEntity) {
            mData = item
            with(binding) {
                binding?.contact = mData
                binding?.position = this@ContactNameViewHolder.position
                binding?.viewModel = this@ContactNameViewHolder.listener
                binding?.label = this@ContactNameViewHolder.displayText
            }
        }
    }

    override fun bindPosition(pos: Int) {
        position = pos
    }

    interface NameClickListener {
        fun onNameClick(contactEntity: ContactDataEntity, view: View, pos: Int)
    }

}
