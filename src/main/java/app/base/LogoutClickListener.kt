/*
 * Dialog click handler that signs the user out. It removes the sign-in flag and the token from
 * preferences, clears account and session state, and restarts the app at HomeActivity in a fresh
 * task.
 */
package app.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity
import com.fenratix.cleanup.ui.activities.HomeActivity

class LogoutClickListener(val activity: BaseActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        EmailSignatureActivity.finishRequested = true
        val prefs =
            activity.applicationContext.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.remove("key_signedin_sso").apply()
        editor.remove("key_acc_token").apply()
        activity.clearAccountData()
        activity.resetSession()
        val intent = Intent(
            activity,
            HomeActivity::class.java
        )
        // CLEAR_TASK drops the existing back stack. NEW_TASK is needed because the activity is
        // started through the application context.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.applicationContext.startActivity(intent)
        activity.finish()
    }
}
