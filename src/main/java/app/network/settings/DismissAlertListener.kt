package app.network.settings

import android.content.DialogInterface

/** simply dismisses the alert dialog  */
object DismissAlertListener : DialogInterface.OnClickListener {
    /**
     * Closes the alert dialog and takes no other action.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
