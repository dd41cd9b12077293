/*
 * Runnable that fetches suggestions for a signed-in user who is online. It authenticates with the
 * stored account token and a seconds timestamp, and passes the reply to a
 * SuggestionsResponseCallback wrapping the session view model. It reads the same
 * cleanup_preferences keys that logout removes. Offline, it shows the no-internet snackbar; signed
 * out, it returns without doing anything.
 */
package app.base

import android.content.Context
import android.os.Build
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.api.callback.SuggestionsResponseCallback
import app.prefs.TokenType
import app.viewmodel.SuggestionsCallback
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.SuggestionsResponse
import com.fenratix.cleanup.api.response.Token
import com.google.gson.Gson
import retrofit2.Call
import java.util.Calendar
import java.util.TimeZone

class SuggestionsTask(val activity: BaseActivity) : Runnable {

    override fun run() {
        val prefs = activity.applicationContext.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        val signedIn = prefs.getBoolean("key_signedin_sso", false)
        if (signedIn) {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29, only a network with a cellular, Wi-Fi or Ethernet transport counts as
            // connected. Earlier versions check whether the active NetworkInfo is connected.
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
                // The timestamp truncates milliseconds, so 1700000000987 ms becomes 1700000000
                // seconds.
                val viewModel = activity.getSessionViewModel()
                // Request time in seconds since the epoch (UTC)
                val time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
                val context = viewModel.context
                val token: Token? = Gson().fromJson(
                    context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                        .getString("key_acc_token", null),
                    TokenType().type
                )
                // A missing token string makes Gson return null, which leaves the text null after
                // the prefix in the header.
                val hMac = "CB-API " + token?.value
                val repository = viewModel.repository
                val callback = SuggestionsCallback(viewModel)
                val call: Call<SuggestionsResponse>? = repository.apiService.getSuggestions(hMac, time)
                // The repository keeps this call before it is enqueued, so the repository holds
                // the in-flight request.
                repository.suggestionsCall = call
                call?.enqueue(SuggestionsResponseCallback(callback))
            } else {
                val window = activity.window.decorView.rootView
                activity.showSnackbar(window, activity.resources.getString(R.string.no_internet), null, null)
            }
        }
    }
}
