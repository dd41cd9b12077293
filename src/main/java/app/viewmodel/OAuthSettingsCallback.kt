/*
 * Feeds an OAuth settings request result into the view model: each outcome clears isLoading,
 * success stores the response and errors post a message. Its setValue calls need delivery on the
 * main thread.
 */
package app.viewmodel

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.OAuthSettingsResponse

class OAuthSettingsCallback(private val viewModel: OAuthSettingsViewModel) :
    ResultCallback<OAuthSettingsResponse> {

    override fun onSuccess(data: OAuthSettingsResponse) {
        viewModel.isLoading.setValue(false)
        viewModel.oAuthSettings.setValue(data)
    }

    override fun onFailure(s: String?) {
        viewModel.isLoading.setValue(false)
        viewModel.error.postValue("Internal Error Occurred")
    }

    override fun onError(s: String?) {
        viewModel.isLoading.setValue(false)
        // A "401" message goes to statusMessage instead of error; a null message becomes the
        // fallback text.
        if (s == "401") viewModel.statusMessage.postValue(s!!) else viewModel.error.postValue(
            s ?: "Something Went Wrong"
        )
    }


}
