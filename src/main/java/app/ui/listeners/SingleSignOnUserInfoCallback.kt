/*
 * Handles the Google user-info reply during sign-on. On success, the email's domain goes to
 * getDomainShortCode with an SsoTokenCallback. On failure or error, a snackbar is shown and the
 * activity finishes with an error.
 */
package app.ui.listeners

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.GoogleUSerInfo
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import net.openid.appauth.TokenResponse

class SingleSignOnUserInfoCallback(
    val activity: SingleSignOnLoginActivity,
    val tokenResponse: TokenResponse
) : ResultCallback<GoogleUSerInfo> {
    override fun onSuccess(data: GoogleUSerInfo) {
        val email = data.email?.split("@")?.get(1)
        if (email != null) {
            activity.apiManager.getDomainShortCode(email, SsoTokenCallback(activity, tokenResponse))
        }
    }

    override fun onFailure(message: String?) {
        activity.showSnackbar(
            activity.activitySingleSignOnBinding.mainLayout,
            "Internal Error Occurred googleUserInfo",
            null,
            null
        )
        activity.finishWithError()
    }

    /**
     * Unlike onFailure, this shows the server's message when there is one.
     */
    override fun onError(message: String?) {
        activity.showSnackbar(
            activity.activitySingleSignOnBinding.mainLayout,
            message ?: "Something Went Wrong googleUserInfo",
            null,
            null
        )
        activity.finishWithError()
    }
}
