package app.ui.listeners

import android.content.DialogInterface

/**
 * Stateless button handler that only dismisses, shared as one instance.
 */
object DismissAlertListener : DialogInterface.OnClickListener{
    /** The one instance, as Java-style callers name it. */
    val instance: DismissAlertListener get() = this
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
