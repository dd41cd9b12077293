/*
 * Dialog button handler that ends the sign-on screen as cancelled and returns the error message,
 * which may be null, under the "error" extra of the result intent.
 */
package app.ui.listeners

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity

class ErrorResultListener(private val activity: SingleSignOnLoginActivity, private val errorMessage: String?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, p1: Int) {
        val resultIntent = Intent()
        resultIntent.putExtra("error", errorMessage)
        activity.setResult(Activity.RESULT_CANCELED, resultIntent)
        activity.finish()
    }
}
