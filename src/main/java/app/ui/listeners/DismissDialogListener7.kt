package app.ui.listeners

import android.content.DialogInterface

/**
 * Stateless singleton that only dismisses the dialog, whatever button was pressed.
 */
object DismissDialogListener7 : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, p1: Int) {
        dialog.dismiss()
    }
}
