/*
 * Dialog button handler that only dismisses the dialog, whatever button was pressed.
 */
package app.ui.listeners

import android.content.DialogInterface

object DismissAlertListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
