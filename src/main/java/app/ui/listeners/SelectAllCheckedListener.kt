package app.ui.listeners

import android.widget.CompoundButton
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity

class SelectAllCheckedListener(private val activity: FullPartialResultActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A true tag marks a change made in code. That single event is swallowed and the tag
        // reset, so the selection is not reapplied to every item.
        if (activity.binding.mSelectLayout.checkSelectAll.tag != true) {
            activity.viewModel.setAllSelected(isChecked)
            activity.refreshSelectionState()
        } else {
            activity.binding.mSelectLayout.checkSelectAll.tag = false
        }
    }
}
