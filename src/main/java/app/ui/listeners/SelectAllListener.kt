package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.ContactListActivity

/**
 * Click handler that flips the select-all checkbox and applies the new state. It pushes the state
 * to the view model and enters or leaves selection mode to match.
 */
class SelectAllListener(val activity: ContactListActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    val checkSelectAll = ContactListActivity.requireBinding(activity).selectLayout.checkSelectAll
    // The new state is the opposite of the current one, so a checked box becomes unchecked.
    val isChecked = !checkSelectAll.isChecked
    checkSelectAll.isChecked = isChecked
    activity.viewModel.setSelectAll(isChecked)
    if (isChecked) activity.enterSelectionMode() else activity.exitSelectionMode()
  }
}
