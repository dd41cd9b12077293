/*
 * Handles a tap on the add-address control by appending a blank Addresses entry to the shared
 * addressSig list and handing that entry to the activity to build an editable row.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.api.request.Addresses
import com.fenratix.cleanup.ui.activities.ESCProblemActivity

class AddAddressClickListener(private val activity: ESCProblemActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(ESCProblemActivity.Companion) {
            // The index of the tapped view's parent inside the scroll content is passed to
            // addAddressRow along with the new entry.
            val addAddressLayout = getScrollContent(activity).indexOfChild(v?.parent as View)
            // The list is created on first use, so the first tap starts from an empty list.
            if (addressSig == null) addressSig = ArrayList()
            addressSig?.add(Addresses("", "", "", "", "", "", ""))
            addressSig?.let { activity.addAddressRow(it[it.size - 1], addAddressLayout) }
        }
    }
}
