/*
 * Dialog button handler that finishes the sign-on screen only when built with finishOnClick true;
 * otherwise the click does nothing.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity

class FinishOnClickListener(private val activity: SingleSignOnLoginActivity, private val finishOnClick: Boolean) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, p1: Int) {
        if (finishOnClick) activity.finish()
    }
}
