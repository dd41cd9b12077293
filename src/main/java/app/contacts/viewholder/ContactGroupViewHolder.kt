/*
 * Binds one group of duplicate contacts to a row that holds its own nested list. Each bindItem
 * builds a new layout manager and a SubContactAdapter over the group's items. Taps on the inner
 * rows go to childListener, and a tap on the outer row goes to listener with the stored group and
 * position.
 */
package app.contacts.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ItemViewHolder
import app.contacts.adapters.SubContactAdapter
import app.databinding.RowPreviewBinding
import app.duplicates.DuplicateContactData

/**
 * ViewHolder for Recycle view preview
 */
class ContactGroupViewHolder(view: View,
                             private val listener: ContactListListener,
                             private val childListener: ContactViewHolder.ContactListener) : ItemViewHolder(view) {
    private var position: Int = -1

    private val binding: RowPreviewBinding? by lazy { DataBindingUtil.bind<RowPreviewBinding>(view) }

    private lateinit var mContactData: DuplicateContactData
    override fun onClick(view: View) {
        listener.onContactClick(mContactData, itemView, position)
    }

    override fun onLongClick(view: View): Boolean {
        // Long presses on the group row are reported as not handled.
        return false
    }

    override fun bindItem(item: Any?) {
        if (item is DuplicateContactData) {
            mContactData = item
            with(binding) {
                binding?.itemData = mContactData
                binding?.position = this@ContactGroupViewHolder.position
                binding?.listener = this@ContactGroupViewHolder.listener

                val lm = LinearLayoutManager(binding?.list?.context)
                // Setting the prefetch count to the group's size lets the nested list prepare all
                // of its rows when the outer row is prefetched.
                lm.initialPrefetchItemCount = mContactData.items.size
                binding?.list?.layoutManager = lm
                //full list of duplicate contacts
                val duplicateList = mContactData.items
                val duplAdapter = SubContactAdapter(duplicateList, childListener)

                binding?.list?.adapter = duplAdapter
                // Evaluates the binding expressions now, after the list is set up, instead of on
                // the next frame.
                binding?.executePendingBindings()
            }
        }
    }

    override fun bindPosition(pos: Int) {
        position = pos
    }

    interface ContactListListener {
        fun onContactClick(contactData: DuplicateContactData, view: View, pos: Int)
    }

}
