/*
 * Stateless shared listener: any button dismisses the dialog it belongs to.
 */
package app.ui.listeners

import android.content.DialogInterface

object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
