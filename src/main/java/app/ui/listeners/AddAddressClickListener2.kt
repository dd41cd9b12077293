/*
 * Adds a blank address to the contact held on EditContactActivity's companion, then hands it to
 * the activity's addAddressRow so it can be edited in the form.
 */
package app.ui.listeners

import android.view.View
import app.contact.model.Address2
import app.util2.CleanupUtils
import com.fenratix.cleanup.ui.activities.EditContactActivity

class AddAddressClickListener2(val activity: EditContactActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        val viewParent = v.parent as View
        // The position of the clicked view's parent inside the scroll content is passed on as the
        // row index.
        val index: Int = EditContactActivity.getScrollContent(activity).indexOfChild(viewParent)

        with(EditContactActivity) {
            if (contact?.addresses == null) {
                contact?.addresses = arrayListOf()
            }
            val address = Address2("", 0, CleanupUtils.getPhoneTypeLabel(0))
            contact?.addresses?.add(address)
            // The new address is read back as the last element of the list it was just appended
            // to.
            activity.addAddressRow(contact?.addresses!![contact?.addresses!!.size - 1], index)
        }
    }
}
