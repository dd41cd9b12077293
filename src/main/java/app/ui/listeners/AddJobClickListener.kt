/*
 * Keeps the edit screen to at most one organization. A click adds a blank Organization2 to the
 * shared EditContactActivity.organizations list, plus a row for it, unless one already exists.
 */
package app.ui.listeners

import android.view.View
import app.contact.model.Organization2
import com.fenratix.cleanup.ui.activities.EditContactActivity
import com.google.android.material.snackbar.Snackbar

class AddJobClickListener(private val activity: EditContactActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // organizations must already be non-null here, because the !! throws otherwise. With one
        // or more entries, the click only shows the snackbar and returns.
        if (EditContactActivity.organizations!!.size >= 1) {
            val snackbar = Snackbar.make(activity.binding.rootLayout,
                    "Already added.", Snackbar.LENGTH_LONG)
            snackbar.show()
            return
        }

        val scrollLL = activity.scrollContent
        val parentRootView = v.parent as View
        val indexOfPrev = scrollLL!!.indexOfChild(parentRootView)

        if (EditContactActivity.organizations == null)
            EditContactActivity.organizations = ArrayList()
        val lastOrg = Organization2("", "")
        EditContactActivity.organizations!!.add(lastOrg)
        activity.addOrganizationRow(EditContactActivity.organizations!![EditContactActivity.organizations!!.size - 1], indexOfPrev)
    }

}
