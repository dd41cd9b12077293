/*
 * Lists contacts with the primary-contact layout, each bound by a ContactPhoneViewHolder that
 * reports to the given listener. Selection lives in each entity's selected flag: getSelectedItems
 * reads it, and deselectAll clears it and redraws the list.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.contacts.viewholder.ContactPhoneViewHolder
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity

class PrimaryContactAdapter(private val listener: ContactPhoneViewHolder.PhoneListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //VARIABLES
    var items = arrayListOf<ContactDataEntity>()

    //RECYCLERVIEW IMPLEMENTATION
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are position-based, so an id names a slot, not a contact.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast comes before the try, so only bind failures are caught and printed.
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
            .inflate(R.layout.list_item_primary_contact, parent, false)

        return ContactPhoneViewHolder(
            v,
            listener
        )
    }

    //EXTERNALS
    fun getSelectedItems(): List<ContactDataEntity> {
        // Returns a new list on each call, in display order; an empty items list gives an empty
        // result.
        val result = arrayListOf<ContactDataEntity>()

        for (o in items) {
            if (o.selected) {
                result.add(o)
            }
        }

        return result
    }

    fun deselectAll() {
        // Works on the list the field holds at call time: every entry is cleared, then the whole
        // list is redrawn.
        val localStuffs = items

        for (i in localStuffs.indices) {
            localStuffs[i].selected = false
        }

        notifyDataSetChanged()
    }
}
