package app.ui.listeners

import android.content.DialogInterface

/**
 * Stateless singleton that only dismisses the dialog it is attached to.
 */
object DismissDialogListener3 : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }
}
