/*
 * Adds a blank Job, with an empty Org, to the shared jobs list when tapped and asks the activity
 * to render it as a company row.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.api.response.Job
import com.fenratix.cleanup.api.response.Org
import com.fenratix.cleanup.ui.activities.ESCProblemActivity

class AddJobClickListener2(private val activity: ESCProblemActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(ESCProblemActivity.Companion) {
            // The position passed to addCompanyRow is the index of the tapped view's parent within
            // the scroll content.
            val addJobLayout = getScrollContent(activity).indexOfChild(v?.parent as View)
            // The list is created lazily on the first tap.
            if (jobs == null) jobs = ArrayList()
            jobs?.add(Job(Org("", "", false), ""))
            jobs?.let { activity.addCompanyRow(it[it.size - 1], addJobLayout) }
        }
    }
}
