/*
 * Reacts to changes of the select-all checkbox by pushing the new state to the view model and
 * entering or leaving selection mode.
 */
package app.ui.listeners

import android.widget.CompoundButton
import com.fenratix.cleanup.ui.activities.ContactListActivity

class ContactCheckListener(val activity: ContactListActivity) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    val checkSelectAll = ContactListActivity.requireBinding(activity).selectLayout.checkSelectAll
    // A tag of true marks a change to skip. Resetting it to false means only that one change is
    // ignored.
    if (checkSelectAll.tag != true) {
      activity.viewModel.setSelectAll(isChecked)
      if (isChecked) activity.enterSelectionMode() else activity.exitSelectionMode()
    } else {
      checkSelectAll.tag = false
    }
  }
}
