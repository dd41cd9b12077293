package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import com.fenratix.cleanup.ui.activities.EditContactActivity

/**
 * Saves the surname, then refreshes the initials.
 */
class SurnameWatcher(val activity: EditContactActivity) : TextWatcher {
  override fun beforeTextChanged(
    s: CharSequence,
    start: Int,
    count: Int,
    after: Int
  ) {
    // Do nothing
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // Do nothing
  }

  override fun afterTextChanged(s: Editable) {
    // Stored before updateInitials runs. Does nothing when no contact is loaded.
    EditContactActivity.contact?.surname = s.toString()
    activity.updateInitials()
  }
}
