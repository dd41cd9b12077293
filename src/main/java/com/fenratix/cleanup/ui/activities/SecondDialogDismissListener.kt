/*
 * Dismisses its dialog on click in the same way as DialogDismissListener, ignoring which button
 * was pressed.
 */
package com.fenratix.cleanup.ui.activities

import android.content.DialogInterface

object SecondDialogDismissListener:DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, position: Int) {
        dialog.dismiss()
    }
}
