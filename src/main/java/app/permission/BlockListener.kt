/*
 * Adapts a lambda to EventListener and passes a ConfirmAction on only when isGranted or isDenied
 * returns true; any other event is dropped.
 */
package app.permission

import app.permission.core.ConfirmAction
import app.permission.listener.EventListener

class BlockListener(private val block: (ConfirmAction) -> Unit) : EventListener {
    override fun onEvent(confirm: ConfirmAction) {
        if (confirm.isGranted() || confirm.isDenied())
            block(confirm)
    }
}
