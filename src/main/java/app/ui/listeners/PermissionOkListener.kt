/*
 * Ignores the dialog and the button index; a click only calls a() on the request's a.
 */
package app.ui.listeners

import android.content.DialogInterface
import b.f.c.a.b_2

internal class PermissionOkListener(val permissionRequest: b_2) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        permissionRequest.a.a()
    }
}
