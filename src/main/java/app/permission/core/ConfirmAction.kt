package app.permission.core

/**
 * The answer to a runtime-permission request, as the permission listeners receive it.
 */
interface ConfirmAction {
    fun isGranted(): Boolean
    fun isDenied(): Boolean
}
