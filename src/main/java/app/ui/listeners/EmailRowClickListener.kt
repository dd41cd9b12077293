/*
 * Click handler that adds a blank email to the contact being edited in EditContactActivity and
 * shows a row for it. The new row goes at the index that the clicked view's parent has within the
 * scroll content. contactDataEntity.emails is created first when null, so the append has a list to
 * add to.
 */
package app.ui.listeners

import android.view.View
import app.contact.model.Email2
import app.util2.CleanupUtils
import com.fenratix.cleanup.ui.activities.EditContactActivity

class EmailRowClickListener(private val activity: EditContactActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val scrollContent = EditContactActivity.getScrollContent(activity)
        val index = scrollContent.indexOfChild(v.parent as View)
        if (EditContactActivity.contactDataEntity?.emails == null) {
            EditContactActivity.contactDataEntity?.emails = ArrayList()
        }
        EditContactActivity.contactDataEntity?.emails?.add(Email2("", 0, CleanupUtils.getAddressTypeLabel(0)))
        activity.addEmailRow(
            EditContactActivity.contactDataEntity?.emails!![EditContactActivity.contactDataEntity?.emails!!.size - 1],
            index
        )
    }
}
