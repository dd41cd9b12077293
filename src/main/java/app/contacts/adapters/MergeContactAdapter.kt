/*
 * Lists contacts offered for merging, all with one layout. Each row is bound by a
 * ContactNameViewHolder that receives the click listener and the same displayText. Callers fill
 * items directly and must notify the change themselves, and selectedItems reads the selection
 * flags on the entities.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.contacts.viewholder.ContactNameViewHolder
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity

class MergeContactAdapter(
    private val itemClickListener: ContactNameViewHolder.NameClickListener,
    private val displayText: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //VARIABLES
    var items = arrayListOf<ContactDataEntity>()

    //RECYCLERVIEW IMPLEMENTATION
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they do not follow an entity if the list changes.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only binding is inside the try; a failure there is printed and the row keeps its old
        // content.
        val viewHolder = holder as (ItemViewHolder)
        val item = items[position]
        try {
            viewHolder.bindPosition(position)
            viewHolder.bindItem(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_merge_contact, parent, false)

        return ContactNameViewHolder(
            v,
            itemClickListener,
            displayText
        )
    }

    //EXTERNALS
    val selectedItems: List<ContactDataEntity> get() {
        // Computed on each read as a new list of the selected rows in display order, which is
        // empty when none are selected.
        val result = arrayListOf<ContactDataEntity>()

        for (o in items) {
            if (o.selected) {
                result.add(o)
            }
        }

        return result
    }
}
