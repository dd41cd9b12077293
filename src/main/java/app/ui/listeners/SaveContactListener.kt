/*
 * Click handler on the contact editor that copies the edited website and instant-message lists
 * into the shared contact. It then opens a modal Yes/No dialog, and Yes saves through
 * EditContactSaveListener.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.view.View
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.EditContactActivity

class SaveContactListener(val activity: EditContactActivity) : View.OnClickListener {
  override fun onClick(v: View) {

    // Only each entry's value is kept, in a new list. If there is no contact, nothing is written.
    EditContactActivity.contact?.websites = EditContactActivity.websites.mapTo(ArrayList()) { it.value }

    // This assigns the shared ims list itself, not a copy.
    EditContactActivity.contact?.IMs = EditContactActivity.ims

    // Asks the user to confirm updating the contact.
    val alertDialog = AlertDialog.Builder(
      activity
    )
    alertDialog.setTitle(R.string.update_contact_dialog_title)
    alertDialog.setMessage(R.string.update_contact_dialog_msg)
    alertDialog.setPositiveButton(
      activity.getString(R.string.yes),
      EditContactSaveListener(activity)
    )
    alertDialog.setNegativeButton(activity.getString(R.string.no), DismissOnlyListener)
    // The dialog cannot be dismissed by back or an outside touch, so one of the two buttons must
    // be chosen.
    alertDialog.setCancelable(false)
    alertDialog.show()
  }
}
