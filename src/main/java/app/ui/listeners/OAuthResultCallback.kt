/*
 * Turns the outcome of an external OAuth request on the single sign-on screen into analytics
 * events and UI. On success it logs a completed authorization and an "esc connected" event, then
 * runs FinishSsoTask after a three-second delay to close the activity. On failure it shows the
 * already-connected alert and logs a failed authorization. An error string equal to the HTTP 401
 * code shows the relogin dialog and logs nothing; any other error behaves like a failure.
 */
package app.ui.listeners

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.ExtPrinOAuthResponse
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask

class OAuthResultCallback(val activity: SingleSignOnLoginActivity): ResultCallback<ExtPrinOAuthResponse> {
    override fun onSuccess(result: ExtPrinOAuthResponse) {
        result as ExtPrinOAuthResponse

        // actionType falls back to "new" when empty, and "new user" is always false in this event.
        activity.logEventWithParams("network authorization completed", hashMapOf(
                "type" to activity.actionType.ifEmpty { "new" },
                "state" to "success",
                "sso" to "true",
                "registration" to activity.registration,
                "enablesigcapture" to activity.enableSigCapture,
                "view" to activity.viewKey,
                "new user" to false))
        activity.logEventWithParams("esc connected", hashMapOf(
                "type" to activity.viewKey
        ))
        // A one-shot Timer; the task cancels it in finally so the timer thread ends even if
        // finishing throws.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    FinishSsoTask(this@OAuthResultCallback).run()
                } finally {
                    timer.cancel()
                }
            }
        }, 3000)
    }

    override fun onFailure(message: String?) {
        SingleSignOnLoginActivity.showAccountAlreadyConnected(activity, message.toString())
        // The error gets a fixed 409 prefix, so a message "taken" is logged as "409 taken".
        activity.logEventWithParams("network authorization completed", hashMapOf(
                "type" to activity.actionType.ifEmpty { "new" },
                "state" to "failure",
                "sso" to "true",
                "registration" to activity.registration,
                "enablesigcapture" to activity.enableSigCapture,
                "view" to activity.viewKey,
                "error" to "409 $message"
        ))
    }

    override fun onError(error: String?) {
        // Compares against the string "401"; any other text, including a null error that becomes
        // "null", shows the already-connected alert instead.
        if (error == HttpURLConnection.HTTP_UNAUTHORIZED.toString())
            activity.showReloginDialog()
        else {
            SingleSignOnLoginActivity.showAccountAlreadyConnected(activity, error.toString())
            activity.logEventWithParams("network authorization completed", hashMapOf(
                    "type" to activity.actionType.ifEmpty { "new" },
                    "state" to "failure",
                    "sso" to "true",
                    "registration" to activity.registration,
                    "enablesigcapture" to activity.enableSigCapture,
                    "view" to activity.viewKey,
                    "error" to error))
        }
    }
}
