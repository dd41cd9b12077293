/*
 * Dialog button handler that ends the sign-on screen through its finishWithError, whichever button
 * was pressed.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity

class RetryLoginListener(private val activity: SingleSignOnLoginActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finishWithError()
    }
}
