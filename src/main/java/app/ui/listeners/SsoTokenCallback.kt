/*
 * Runs after an SSO token exchange. For a lookup that is not an ISP account, it forwards the token
 * response's "server_code" parameter to one of two OAuth requests; otherwise it shows the
 * business-email error. Failures and errors are handled as in the other SSO callback.
 */
package app.ui.listeners

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.LookUpResponse
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import net.openid.appauth.TokenResponse

class SsoTokenCallback internal constructor(
    private val activity: SingleSignOnLoginActivity,
    private val tokenResponse: TokenResponse
) : ResultCallback<Any> {

    override fun onSuccess(baseModel: Any) {
        val userResponse = baseModel as LookUpResponse
        // Both null and true count as not eligible here.
        if (userResponse.isIsp == false) {
            // When finishOnResult is set, requestUsersSsoOAuth is called; otherwise
            // requestExtPrinOAuth is called. Both get the same code and two true flags. The !!
            // throws if the token response has no "server_code" parameter.
            if (SingleSignOnLoginActivity.finishOnResult) {
                SingleSignOnLoginActivity.requestUsersSsoOAuth(
                    activity, tokenResponse.additionalParameters["server_code"]!!,
                    true,
                    true
                )
            } else SingleSignOnLoginActivity.requestExtPrinOAuth(
                activity, tokenResponse.additionalParameters["server_code"]!!,
                true,
                true
            )
        } else SingleSignOnLoginActivity.showBusinessEmailError(activity)
    }

    override fun onFailure(message: String?) {
        activity.showSnackbar(
            activity.activitySingleSignOnBinding.mainLayout,
            message ?: "Something Went Wrong googleUserInfo", null, null
        )
    }

    /**
     * "401" opens the relogin dialog; anything else shows a snackbar.
     */
    override fun onError(message: String?) {
        if (message == "401") activity.showReloginDialog() else activity.showSnackbar(
            activity.activitySingleSignOnBinding.mainLayout,
            message ?: "Something Went Wrong googleUserInfo", null, null
        )
    }
}
