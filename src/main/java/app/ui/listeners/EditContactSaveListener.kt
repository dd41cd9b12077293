/*
 * Save button of the edit-contact dialog. It dismisses the dialog and, if EditContactActivity's
 * shared contact field is set, launches UpdateContactInDeviceCoroutine for it.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.viewmodel.UpdateContactInDeviceCoroutine
import com.fenratix.cleanup.ui.activities.EditContactActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditContactSaveListener(val activity: EditContactActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if(EditContactActivity.contact!=null){
            val viewModel = activity.viewModel
            // GlobalScope ties the job to no activity or view model, so it keeps running after the
            // screen closes.
            GlobalScope.launch(block = UpdateContactInDeviceCoroutine(viewModel, EditContactActivity.contact!!, null))
        }
    }
}
