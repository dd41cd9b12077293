/*
 * Dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package com.fenratix.cleanup.ui.activities

import android.content.DialogInterface

object DialogDismissListener:DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, position: Int) {
        dialog.dismiss()
    }
}
