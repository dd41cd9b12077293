/*
 * Shows a web page inside an OtherActivity. newInstance packs a title and a URL into the
 * arguments, and onViewCreated reads them, sets the toolbar title and attaches a WebPageClient.
 * loadContentOrRetry then either loads the URL or shows a no-internet snackbar whose retry action
 * calls it again. The binding is created in onCreateView and must exist before the client is
 * attached, because WebPageClient reaches the progress bar through fragmentWebBinding.
 */
package app.export.csv

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.base.InsetsFragment
import app.databinding.WebViewProgressBinding
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.OtherActivity

class WebFragment : InsetsFragment() {
    companion object {
        val retryCode = 0
        /**
         * Arguments are the only way the title and URL reach the fragment; onViewCreated reads
         * them back under the keys title and url.
         */
        fun newInstance(title: String, url: String): WebFragment {
            val args = Bundle()
            args.putString("title", title)
            args.putString("url", url)
            val fragment = WebFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    lateinit var fragmentWebBinding: WebViewProgressBinding
    lateinit var mUrl            : String
    lateinit var mTitle          : String

    override fun onAttach(context: Context) {
        i0.l0(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentWebBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_web,
                container,
                false)
        return fragmentWebBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentWebBinding.viewModel = this

        // The defaults apply when a key is missing or maps to null, but the !! throws if the
        // fragment was created without an arguments bundle, so create it through newInstance.
        mTitle = arguments?.getString("title", resources.getString(R.string.app_name))!!
        mUrl = arguments?.getString("url", "https://play.google.com/store/apps/details?id=com.example.app")!!

        // The cast throws unless the host activity is an OtherActivity.
        val ac = (activity as OtherActivity)
        ac.configureToolbar(mTitle)
        fragmentWebBinding.web.webViewClient = WebViewClient()
        fragmentWebBinding.web.settings.javaScriptEnabled = true
        fragmentWebBinding.web.settings.setSupportZoom(true)

        fragmentWebBinding.web.webViewClient = WebPageClient(this)
        loadContentOrRetry()
    }

    /**
     * On Android Q and later the active network counts as connected only if it has a cellular,
     * Wi-Fi or Ethernet transport; older versions use NetworkInfo.isConnected. A detached fragment
     * or a missing active network yields false. For example, with Wi-Fi active the URL loads,
     * while in airplane mode the snackbar appears and each tap on retry repeats this check.
     */
    fun loadContentOrRetry() {
        val isConnected = activity?.let {
            val cm = (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                }
                else -> {
                    val activeNetwork = cm.activeNetworkInfo
                    activeNetwork?.isConnected ?: false
                }
            }
        } ?: false
        if(isConnected) {
            fragmentWebBinding.web.loadUrl(mUrl)
        } else {
            val activity = this.activity as OtherActivity
            activity.showSnackbar(
                    fragmentWebBinding.constraintLayout,
                    this.resources?.getString(R.string.no_internet)!!,
                    resources?.getString(R.string.retry),
                    View.OnClickListener { loadContentOrRetry() })
        }
    }
}
