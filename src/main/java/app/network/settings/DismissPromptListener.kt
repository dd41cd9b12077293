/*
 * Closes the dialog on any button, ignoring which one.
 */
package app.network.settings

import android.content.DialogInterface

object DismissPromptListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
