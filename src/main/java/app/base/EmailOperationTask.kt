/*
 * Runnable that requests the email operation endpoint for a signed-in user who has a usable
 * network. It sends the stored account token and a timestamp in seconds, and delivers the reply
 * through an EmailOperationResponseCallback that wraps the session view model. The sign-in flag
 * and the token both come from the cleanup_preferences file, and LogoutClickListener removes both
 * keys. When offline it shows the no-internet snackbar; when not signed in it does nothing.
 */
package app.base

import android.content.Context
import android.os.Build
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.api.callback.EmailOperationResponseCallback
import app.prefs.TokenType
import app.viewmodel.EmailOperationCallback
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.EmailOperationResponse
import com.fenratix.cleanup.api.response.Token
import com.google.gson.Gson
import retrofit2.Call
import java.util.Calendar
import java.util.TimeZone

class EmailOperationTask(val activity: BaseActivity) : Runnable {

    override fun run() {
        val prefs = activity.applicationContext.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        val signedIn = prefs.getBoolean("key_signedin_sso", false)
        if (signedIn) {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 29 and above, a network counts as connected only if it has a cellular, Wi-Fi
            // or Ethernet transport. Older versions fall back to the active NetworkInfo.
            val isNetworkConnected = if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected
            }
            if (isNetworkConnected) {
                // Integer division truncates the epoch milliseconds, so 1700000000987 ms becomes
                // 1700000000.
                val viewModel = activity.getSessionViewModel()
                // Request time in seconds since the epoch (UTC)
                val time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
                val context = viewModel.context
                val token: Token? = Gson().fromJson(
                    context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                        .getString("key_acc_token", null),
                    TokenType().type
                )
                // If no token string is stored, Gson yields null, and the header then ends in the
                // text null after the prefix.
                val hMac = "CB-API " + token?.value
                val repository = viewModel.repository
                val callback = EmailOperationCallback(viewModel)
                val call: Call<EmailOperationResponse>? = repository.apiService.getEmailOperation(hMac, time)
                // The call is stored on the repository before it is enqueued, so the repository
                // holds the pending request.
                repository.emailOperationCall = call
                call?.enqueue(EmailOperationResponseCallback(callback))
            } else {
                val window = activity.window.decorView.rootView
                activity.showSnackbar(window, activity.resources.getString(R.string.no_internet), null, null)
            }
        }
    }
}
