/*
 * Click handler that appends an empty website entry to the shared website list on the edit screen
 * and shows it as a new row next to the row that was clicked.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.ui.activities.EditContactActivity

class AddUrlRowListener(val activity: EditContactActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    // The clicked view's parent is the row; its position inside scrollContent decides where the
    // new row is placed.
    val rowIndex = activity.scrollContent.indexOfChild(v.parent as View)
    val temp = Phones("", "")
    EditContactActivity.websites.add(temp)
    val websites = EditContactActivity.websites
    // The last list element is the empty entry added just above, so the new row is bound to it.
    activity.addWebsiteRow(websites[websites.size - 1], rowIndex)
  }
}
