/*
 * Handles the result of an SSO OAuth request for the single sign-on login screen. When isSsoFlow
 * is set, success logs analytics events and starts a background update of contact upload status.
 * It then stores the returned email, token and sign-in flag in preferences and runs
 * FinishAfterDelayTask2 three seconds later on a Timer thread. Otherwise success passes the email
 * domain to escRepository.checkDomain with an SsoSuccessCallback. Failures show an
 * account-already-connected alert and log a failure event, but an error of "401" shows a relogin
 * dialog instead.
 */
package app.ui.listeners

import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.UsersSSOOAuthResponse
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import app.network.callback.ResultCallback
import app.prefs.PrefsStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class SsoLoginCallback(
    val activity: SingleSignOnLoginActivity,
    private val isCbGmailApp: Boolean,
    private val isSsoFlow: Boolean,
) : ResultCallback<UsersSSOOAuthResponse> {
    override fun onSuccess(data: UsersSSOOAuthResponse) {
        if (isSsoFlow) {

            if (activity.registration && activity.enableSigCapture) {
                activity.logEventWithParams("esc connected",
                    hashMapOf(Pair("type", activity.viewKey)))
            }

            // An empty actionType is reported as type new; for example, "" logs new and "edit"
            // logs edit.
            activity.logEventWithParams("network authorization completed",
                hashMapOf(Pair("type",
                    activity.actionType.ifEmpty { "new" }),
                    Pair("state", "success"),
                    Pair("sso", "true"),
                    Pair("registration", activity.registration),
                    Pair("enablesigcapture", activity.enableSigCapture),
                    Pair("view", activity.viewKey)))

            activity.logEventWithParams("onboarding login",
                hashMapOf(Pair("sso", "true"),
                    Pair("enablesigcapture", activity.enableSigCapture),
                    Pair("network", "gmail")))
            // GlobalScope is not tied to the activity, so the status update can keep running after
            // the activity finishes.
            GlobalScope.launch {
                uploadContactStatus(activity, this)
            }
            // The same address becomes both the selected and the master email, and toString turns
            // a null email into the text null.
            PrefsStore.saveSelectedEmail(activity.applicationContext, data.email.toString())
            PrefsStore.saveMasterEmail(activity.applicationContext, data.email.toString())
            PrefsStore.setBenefitsRemindLater(activity.applicationContext)
            // With a null token, saveToken is not called, so this callback leaves whatever token
            // was already stored.
            data.token?.let {
                PrefsStore.saveToken(activity.applicationContext, it)
            }
            val prefs = PrefsStore.getPrefs(activity.applicationContext).edit()
            prefs.putBoolean("key_signedin_sso", true)
            prefs.apply()
            PrefsStore.setFirstTimeUploaded(activity.applicationContext, false)
            // FinishAfterDelayTask2 runs on the Timer's own thread after 3000 ms.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling the timer from inside its only task makes this the last run, so
                    // the timer's thread can end.
                    timer.cancel()
                    FinishAfterDelayTask2(this@SsoLoginCallback).run()
                }
            }, 3000)
        } else {
            activity.escRepository.checkDomain(
                data.email?.split("@")?.get(1).toString(),
                SsoSuccessCallback(activity, data)
            )
        }
    }

    override fun onFailure(msg: String?) {
        SingleSignOnLoginActivity.showAccountAlreadyConnected(activity, msg.toString())
        activity.logEventWithParams("network authorization completed",
            hashMapOf(Pair("type",
                activity.actionType.ifEmpty { "new" }),
                Pair("state", "failure"),
                Pair("sso", "true"),
                Pair("registration", activity.registration),
                Pair("enablesigcapture", activity.enableSigCapture),
                Pair("view", activity.viewKey),
                Pair("error", msg)))
    }

    override fun onError(msg: String?) {
        // The message is compared as text, so only the exact string 401 leads to the relogin
        // dialog.
        if (msg == "401") {
            activity.showReloginDialog()
        } else {
            // isCbGmailApp only chooses between the Gmail and Microsoft alert texts; the logged
            // error is still the raw msg.
            val errorMessage = activity.getString(
                if (isCbGmailApp) R.string.cs_connect_different_gmail else R.string.cs_connect_different_microsoft
            )
            SingleSignOnLoginActivity.showAccountAlreadyConnected(activity, errorMessage)
            activity.logEventWithParams("network authorization completed",
                hashMapOf(Pair("type",
                    activity.actionType.ifEmpty { "new" }),
                    Pair("state", "failure"),
                    Pair("sso", "true"),
                    Pair("registration", activity.registration),
                    Pair("enablesigcapture", activity.enableSigCapture),
                    Pair("view", activity.viewKey),
                    Pair("error", msg)))
        }
    }
}
