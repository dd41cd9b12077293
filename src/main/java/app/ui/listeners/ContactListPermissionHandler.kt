/*
 * Function object invoked with a b_2. If b() is true, it fills the builder from h.a with the
 * allow-permission message, an OK action bound to PermissionOkListener and a Cancel action bound
 * to DismissDialogClickListener, then calls d(). Separately, if c() is true, it calls a().
 */
package app.ui.listeners

import b.f.c.a.b_2
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.ContactListActivity
import p.b.c.h

internal class ContactListPermissionHandler(private val activity: ContactListActivity) : (b_2) -> Unit {
    override fun invoke(permissionRequest: b_2) {
        if (permissionRequest.b()) {
            val builder = h.a(activity)
            builder.a.f = activity.resources.getString(R.string.allow_permission_to_access)
            builder.c(activity.resources.getString(R.string.ok), PermissionOkListener(permissionRequest))
            builder.b(activity.resources.getString(R.string.cancel), DismissDialogClickListener)
            builder.d()
        }
        if (permissionRequest.c()) {
            permissionRequest.a()
        }
    }
}
