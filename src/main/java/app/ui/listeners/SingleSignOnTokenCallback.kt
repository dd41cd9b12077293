/*
 * Receives the result of the AppAuth token exchange. A failure is logged as a "network
 * authorization completed" event with its details. On success with a non-empty server_code,
 * getFinishOnResult picks the next step. It either starts a Google user-info lookup, whose answer
 * goes to SingleSignOnUserInfoCallback, or passes the code to requestExtPrinOAuth.
 */
package app.ui.listeners

import android.content.Intent
import app.api.callback.GoogleUserInfoCallback
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import java.util.HashMap
import java.util.Locale
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

class SingleSignOnTokenCallback(
    val activity: SingleSignOnLoginActivity,
    val intent: Intent
) :
    AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(response: TokenResponse?, exception: AuthorizationException?) {
        // On failure only the event is logged. An empty actionType is logged as "new", and a null
        // exception message as an empty string.
        if(exception!=null){
            val map = HashMap<String, Any>()
            map["type"] = activity.actionType.ifEmpty { "new" }
            map["state"] = "failure"
            map["sso"] = "true"
            map["registration"] = intent.getBooleanExtra(activity.getString(R.string.registration_key), false)
            map["enablesigcapture"] = activity.enableSigCapture
            map["view"] = activity.viewKey
            map["network"] = "gmail"
            map["error"] = exception.message?.lowercase(Locale.getDefault()) ?: ""
            map["new user"] = false
            activity.logEventWithParams("network authorization completed", map)
        } else{
            // A response with a missing or empty server_code ends the callback with no event and
            // no UI change.
            if(response?.additionalParameters?.get("server_code")==null)
                return
            if(response.additionalParameters.get("server_code")!!.isEmpty()){
                return
            }
            if(SingleSignOnLoginActivity.getFinishOnResult()){
                // The id token goes in as a query parameter; a null idToken makes !! throw.
                val url = SingleSignOnLoginActivity.googleTokenInfoUrl + "?id_token=" + response.idToken!!
                val apiManager = activity.apiManager
                val callback = SingleSignOnUserInfoCallback(activity, response)
                val call = apiManager.apiService.getGoogleUserInfo(url)
                apiManager.currentCall = call
                call?.enqueue(GoogleUserInfoCallback(callback))
            } else {
                SingleSignOnLoginActivity.requestExtPrinOAuth(
                    activity, response.additionalParameters.get("server_code")!!, true, true
                )
            }

        }
    }

}
