/*
 * Base RecyclerView adapter over a mutable list of untyped items. Subclasses map each item to a
 * view type that doubles as a layout resource id, and build an ItemViewHolder for each inflated
 * layout. Binding hands the holder the position first, then the item.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<Any?>()
    override fun getItemCount() = items.size

    /**
     * This value reaches onCreateViewHolder as the layout to inflate, so resolveViewType must
     * return an inflatable layout resource id.
     */
    override fun getItemViewType(position: Int) = resolveViewType(items[position])

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val item = items[position]
        // Exceptions from either bind call are printed and not rethrown, so a failed item leaves
        // its holder partly bound.
        try {
            itemHolder.bindPosition(position)
            itemHolder.bindItem(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createHolder(viewType, view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as ItemViewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as ItemViewHolder
        itemHolder.itemView.clearAnimation()
    }

    abstract fun createHolder(viewType: Int, view: View): ItemViewHolder

    abstract fun resolveViewType(item: Any?): Int

    fun <T> addItems(newItems: List<T>) {
        items.addAll(ArrayList(newItems))
    }
}
