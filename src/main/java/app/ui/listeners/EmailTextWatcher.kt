package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import com.fenratix.cleanup.ui.activities.EditContactActivity

/**
 * Keeps the notes of the shared contact in step with the watched field. Only the after-change
 * callback does any work.
 */
class EmailTextWatcher(val activity: EditContactActivity) : TextWatcher {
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
    // Each edit overwrites the notes with the full text. If there is no contact, the write is
    // skipped.
    EditContactActivity.contact?.notes = s.toString()
  }
}
