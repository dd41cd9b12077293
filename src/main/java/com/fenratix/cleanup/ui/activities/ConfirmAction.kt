package com.fenratix.cleanup.ui.activities

/**
 * A confirmation whose callback runs when a dialog button is pressed (HandlerCancelListener).
 */
class ConfirmAction(val callback: Callback) {
    fun interface Callback {
        fun onAction()
    }
}
