/*
 * Shows AccountsEntity rows with a single network layout, each bound by an AccountViewHolder2 that
 * reports to the given listener. Nothing here calls a notify method, so whoever changes items must
 * refresh the adapter.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.contacts.viewholder.AccountViewHolder2
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.AccountsEntity

class NetworkAdapter(private val listener: AccountViewHolder2.AccountListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //VARIABLES
    var items = arrayListOf<AccountsEntity>()

    //RECYCLERVIEW IMPLEMENTATION
    override fun getItemCount(): Int {
        // The count follows whatever list the items field holds, and callers may replace it since
        // the field is a var.
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding errors are printed and swallowed, so one bad row does not stop the rest of the
        // list from drawing.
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
            .inflate(R.layout.list_item_network, parent, false)

        return AccountViewHolder2(
            v,
            listener
        )
    }
}
