package app.network.settings

import android.content.DialogInterface

/** just dismiss the confirm dialog  */
object DismissConfirmListener : DialogInterface.OnClickListener {
    /**
     * Closes the confirm dialog, whichever button was pressed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
