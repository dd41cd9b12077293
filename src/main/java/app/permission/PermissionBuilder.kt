/*
 * Wraps a Registry and calls its register method once, at construction. addListener wraps a lambda
 * in a BlockListener, appends it to the registry's listeners and returns this for chaining.
 */
package app.permission

import app.permission.core.ConfirmAction
import app.permission.core.Registry

class PermissionBuilder(@JvmField var runtimePermission: Registry) {
    init {
        runtimePermission.register()
    }

    fun addListener(block: (ConfirmAction) -> Unit): PermissionBuilder {
        runtimePermission.listeners.add(BlockListener(block))
        return this
    }
}
