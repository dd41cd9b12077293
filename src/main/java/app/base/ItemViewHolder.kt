/*
 * Base holder that registers itself as the click and long-click listener on its root view.
 * Subclasses supply the click handlers and the position and item binding.
 */
package app.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener,
    View.OnLongClickListener {

    init {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
    }

    val context: Context get() = view.context

    abstract fun bindPosition(position: Int)

    @Throws(Exception::class)
    abstract fun bindItem(item: Any?)
}
