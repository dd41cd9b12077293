/*
 * Shows a contact list in which header rows (rowType 1) divide contact rows (rowType 0), with
 * search filtering and fast-scroll section lookup. Two lists hold the state: allItems is the full
 * list given to setItems, and items is what the RecyclerView shows, replaced by ContactFilter
 * results. Header rows use the header layout and ContactBasicViewHolder, and all other rows use
 * the contact layout and ContactListViewHolder wired to the click listener. The selection and
 * checkbox helpers change flags on the shown rows in place and then refresh the whole list.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.contacts.viewholder.ContactBasicViewHolder
import app.contacts.viewholder.ContactListViewHolder
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.util.Locale

class ContactListAdapter(private val listener: ContactListViewHolder.ContactClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable, SectionIndexer {

    //VARIABLES
    var items = arrayListOf<ContactDataEntity>()
    /**
     * Unfiltered source that the filter searches; only setItems changes it.
     */
    var allItems = arrayListOf<ContactDataEntity>()

    //RECYCLERVIEW IMPLEMENTATION
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so a row's id changes when filtering moves it.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Any rowType other than 1 is treated as a contact row, so rowType 2 gets view type 0.
        return when (item.rowType) {
            1 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast runs outside the try, so only errors from binding are caught and printed, and
        // the row keeps its old content.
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
        val inflater = LayoutInflater.from(parent.context)

        val v: View = when (viewType) {
            1 -> {
                inflater.inflate(
                    R.layout.list_item_contact_header,
                    parent,
                    false
                )
            }
            else -> {
                inflater.inflate(
                    R.layout.list_item_contact,
                    parent,
                    false
                )
            }
        }


        // View type 1 gets ContactBasicViewHolder without the listener, so header rows are not
        // wired to clicks here.
        return when (viewType) {
            0 -> {
                ContactListViewHolder(
                    v,
                    listener
                )
            }
            else -> {
                ContactBasicViewHolder(v)
            }
        }
    }

    override fun getFilter(): Filter {
        return ContactFilter()
    }

    /**
     * sectionIndex is read as a character code and matched against the first uppercase letter of
     * each header's sort name. For example, 65 finds the first header whose nameAsPerSort starts
     * with "A"; with no match the result is -1.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        for (i in 0 until items.size) {
            val item = items[i]
            if (item.rowType == 1) {
                val currentItem = item.nameAsPerSort.uppercase(Locale.getDefault())
                if (currentItem[0].code == sectionIndex)
                    return i
            }
        }
        return -1
    }

    override fun getSectionForPosition(position: Int): Int {
        val size = itemCount
        // Positions past the end are clamped to the last row, so position 12 with 10 rows reads
        // row 9.
        val realPosition = if (position >= size) (size - 1) else position

        val sections = sections
        val currentItem = items[realPosition]

        val currentItemUuid = currentItem.nameAsPerSort

        // A row matches a section only when its whole nameAsPerSort equals that header's sort
        // name. With sections ["A", "B"], a row whose nameAsPerSort is "B" gives 1, and anything
        // else gives -1.
        for (i in sections.indices) {
            val itemUuid = sections[i].toString()
            if (itemUuid == currentItemUuid) {
                return i
            }
        }

        return -1
    }

    /**
     * Rebuilt from the shown rows on each call, so a filtered list yields only the headers that
     * survived the filter, in list order.
     */
    override fun getSections(): Array<Any> {
        val sections = arrayListOf<Any>()
        for (i in 0 until items.size) {
            val item = items[i]
            if (item.rowType == 1) {
                sections.add(item.nameAsPerSort)
            }
        }
        return sections.toTypedArray()
    }

    /**
     * Fills both lists with the same entities in separate list objects, which also drops any
     * active filter result.
     */
    fun setItems(list: List<ContactDataEntity>) {
        items.clear()
        items.addAll(list)

        allItems.clear()
        allItems.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * Only shown rows change; entities hidden by a filter keep their flag.
     */
    fun disableCheckboxes() {
        for (o in items) {
            o.checkboxEnabled = false
        }
        notifyDataSetChanged()
    }

    fun enableCheckboxes() {
        for (o in items) {
            o.checkboxEnabled = true
        }
        notifyDataSetChanged()
    }

    /**
     * Header rows are skipped, and the result is a new list.
     */
    fun getContacts(): List<ContactDataEntity> {
        val result = arrayListOf<ContactDataEntity>()
        for (o in items) {
            if (o.rowType == 0)
                result.add(o)
        }
        return result
    }

    fun getSelectedContacts(): List<ContactDataEntity> {
        val result = arrayListOf<ContactDataEntity>()
        for (o in items) {
            if (o.selected && o.rowType == 0) {
                result.add(o)
            }
        }
        return result
    }

    /**
     * Gives the same rows as getSelectedContacts: selected contact rows, with headers excluded.
     */
    fun getSelectedEntries(): List<ContactDataEntity> {
        val result = arrayListOf<ContactDataEntity>()
        for (o in items) {
            if (o.selected && o.rowType == 0) {
                result.add(o)
            }
        }
        return result
    }

    /**
     * Unlike selectAll, this also turns the checkboxes off.
     */
    fun deselectAll() {
        for (o in items) {
            o.selected = false
            o.checkboxEnabled = false
        }
        notifyDataSetChanged()
    }

    fun deselectItem(item: ContactDataEntity?, position: Int) {
        if (items.contains(item)) {
            items[position].selected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Marks header rows as selected too; getSelectedContacts still leaves them out because it
     * checks rowType.
     */
    fun selectAll() {
        for (o in items) {
            o.selected = true
        }
        notifyDataSetChanged()
    }

    fun selectItem(item: ContactDataEntity?, position: Int) {
        // The membership check uses item, but the flag is set on the row at position, so the
        // caller must pass the position that holds that item.
        if (items.contains(item)) {
            items[position].selected = true
        }
        notifyDataSetChanged()
    }

    //EXTERNAL CLASS
    inner class ContactFilter : Filter() {
        /**
         * Case-insensitive substring match on lNameToDisplay in the default locale. A null or
         * empty query returns a copy of allItems.
         */
        override fun performFiltering(charSequenceString: CharSequence?): FilterResults {
            // Filter runs performFiltering on a worker thread, so this step only reads allItems
            // and builds a new list.
            val charString = charSequenceString?.toString()?.lowercase(Locale.getDefault())
            val filteredList: ArrayList<ContactDataEntity> = if (charString == null || charString.isEmpty()) {
                ArrayList(allItems)
            } else {
                val filteredList = arrayListOf<ContactDataEntity>()
                for (o in allItems) {
                    // Headers go through the same test, so a header stays only if its own
                    // lNameToDisplay contains the query.
                    val item = o.lNameToDisplay.lowercase(Locale.getDefault())
                    if (item.contains(charString))
                        filteredList.add(o)
                }
                filteredList
            }

            return FilterResults().apply { values = filteredList }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            // Runs on the main thread; items now points at the filter's list while allItems is
            // untouched.
            items = filterResults.values as ArrayList<ContactDataEntity>
            notifyDataSetChanged()
        }
    }
}
