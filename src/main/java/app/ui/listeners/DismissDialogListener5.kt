/*
 * A singleton dialog button listener that dismisses the dialog whichever button is pressed.
 */
package app.ui.listeners

import android.content.DialogInterface

object DismissDialogListener5: DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
