package app.ui.listeners

import android.content.DialogInterface

object CloseDialogListener : DialogInterface.OnClickListener {
    /** The one instance, as Java-style callers name it. */
    val instance: CloseDialogListener get() = this

    /**
     * Stateless singleton that only dismisses the dialog.
     */
    override fun onClick(dialog: DialogInterface, p1: Int) {
        dialog.dismiss()
    }
}
