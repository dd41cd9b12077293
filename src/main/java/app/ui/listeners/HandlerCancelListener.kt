package app.ui.listeners

import android.content.DialogInterface
import com.fenratix.cleanup.ui.activities.ConfirmAction

/**
 * Dialog button handler that runs the action handler's callback, ignoring the dialog and which
 * button was pressed.
 */
class HandlerCancelListener(val handler: ConfirmAction) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    handler.callback.onAction()
  }
}
