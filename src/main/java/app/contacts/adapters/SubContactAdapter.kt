/*
 * Shows the contacts given at construction in one sub-contact layout, each bound by a
 * ContactViewHolder that reports to the listener.
 */
package app.contacts.adapters

import android.view.View
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.contacts.viewholder.ContactViewHolder
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity

class SubContactAdapter(
    mObjects: List<ContactDataEntity?>,
    private val itemClickListener: ContactViewHolder.ContactListener
) :
    BaseListAdapter() {

    //VARIABLES
    val items2 = mObjects

    //RECYCLERVIEW IMPLEMENTATION
    init {
        // The constructor list is added once, here; items2 keeps that same list reference for
        // later reads.
        addItems(items2)
        notifyDataSetChanged()
    }

    override fun resolveViewType(item: Any?): Int {
        return R.layout.list_item_sub_contact
    }

    override fun createHolder(
        viewType: Int,
        view: View
    ): ItemViewHolder {
        return ContactViewHolder(
            view, itemClickListener
        )
    }
}
