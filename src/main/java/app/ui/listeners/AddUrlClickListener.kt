/*
 * Works like the phone listener but for websites: each tap appends a blank Phones entry to
 * signatureDataEntity.url, creating the list when it is null. It then inserts a website row bound
 * to that new entry at the tapped row's position.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.ui.activities.ESCProblemActivity

class AddUrlClickListener(private val activity: ESCProblemActivity): View.OnClickListener {
    override fun onClick(view: View) {
        val content = ESCProblemActivity.getScrollContent(activity)
        val index = content.indexOfChild(view.parent as View)
        if (ESCProblemActivity.signatureDataEntity?.url == null) {
            ESCProblemActivity.signatureDataEntity?.url = ArrayList()
        }
        ESCProblemActivity.signatureDataEntity?.url?.add(Phones("",""))
        activity.addWebsiteRow(ESCProblemActivity.signatureDataEntity?.url!![ESCProblemActivity.signatureDataEntity?.url?.size!!-1], index)
    }
}
