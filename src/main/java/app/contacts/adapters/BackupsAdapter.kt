/*
 * Shows backup entries in a RecyclerView and lets a text filter narrow them. Rows come from
 * backups, the list on screen, while backupsAll keeps every entry so BackupFilter can rebuild
 * backups from it. Each row is a BackupViewHolder inflated from list_item_backup that reports
 * clicks to the listener.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.contacts.viewholder.BackupViewHolder
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.BackupEntity

class BackupsAdapter(private val listener: BackupViewHolder.BackupClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Replaced by BackupFilter each time results are published.
     */
    var backups: ArrayList<BackupEntity> = ArrayList()

    /**
     * Must be filled before filtering, since nothing here copies backups into it.
     */
    var backupsAll: ArrayList<BackupEntity> = ArrayList()

    override fun getItemCount(): Int = backups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val contact = backups[position]
        try {
            itemViewHolder.bindPosition(position)
            itemViewHolder.bindItem(contact)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_backup, parent, false)
        return BackupViewHolder(view, listener)
    }

    /**
     * Each call builds a new BackupFilter bound to this adapter.
     */
    override fun getFilter(): Filter {
        return BackupFilter(this)
    }

    override fun getItemId(position: Int): Long = position.toLong()
}
