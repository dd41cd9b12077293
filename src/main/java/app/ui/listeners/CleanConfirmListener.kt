/*
 * Dialog button handler for a clean confirmation. It closes the dialog, then reads the
 * "backup_before_clean" preference, which is true when unset. When backup is on, it marks "delete"
 * as the pending action and asks for storage permission and a backup. When backup is off, it
 * deletes the selected contacts straight away.
 */
package app.ui.listeners

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.fenratix.cleanup.ui.activities.ContactListActivity
import kotlinx.coroutines.launch

class CleanConfirmListener(val activity: ContactListActivity) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()

    // The double-bang throws if applicationContext is null.
    val prefs = activity.applicationContext!!.getSharedPreferences(
      "cleanup_preferences",
      Context.MODE_PRIVATE
    )
    val backupEnabled = prefs.getBoolean("backup_before_clean", true)

    if (backupEnabled) {
      activity.pendingAction = "delete"
      activity.requestStoragePermissionAndBackup()
    } else {
      // Launch coroutine to delete contacts
      val viewModel = activity.viewModel
      // The deletion runs in viewModelScope, so it is cancelled if the view model is cleared.
      viewModel.viewModelScope.launch {
        viewModel.deleteAllSelectedContacts()
      }
    }
  }
}
