/*
 * Empty listener, so its button only lets the dialog close.
 */
package app.contacts.sort

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
