package app.ui.listeners

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    /** The one instance, as Java-style callers name it. */
    val instance: CancelDialogListener get() = this

    /**
     * Stateless singleton that only dismisses the dialog, whatever button was pressed.
     */
    override fun onClick(dialog: DialogInterface, p1: Int) {
        dialog.dismiss()
    }
}
