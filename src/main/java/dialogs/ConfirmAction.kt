package dialogs

/**
 * A confirmation whose action runs when a dialog button is pressed (ConfirmClickListener).
 */
class ConfirmAction(val action: Runnable)
