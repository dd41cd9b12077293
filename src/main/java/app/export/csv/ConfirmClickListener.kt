/*
 * Dialog button listener that, for any button, runs the action held by its ConfirmAction.
 */
package app.export.csv

import android.content.DialogInterface
import dialogs.ConfirmAction

class ConfirmClickListener(val callback: ConfirmAction): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.action.run()
    }
}
