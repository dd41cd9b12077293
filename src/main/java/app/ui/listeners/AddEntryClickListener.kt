/*
 * Appends a blank IM to the activity's static IMs list on each tap, creating the list if it is
 * null, and has the activity insert a messenger row for it where the tapped row sits.
 */
package app.ui.listeners

import android.view.View
import app.contact.model.IM
import com.fenratix.cleanup.ui.activities.ESCProblemActivity

class AddEntryClickListener(private val activity: ESCProblemActivity): View.OnClickListener {
    override fun onClick(view: View) {
        val content = ESCProblemActivity.getScrollContent(activity)
        val index = content.indexOfChild(view.parent as View)
        if (ESCProblemActivity.IMs == null) {
            ESCProblemActivity.IMs = ArrayList()
        }
        ESCProblemActivity.IMs!!.add(IM("", 0, ""))
        // The new row is bound to the element just added, which is the last one in the list.
        activity.addMessengerRow(ESCProblemActivity.IMs!![ESCProblemActivity.IMs!!.size-1], index)
    }
}
