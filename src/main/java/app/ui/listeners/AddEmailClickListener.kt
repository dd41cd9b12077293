/*
 * Adds an email on tap by appending a blank Phones entry to the shared signature's emails list and
 * having the activity render a row for it.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.ui.activities.ESCProblemActivity

class AddEmailClickListener(private val activity: ESCProblemActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(ESCProblemActivity.Companion) {
            val addEmailLayout = getScrollContent(activity).indexOfChild(v?.parent as View)
            // When signatureDataEntity itself is null, these safe calls do nothing and no email is
            // added.
            if (signatureDataEntity?.emails == null) signatureDataEntity?.emails = ArrayList()
            val email = Phones("", "")
            signatureDataEntity?.emails?.add(email)
            // The last element is the entry appended just above.
            activity.addEmailRow(
                signatureDataEntity?.emails?.get(signatureDataEntity?.emails?.size!! - 1)!!,
                addEmailLayout
            )
        }
    }
}
