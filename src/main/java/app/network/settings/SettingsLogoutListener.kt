/*
 * Handles a dialog's confirm button by dismissing the dialog, logging a settings action of logout,
 * and asking the server to end the session. The view model's loading flag goes on before the
 * request is built. The header comes from the stored account token, and the timestamp is whole UTC
 * epoch seconds. The call is saved on the api manager and enqueued through RawResponseCallback
 * wrapping an AccountLogoutCallback for the view model.
 */
package app.network.settings

import android.content.Context
import android.content.DialogInterface
import app.api.callback.RawResponseCallback
import app.prefs.TokenType
import app.viewmodel.AccountLogoutCallback
import com.fenratix.cleanup.api.response.Token
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone

/** logs the action and requests the logout  */
class SettingsLogoutListener(
        val settingsFragment: NetworkSettingsFragment

                            ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        settingsFragment.getNetworkActivity().logEventWithType(
                "settings action", "logout"
                                                         )
        val viewModel = settingsFragment.viewModel
        viewModel.loading.value = true
        // request time in seconds, UTC
        val timestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        val context = viewModel.context
        val token = Gson().fromJson<Token>(
                context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                        .getString("key_acc_token", null),
                TokenType().type
                                          )
        // The header is the fixed CB-API prefix, a space, then the parsed token's value.
        val hMac = "CB-API " + token?.value
        val apiManager = viewModel.apiManager
        val callback = AccountLogoutCallback(viewModel)
        val call = apiManager.apiService.logout(hMac, timestamp)
        // Kept on the shared manager before enqueue, the same way both delete listeners store
        // their calls.
        apiManager.logoutCall = call
        call?.enqueue(RawResponseCallback(callback))
    }
}
