/*
 * Narrows a BackupsAdapter's rows to backups whose formattedDate contains the query text.
 * performFiltering reads the adapter's full list, backupsAll, and builds the matching list.
 * publishResults then swaps that list into adapter.backups and redraws every row, so backupsAll
 * must hold the complete set before filtering starts.
 */
package app.contacts.adapters

import android.widget.Filter
import com.fenratix.cleanup.database.entity.BackupEntity
import java.util.Locale

class BackupFilter(private val adapter: BackupsAdapter) : Filter() {
    override fun performFiltering(query: CharSequence?): FilterResults {
        // The query is lowercased and matched case-insensitively, so "Mar" becomes "mar" and matches
        // text in formattedDate regardless of case.
        val lowerCase =
            query?.toString()?.lowercase(Locale.getDefault())
        val results = FilterResults()
        val filteredList: ArrayList<BackupEntity>
        // A null or empty query returns backupsAll itself, not a copy, so after publishing,
        // backups and backupsAll are the same list object.
        if (lowerCase.isNullOrEmpty()) {
            filteredList = adapter.backupsAll
        } else {
            filteredList = ArrayList<BackupEntity>()
            for (phoneNumberSegment in adapter.backupsAll) {
                if (phoneNumberSegment.formattedDate.contains(lowerCase, ignoreCase = true))
                    filteredList.add(phoneNumberSegment)
            }
        }
        results.values = filteredList
        return results
    }


    override fun publishResults(query: CharSequence?, filterResults: FilterResults) {
        adapter.backups = filterResults.values as ArrayList<BackupEntity>
        adapter.notifyDataSetChanged()
    }
}
