/*
 * Ignores which button was pressed and forwards every click to owner.a.a().
 */
package app.ui.listeners

import android.content.DialogInterface
import b.f.c.a.b_2

class ConfirmDialogListener(private val owner: b_2): DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.a.a()
    }
}
