/*
 * Keeps the adapter selection and the activity's selection mode in step with the select-all box:
 * checking selects every item and turns selection mode on, while unchecking clears both.
 */
package app.ui.listeners

import android.widget.CompoundButton
import com.fenratix.cleanup.ui.activities.BackupDetailActivity

class SelectAllCheckListener(private val activity: BackupDetailActivity): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        activity.viewModel.run {
            if (isChecked) adapter.selectAll()
            else adapter.deselectAll()
            activity.setSelectionMode(isChecked)
        }
    }
}
