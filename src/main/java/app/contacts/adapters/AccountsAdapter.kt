/*
 * Backs a RecyclerView with a list of AccountsEntity rows, each inflated from list_item_email_acc
 * and wrapped in an AccountViewHolder that reports actions to the supplied listener. Callers
 * replace or change accounts and then notify the adapter. Binding casts every holder to
 * ItemViewHolder and passes it the row position and the entity.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.contacts.viewholder.AccountViewHolder
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.AccountsEntity

class AccountsAdapter(private val listener: AccountViewHolder.AccountActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var accounts: ArrayList<AccountsEntity> = ArrayList()

    /** The name EmailSignatureActivity uses for accounts. */
    val list: ArrayList<AccountsEntity> get() = accounts

    override fun getItemCount(): Int = accounts.size

    /**
     * A failure in bindPosition or bindItem is printed and swallowed, so a bad row is left partly
     * bound instead of stopping the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val contact = accounts[position]
        try {
            itemViewHolder.bindPosition(position)
            itemViewHolder.bindItem(contact)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_email_acc, parent, false)
        return AccountViewHolder(view, listener)
    }

    /**
     * Ids equal positions, so an id follows the position and not the entity.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
