package app.permission.listener

import app.permission.core.ConfirmAction

interface Listener {
    fun onAction(confirm: ConfirmAction)
}
