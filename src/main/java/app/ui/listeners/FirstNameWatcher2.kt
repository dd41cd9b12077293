/*
 * Text watcher that copies the field's final text into the first name of ESCProblemActivity's
 * companion signature data; when that data is null, the edit is dropped.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import com.fenratix.cleanup.ui.activities.ESCProblemActivity

class FirstNameWatcher2(private val activity: ESCProblemActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        ESCProblemActivity.signatureData?.firstName = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
