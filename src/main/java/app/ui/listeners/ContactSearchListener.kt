/*
 * Filters the contact list as the search text changes and logs an event on every keystroke.
 */
package app.ui.listeners

import android.app.SearchManager
import androidx.appcompat.widget.SearchView
import app.contacts.adapters.ContactListAdapter
import com.fenratix.cleanup.ui.activities.ContactListActivity

class ContactSearchListener(
  val activity: ContactListActivity,
  searchManager: SearchManager,
  searchView: SearchView
) : SearchView.OnQueryTextListener {

  override fun onQueryTextChange(newText: String): Boolean {
    activity.logEvent("contact search pressed")
    val adapter = activity.viewModel.adapter
    // Each change starts a fresh filter pass on the adapter with the full current text.
    adapter.ContactFilter().filter(newText)
    // Returning true marks the change as handled.
    return true
  }

  /**
   * Returning false leaves submit handling to the SearchView's default behaviour.
   */
  override fun onQueryTextSubmit(query: String): Boolean = false
}
