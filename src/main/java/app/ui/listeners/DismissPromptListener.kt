/*
 * Closes the dialog whose button was clicked and does nothing else.
 */
package app.ui.listeners

import android.content.DialogInterface

object DismissPromptListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
