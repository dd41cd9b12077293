/*
 * Lists DuplicateContactData groups through BaseListAdapter. Every row uses one duplicate-contact
 * layout and a DataItemViewHolder that passes clicks to the listener given at construction.
 */
package app.contacts.adapters

import android.view.View
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.contacts.viewholder.DataItemViewHolder
import app.duplicates.DuplicateContactData
import com.fenratix.cleanup.R

class DuplicateContactAdapter(private val itemClickListener: DataItemViewHolder.DataItemClickListener) :
    BaseListAdapter() {

    //RECYCLERVIEW IMPLEMENTATION
    override fun resolveViewType(item: Any?): Int {
        // The layout id serves as the view type and is the same for every item, so all rows share
        // one kind of holder.
        return R.layout.list_item_duplicate_contact
    }

    override fun createHolder(
        viewType: Int,
        view: View
    ): ItemViewHolder {
        return DataItemViewHolder(
            view,
            itemClickListener
        )
    }

    /** Replaces the rows with the given groups; the caller notifies the change. */
    fun setItems(list: List<DuplicateContactData>) {
        items.clear()
        items.addAll(list)
    }
}
