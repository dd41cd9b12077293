/*
 * Adapts a lambda to the Listener interface, passing every ConfirmAction from onAction to it
 * unchanged.
 */
package app.permission

import app.permission.core.ConfirmAction
import app.permission.listener.Listener

class ActionListener(
        private val block: (ConfirmAction) -> Unit) : Listener {

    override fun onAction(confirm: ConfirmAction) {
        block(confirm)
    }
}
