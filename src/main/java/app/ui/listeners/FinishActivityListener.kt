/*
 * Dialog button handler that finishes the sign-on screen, whichever button was pressed.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity

class FinishActivityListener(private val activity: SingleSignOnLoginActivity) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, p1: Int) {
            activity.finish()
    }
}
