/*
 * Forwards each change of the search text to the backup detail adapter's filter, so the list
 * narrows as the user types.
 */
package app.ui.listeners

import android.app.SearchManager
import androidx.appcompat.widget.SearchView
import com.fenratix.cleanup.ui.activities.BackupDetailActivity

class BackupSearchListener2(
    private val activity: BackupDetailActivity,
    searchManager: SearchManager,
    searchView: SearchView
): SearchView.OnQueryTextListener{

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit handling to the SearchView's default action.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        activity.viewModel.adapter.filter.filter(newText)
        return true
    }
}
