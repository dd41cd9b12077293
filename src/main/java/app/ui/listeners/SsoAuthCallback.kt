/*
 * Handles the result of a sign-on request for SingleSignOnLoginActivity through its overrides a
 * and b. In a, a null result or an empty v shows a retry dialog and logs a failure with "authcode
 * empty". Otherwise v goes to one of two OAuth requests chosen by finishOnResult, and any
 * exception from that call gives the same retry dialog and a failure event. In b, an "Access
 * denied" exception shows a non-cancelable alert, any other exception finishes the activity, and
 * both cases log the outcome.
 */
package app.ui.listeners

import android.app.AlertDialog
import b.h.a.a.d
import b.h.a.a.o_2
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity

class SsoAuthCallback(private val activity: SingleSignOnLoginActivity): d{
    override fun a(r: Any?) {
        // The nullable cast lets a null result through to the empty check; a result of another
        // type throws ClassCastException here.
        val user = r as o_2?
        if (user == null || user.v.isEmpty()) {
            SingleSignOnLoginActivity.showRetryDialog(activity, R.string.account_already_connected_two, R.string.account_already_connected_two, true)
            activity.logEventWithParams("network authorization completed", hashMapOf(
                    "type" to activity.actionType.ifEmpty { "new" },
                    "state" to "failure",
                    "sso" to "true",
                    "registration" to activity.registration,
                    "enablesigcapture" to activity.enableSigCapture,
                    "view" to activity.viewKey,
                    "network" to "msgraph",
                    "error" to "authcode empty",
                    "new user" to false))
        } else
            try {
                // The static finishOnResult flag selects which OAuth request receives v.
                if(SingleSignOnLoginActivity.finishOnResult)
                    SingleSignOnLoginActivity.requestUsersSsoOAuth(activity, user.v, false, false)
                else SingleSignOnLoginActivity.requestExtPrinOAuth(activity, user.v, false, false)
            } catch (e: Exception) {
                SingleSignOnLoginActivity.showRetryDialog(activity, R.string.account_already_connected_two, R.string.account_already_connected_two, true)
                e.printStackTrace()
                val params = hashMapOf<String, Any?>(
                        "type" to activity.actionType.ifEmpty { "new" },
                        "state" to "failure",
                        "sso" to "true",
                        "registration" to activity.registration,
                        "enablesigcapture" to activity.enableSigCapture,
                        "view" to activity.viewKey,
                        "network" to "msgraph",
                        "new user" to false)
                // an exception may carry no message
                if (e.message != null) params["error"] = e.message!!.lowercase()
                activity.logEventWithParams("network authorization completed", params)
            }


    }

    override fun b(t: Exception) {
        // Only the exact message "Access denied" counts; a null or differently worded message
        // leads to finish().
        val access = t.message == "Access denied"
        if (access) {
            val message = t.message!!
            // Skips the dialog when the activity is already finishing, so no window is opened for
            // a closing activity.
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity).setPositiveButton(R.string.ok, FinishActivityListener(activity))
                        .setTitle(R.string.account_already_connected_two).setMessage(message).setCancelable(false)
                        .create().show()
            }
        }
        else activity.finish()
        t.printStackTrace()
        // state is "failure" for "Access denied" and "cancel" for any other exception, so a
        // message "User cancelled" logs "cancel" with error "user cancelled".
        val params = hashMapOf<String, Any?>(
                "type" to activity.actionType.ifEmpty { "new" },
                "state" to if (t.message == "Access denied") "failure" else "cancel",
                "sso" to "true",
                "registration" to activity.registration,
                "enablesigcapture" to activity.enableSigCapture,
                "view" to activity.viewKey,
                "network" to "msgraph",
                "new user" to false)
        if (t.message != null) params["error"] = t.message!!.lowercase()
        activity.logEventWithParams("network authorization completed", params)
    }
}
