/*
 * Shows signature entries with a search filter on batchId. allItems holds the full set and items
 * holds the shown rows; SignatureFilter reads allItems, and publishResults replaces items.
 * Selection is a flag on each entity, changed through selectItem and deselectItem and read by
 * selectedItems, and every change is followed by a full refresh.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.contacts.viewholder.SignatureViewHolder
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import java.util.Locale

class SignatureAdapter(private val listener: SignatureViewHolder.SignatureListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    //VARIABLES
    var items = arrayListOf<SignatureDataEntity>()
    /**
     * Unfiltered rows that the filter searches. Nothing in this class adds to it.
     */
    var allItems = arrayListOf<SignatureDataEntity>()

    /** The names EmailSignatureActivity uses: the shown rows and the unfiltered rows. */
    val list: ArrayList<SignatureDataEntity> get() = items
    val fullList: ArrayList<SignatureDataEntity> get() = allItems

    //RECYCLERVIEW IMPLEMENTATION
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions and shift after a filter.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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
            .inflate(R.layout.list_item_signature, parent, false)

        return SignatureViewHolder(v, listener)
    }

    override fun getFilter(): Filter {
        return SignatureFilter()
    }

    //EXTERNALS
    fun selectedItems(): List<SignatureDataEntity> {
        // Reads only the shown rows, so selected entries hidden by a filter are left out.
        val result = arrayListOf<SignatureDataEntity>()

        for (o in items) {
            if (o.selected) {
                result.add(o)
            }
        }

        return result
    }

    fun deselectItem(item: SignatureDataEntity?, position: Int) {
        // Checks that item is among the shown rows, then clears the flag on the row at position,
        // so both must refer to the same row.
        if (items.contains(item)) {
            items[position].selected = false
        }
        notifyDataSetChanged()
    }

    fun selectItem(item: SignatureDataEntity?, position: Int) {
        if (items.contains(item)) {
            items[position].selected = true
        }
        notifyDataSetChanged()
    }

    //EXTERNAL CLASS
    inner class SignatureFilter : Filter() {
        override fun performFiltering(charSequenceString: CharSequence?): FilterResults {
            // A null query, or one that is empty after lowercasing in the default locale, keeps
            // every entry.
            val charString = charSequenceString?.toString()?.lowercase(Locale.getDefault())
            val filteredList: ArrayList<SignatureDataEntity> =
                if (charString == null || charString.isEmpty()) {
                    // This is allItems itself, not a copy, so after publishing, items and allItems
                    // are one list object and changes through either show in both.
                    allItems
                } else {
                    val filteredList = arrayListOf<SignatureDataEntity>()
                    for (o in allItems) {
                        // The match is a case-insensitive substring test: the query "ab" keeps
                        // batchId "XaBc" because both lowercase to text containing "ab".
                        val item = o.batchId.lowercase(Locale.getDefault())
                        if (item.contains(charString))
                            filteredList.add(o)
                    }
                    filteredList
                }

            return FilterResults().apply { values = filteredList }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            // Runs on the main thread and swaps the items reference.
            items = filterResults.values as ArrayList<SignatureDataEntity>
            notifyDataSetChanged()
        }
    }
}
