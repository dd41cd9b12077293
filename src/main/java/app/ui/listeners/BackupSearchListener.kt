/*
 * Filters the backup list as the user types. Each text change runs a BackupFilter over the view
 * model's adapter, and submitting the query adds nothing.
 */
package app.ui.listeners

import android.app.SearchManager
import androidx.appcompat.widget.SearchView
import app.contacts.adapters.BackupFilter
import com.fenratix.cleanup.ui.activities.BackupActivity

class BackupSearchListener(val activity: BackupActivity, searchManager: SearchManager?, searchView: SearchView?)
    : SearchView.OnQueryTextListener{

    override fun onQueryTextChange(newText: String): Boolean {
        // With no adapter yet, the text is ignored; returning true marks the change as handled.
        activity.viewModel.adapter?.let { BackupFilter(it).filter(newText) }
        return true;
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false;
    }


}
