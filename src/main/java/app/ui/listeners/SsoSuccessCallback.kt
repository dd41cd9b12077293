/*
 * Completes an SSO sign-in once the user lookup succeeds. For a lookup that is not an ISP account,
 * it logs analytics events and, when finishOnResult is set, starts a contact-status upload and
 * stores the email, token and sign-in flags in PrefsStore. It then finishes the activity with
 * RESULT_OK after a delay of 3 seconds. Failures and errors are shown as snackbars, and an error
 * of "401" opens the relogin dialog instead.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import androidx.core.content.edit
import app.network.callback.ResultCallback
import app.prefs.PrefsStore
import app.network.settings.ItemActionHandler
import com.fenratix.cleanup.api.response.LookUpResponse
import com.fenratix.cleanup.api.response.UsersSSOOAuthResponse
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SsoSuccessCallback internal constructor(
    private val activity: SingleSignOnLoginActivity,
    private val ssoResponse: UsersSSOOAuthResponse?
) : ResultCallback<Any> {

    override fun onSuccess(baseModel: Any) {
        // The payload must be a LookUpResponse; any other type throws ClassCastException here.
        val userResponse = baseModel as LookUpResponse
        // The comparison with false is strict, so both null and true take the else branch and show
        // the business-email error.
        if (userResponse.isIsp == false) {
            // The "esc connected" event is logged only when registration and enableSigCapture are
            // both true.
            if (activity.registration) {
                if (activity.enableSigCapture) {
                    val bundle = HashMap<String, Any>()
                    bundle["type"] = activity.viewKey
                    activity.logEventWithParams("esc connected", bundle)
                }
            }
            val bundle = HashMap<String, Any>()
            // An empty actionType is reported as "new".
            bundle["type"] = if (activity.actionType.isEmpty()) "new" else activity.actionType
            bundle["state"] = "success"
            bundle["sso"] = "true"
            bundle["registration"] = activity.registration
            bundle["enablesigcapture"] = activity.enableSigCapture
            bundle["view"] = activity.viewKey
            activity.logEventWithParams("network authorization completed", bundle)

            val bundle1 = HashMap<String, Any>()
            bundle1["sso"] = "true"
            bundle1["enablesigcapture"] = activity.enableSigCapture
            bundle1["network"] = "msgraph"
            activity.logEventWithParams("onboarding login", bundle1)

            if (SingleSignOnLoginActivity.finishOnResult) {
                // The upload runs in GlobalScope, independent of the activity's lifecycle and
                // concurrently with the preference writes below.
                GlobalScope.launch {
                    uploadContactStatus(activity, this)
                }

                // The emails are stored only when ssoResponse carries one.
                ssoResponse?.email?.let { email ->
                    PrefsStore.saveSelectedEmail(
                        activity.applicationContext,
                        email.toString()
                    )
                    PrefsStore.saveMasterEmail(
                        activity.applicationContext,
                        email.toString()
                    )
                }

                PrefsStore.setBenefitsRemindLater(activity.applicationContext)

                // The token is stored only when the SSO response carries a non-null token.
                ssoResponse?.token?.let {
                    PrefsStore.saveToken(activity.applicationContext, it)
                }
                PrefsStore.getPrefs(activity.applicationContext).edit {
                    putBoolean("key_signedin_sso", true)
                }

                PrefsStore.setFirstTimeUploaded(activity.applicationContext, false)
            }

            // The Timer fires once after 3000 ms on its own background thread. Cancelling it
            // inside run ends that thread after this single task.
            val timer = Timer()
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        // pendingBack is set before finish, and the result carries an empty
                        // "title" extra.
                        ItemActionHandler.pendingBack = true
                        val resultIntent = Intent()
                        resultIntent.putExtra("title", "")
                        activity.setResult(Activity.RESULT_OK, resultIntent)
                        activity.finish()
                    }
                },
                3000
            )

        } else SingleSignOnLoginActivity.showBusinessEmailError(activity)
    }

    /**
     * A null message falls back to the fixed text.
     */
    override fun onFailure(message: String?) {
        activity.showSnackbar(
            activity.activitySingleSignOnBinding.mainLayout,
            message ?: "Something Went Wrong googleUserInfo", null, null
        )
    }

    /**
     * Only the exact string "401" opens the relogin dialog; any other message, including null,
     * goes to a snackbar.
     */
    override fun onError(message: String?) {
        if (message == "401") activity.showReloginDialog() else activity.showSnackbar(
            activity.activitySingleSignOnBinding.mainLayout,
            message ?: "Something Went Wrong googleUserInfo", null, null
        )
    }
}
