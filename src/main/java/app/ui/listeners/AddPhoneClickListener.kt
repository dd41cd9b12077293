/*
 * Appends a blank PhoneNumber to the phoneNumbers of the shared EditContactActivity.contact,
 * creating the list when it is null. It then has the activity add a row for it at the position of
 * the tapped button's parent.
 */
package app.ui.listeners

import android.view.View
import app.contact.model.PhoneNumber
import com.fenratix.cleanup.ui.activities.EditContactActivity

class AddPhoneClickListener(private val activity: EditContactActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val scrollLL = activity.scrollContent
        val parentRootView = v.parent as View
        val indexOfPrev = scrollLL!!.indexOfChild(parentRootView)

        // When contact itself is null, both safe calls do nothing and the !! below throws.
        if (EditContactActivity.contact?.phoneNumbers == null)
            EditContactActivity.contact?.phoneNumbers = ArrayList()

        val newPhone = PhoneNumber("", 0, p.q.g0.a.m(0), "")
        EditContactActivity.contact?.phoneNumbers!!.add(newPhone)
        activity.addPhoneRow(EditContactActivity.contact?.phoneNumbers!![EditContactActivity.contact?.phoneNumbers!!.size - 1], indexOfPrev)
    }

}
