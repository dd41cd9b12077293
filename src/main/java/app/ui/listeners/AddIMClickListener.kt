/*
 * Appends a blank IM to the shared EditContactActivity.ims list, creating the list when it is
 * null. It then has the activity add a row for that IM at the position of the tapped button's
 * parent in scrollContent.
 */
package app.ui.listeners

import android.view.View
import app.contact.model.IM
import com.fenratix.cleanup.ui.activities.EditContactActivity

class AddIMClickListener(private val activity: EditContactActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val scrollLL = activity.scrollContent
        val parentRootView = v.parent as View
        val indexOfPrev = scrollLL!!.indexOfChild(parentRootView)

        if (EditContactActivity.ims == null)
            EditContactActivity.ims = ArrayList()

        val newIm = IM("", 0, "")
        EditContactActivity.ims!!.add(newIm)
        activity.addImRow(EditContactActivity.ims!![EditContactActivity.ims!!.size - 1], indexOfPrev)
    }

}
