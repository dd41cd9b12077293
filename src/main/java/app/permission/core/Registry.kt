package app.permission.core

import app.permission.listener.EventListener

/**
 * A runtime-permission request: PermissionBuilder registers it and adds the listeners that get its answer.
 */
interface Registry {
    val listeners: MutableList<EventListener>
    fun register()
}
