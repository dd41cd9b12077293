package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity

class SelectAllClickListener(private val activity: FullPartialResultActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Flips the checkbox state by hand, applies it to every item, and then redraws the
        // selection.
        val isChecked = !activity.binding.mSelectLayout.checkSelectAll.isChecked
        activity.binding.mSelectLayout.checkSelectAll.isChecked = isChecked
        activity.viewModel.setAllSelected(isChecked)
        activity.refreshSelectionState()
    }
}
