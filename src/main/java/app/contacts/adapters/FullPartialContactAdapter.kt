/*
 * Shows duplicate groups through BaseListAdapter, all with one layout. Each group is bound by a
 * ContactGroupViewHolder that receives both a group listener and a listener for the contacts
 * inside the group.
 */
package app.contacts.adapters

import android.view.View
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.contacts.viewholder.ContactGroupViewHolder
import app.contacts.viewholder.ContactViewHolder
import app.duplicates.DuplicateContactData
import com.fenratix.cleanup.R

class FullPartialContactAdapter(
    private val itemClickListener: ContactGroupViewHolder.ContactListListener,
    private val childItemClickListener: ContactViewHolder.ContactListener
) :
    BaseListAdapter() {

    //RECYCLERVIEW IMPLEMENTATION
    override fun resolveViewType(item: Any?): Int {
        return R.layout.list_item_full_partial_contact
    }

    override fun createHolder(
        viewType: Int,
        view: View
    ): ItemViewHolder {
        return ContactGroupViewHolder(
            view,
            itemClickListener,
            childItemClickListener
        )
    }

    fun selectAllChildren() {
        // The cast assumes every stored item is a DuplicateContactData. Each child is marked
        // selected with its checkbox on, and one full refresh follows.
        val groups = items as ArrayList<DuplicateContactData>
        for (data in groups) {
            for (d in data.items) {
                d.selected = true
                d.checkboxEnabled = true
            }
        }
        notifyDataSetChanged()
    }
}
