package app.permission.listener

import app.permission.core.ConfirmAction

interface EventListener {
    fun onEvent(confirm: ConfirmAction)
}
