package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import com.fenratix.cleanup.ui.activities.EditContactActivity

/**
 * Keeps the shared contact's first name in step with the watched field and refreshes the initials
 * after each edit.
 */
class FirstNameWatcher(val activity: EditContactActivity) : TextWatcher {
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
    // The safe call skips the write when there is no contact.
    EditContactActivity.contact?.firstName = s.toString()
    // Initials are refreshed even when the write was skipped.
    activity.updateInitials()
  }
}
