/*
 * Click handler on the initial sign-in screen that moves on to single sign-on only when the device
 * has a usable network. Otherwise it shows a "no internet" snackbar. The connectivity check uses
 * NetworkCapabilities on API 29 and above and the older NetworkInfo elsewhere.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.SignInInitialActivity
import com.fenratix.cleanup.ui.activities.SingleSignOnActivity

class ConnectivityCheckListener(val activity: SignInInitialActivity) :
  View.OnClickListener {
  override fun onClick(v: View) {
    // Stays false when there is no context, no active network or no capabilities.
    var isConnected = false
    val context = activity.applicationContext
    if (context != null) {
      val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Only cellular, Wi-Fi and Ethernet transports count, so a network that reports none of
        // these reads as offline.
        val ani = cm.getNetworkCapabilities(cm.activeNetwork)
        if (ani != null) {
          isConnected = (ani.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
              || ani.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
              || ani.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
      } else {
        // Before API 29, the older active-network query decides by its own connected flag.
        val ani = cm.activeNetworkInfo
        if (ani != null) {
          isConnected = ani.isConnected
        }
      }
    }
    if (isConnected) {
      activity.logEventWithType("onboarding action", "started")
      activity.startActivity(Intent(activity, SingleSignOnActivity::class.java))
      // Finishing here means back from single sign-on does not return to this screen.
      activity.finish()
    } else {
      activity.showSnackbar(
        activity.activityEmailSignatureBinding.coordinator,
        activity.resources.getString(R.string.no_internet),
        null,
        null
      )
    }
  }
}
