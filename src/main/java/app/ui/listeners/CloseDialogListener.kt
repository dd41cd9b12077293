package app.ui.listeners

import android.content.DialogInterface

object CloseDialogListener : DialogInterface.OnClickListener {

    /**
     * Stateless singleton that only dismisses the dialog.
     */
    override fun onClick(dialog: DialogInterface, p1: Int) {
        dialog.dismiss()
    }
}
