package app.ui.listeners

import android.content.DialogInterface

/**
 * Stateless singleton that only dismisses the dialog, whatever button was pressed.
 */
object DismissDialogListener7 : DialogInterface.OnClickListener {
    /** The one instance, as Java-style callers name it. */
    val instance: DismissDialogListener7 get() = this

    override fun onClick(dialog: DialogInterface, p1: Int) {
        dialog.dismiss()
    }
}
