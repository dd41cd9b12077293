/*
 * Closes the dialog on any button press; the button index is ignored.
 */
package app.network.settings

import android.content.DialogInterface

/** dismisses the dialog  */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
