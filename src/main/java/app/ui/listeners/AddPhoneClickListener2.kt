/*
 * On tap, appends a blank Phones entry to the shared signatureDataEntity's phones list, creating
 * the list when it is null. It then asks the activity to insert a phone row for that new last
 * entry at the tapped row's index in the scroll content.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.ui.activities.ESCProblemActivity

class AddPhoneClickListener2(private val activity: ESCProblemActivity): View.OnClickListener {
    override fun onClick(view: View) {
        val content = ESCProblemActivity.getScrollContent(activity)
        val index = content.indexOfChild(view.parent as View)
        if (ESCProblemActivity.signatureDataEntity?.phones == null) {
            ESCProblemActivity.signatureDataEntity?.phones = ArrayList()
        }
        ESCProblemActivity.signatureDataEntity?.phones?.add(Phones("",""))
        activity.addPhoneRow(ESCProblemActivity.signatureDataEntity?.phones!![ESCProblemActivity.signatureDataEntity?.phones?.size!!-1], index)
    }
}
