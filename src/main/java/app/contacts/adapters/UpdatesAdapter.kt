/*
 * Lists ContactMatch suggestions with one updates layout, each bound by a SuggestionViewHolder
 * that reports to the given listener. Rows come from the items field, which callers set and then
 * notify, because nothing here refreshes the adapter.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.contacts.viewholder.SuggestionViewHolder
import app.duplicates.ContactMatch
import com.fenratix.cleanup.R

class UpdatesAdapter(private val listener: SuggestionViewHolder.SuggestionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //VARIABLES
    var items = arrayListOf<ContactMatch>()
    var allItems = arrayListOf<ContactMatch>()

    //RECYCLERVIEW IMPLEMENTATION
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so a suggestion's id changes when rows above it are removed.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding failures are printed and skipped, so the rest of the list still draws.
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
            .inflate(R.layout.list_item_updates, parent, false)

        return SuggestionViewHolder(v, listener)
    }
}
