/*
 * Scrolls the contact list to where a picked section letter starts.
 */
package app.ui.listeners

import com.fenratix.cleanup.ui.activities.ContactListActivity
import com.fenratix.cleanup.util.customviews.SectionPicker

class ContactSectionListener(val activity: ContactListActivity) :
  SectionPicker.SectionListener {
  override fun scrollToSection(section: String) {
    // The section is looked up by its first character's code, for example "B" gives 66. An empty
    // string throws here.
    val startCount = activity.viewModel.adapter.getPositionForSection(
      section[0].code
    )
    // -1 means no position was found for the section, so the list is left where it is.
    if (startCount != -1) {
      val llm = activity.layoutManager
      llm.scrollToPositionWithOffset(startCount, 0)
    }
  }
}
