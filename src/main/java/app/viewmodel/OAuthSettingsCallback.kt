package app.viewmodel

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.OAuthSettingsResponse

class OAuthSettingsCallback(private val viewModel: OAuthSettingsViewModel) :
    ResultCallback<OAuthSettingsResponse> {

    override fun onSuccess(data: OAuthSettingsResponse) {
        // Every outcome clears isLoading before reporting.
        viewModel.isLoading.i(false)
        viewModel.oAuthSettings.i(data)
    }

    override fun onFailure(s: String?) {
        viewModel.isLoading.i(false)
        viewModel.error.j("Internal Error Occurred")
    }

    override fun onError(s: String?) {
        viewModel.isLoading.i(false)
        // A "401" goes to statusMessage; any other message, or a fallback text when null, goes to
        // error.
        if (s == "401") viewModel.statusMessage.j(s!!) else viewModel.error.j(
            s ?: "Something Went Wrong"
        )
    }


}
