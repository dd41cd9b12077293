/*
 * Dialog button handler that empties the email field and moves focus back to it.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity

class ClearEmailListener(val activity: AddNewNetworkActivity) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    activity.binding.email.text.clear()
    // Focus returns to the emptied field so the user can type again at once.
    activity.binding.email.requestFocus()
  }
}
