/*
 * Forwards each checked-state change of a CompoundButton to the EmailSignatureActivity view model,
 * passing only the new boolean and ignoring which button changed.
 */
package app.ui.listeners

import android.widget.CompoundButton
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity

class EmailSignatureCheckedListener(private val activity: EmailSignatureActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.viewModel.setChecked(isChecked)
    }
}
