/*
 * Shows a single sign-on screen that offers Google and Microsoft sign-in, fetches OAuth settings
 * when it opens and reacts to the view model's live data. onCreate injects dependencies, binds the
 * layout, builds the terms line with clickable spans, sends a signed settings request when the
 * network is up, then attaches four observers. Clicks reach the public onClick, which logs an
 * analytics event, sets SingleSignOnLoginActivity.finishOnResult and starts
 * SingleSignOnLoginActivity through one of two result launchers. The Google launcher judges
 * success by a token stored in shared preferences, the Microsoft launcher by the result code, and
 * both open EmailSignatureActivity and finish on success.
 */
package com.fenratix.cleanup.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.callback.OAuthSettingsResponseCallback
import app.base.BaseActivity
import app.databinding.SsoLayoutBinding
import app.network.di.ViewModelFactory
import app.ui.listeners.PrivacyPolicySpan
import app.ui.listeners.TermsOfUseSpan
import app.util.currentUnixTime
import app.util.hmacSha256
import app.util.isNetworkAvailable
import app.viewmodel.OAuthSettingsCallback
import app.viewmodel.OAuthSettingsViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.OAuthSettingsResponse
import com.fenratix.cleanup.api.response.Token
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.android.AndroidInjection
import javax.inject.Inject

class SingleSignOnActivity : BaseActivity() {

    /**
     * Assigned in onCreate and read by every observer and click handler, so none of them may run
     * before setContentView.
     */
    lateinit var activitySingleSignOnBinding: SsoLayoutBinding

    @Inject
    lateinit var viewModelFactory11: ViewModelFactory

    /**
     * Resolved on first access, which happens only after injection in onCreate; touching it
     * earlier throws because viewModelFactory11 is still uninitialised.
     */
    private val viewModel: OAuthSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory11).get(OAuthSettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate so viewModelFactory11 is set before anything,
        // including the lazy viewModel, reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Inflates the layout, sets it as content and returns the generated binding used for all
        // later view access.
        activitySingleSignOnBinding = DataBindingUtil.setContentView(this, R.layout.activity_single_sign_on)

        // Gives the layout's binding expressions access to this activity, such as its public
        // onClick.
        activitySingleSignOnBinding.activity = this

        activitySingleSignOnBinding.infoMsg3.apply {
            val message = SpannableStringBuilder(resources.getString(R.string.cs_login_info_msg_3))

            // The receiver append runs before the arguments are evaluated, so message.length
            // already includes the new text. If the message was 20 characters and terms is Terms,
            // the length becomes 26 and the span covers 21 to 26, the word without its leading
            // space.
            message.append(" ${resources.getString(R.string.terms)}").setSpan(
                TermsOfUseSpan(this@SingleSignOnActivity),
                message.length - resources.getString(R.string.terms).length,
                message.length,
                0
            )

            // Same pattern: only the joining word is coloured black, not the space in front of it.
            message.append(" ${resources.getString(R.string.and)}").setSpan(
                ForegroundColorSpan(Color.BLACK),
                message.length - resources.getString(R.string.and).length,
                message.length,
                0
            )

            message.append(" ${resources.getString(R.string.privacy_policy)}").setSpan(
                PrivacyPolicySpan(this@SingleSignOnActivity),
                message.length - resources.getString(R.string.privacy_policy).length,
                message.length,
                0
            )

            // LinkMovementMethod lets the clickable spans receive taps; without it the text still
            // renders but the links do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            setText(message, TextView.BufferType.SPANNABLE)
        }

        // Uses the isNetworkAvailable helper rather than isOnline; when it reports no network, the
        // settings request is skipped for this launch.
        if (isNetworkAvailable(this)) {
            val settingsViewModel = viewModel
            // The OAuth settings request is signed with an HMAC of the path and timestamp
            val timestamp = currentUnixTime()
            val hMac = hmacSha256("/settings/oauth", timestamp, "YOUR_API_SECRET")
            settingsViewModel.isLoading.postValue(true)
            val apiRequestManager = settingsViewModel.apiRequestManager
            val callback = OAuthSettingsCallback(settingsViewModel)
            val call = apiRequestManager.apiService.getOAuthSettings(hMac, timestamp)
            // Keeps a reference to the pending call on the request manager.
            apiRequestManager.call = call
            // Asynchronous; the response is handed to OAuthSettingsCallback, which holds the view
            // model.
            call?.enqueue(OAuthSettingsResponseCallback(callback))
        }

        // Observers are bound to this lifecycle: they receive values only while the activity is
        // started or resumed, get the latest value when they become active, and are removed on
        // destroy.
        viewModel.isLoadingLive.observe(this, isLoadingObserver)
        viewModel.oAuthSettingsLive.observe(this, oauthSettingsObserver)
        viewModel.errorLive.observe(this, messageObserver)
        viewModel.statusMessageLive.observe(this, refreshObserver)

    }

    /**
     * Property initializers run when the activity is constructed, so this and the other observer
     * fields exist before onCreate registers them, even though they are declared below it.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        activitySingleSignOnBinding.progress.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Block touches while loading
        if (isLoading) {
            window.setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE)
        } else {
            window.clearFlags(FLAG_NOT_TOUCHABLE)
        }
    }

    private val oauthSettingsObserver =
        Observer<OAuthSettingsResponse> { oauthSettingsResponse ->

            val prettyGson = GsonBuilder().setPrettyPrinting().create()

            // Serialises the response to indented JSON and stores it under key_oauth_setting_json,
            // then reads that key back and parses it again, with the parsed copy used only for the
            // log line.
            val myJson: String = prettyGson.toJson(oauthSettingsResponse)

            val sharedPreferences = getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)

            sharedPreferences.edit().apply {
                putString("key_oauth_setting_json", myJson)
                // apply writes to disk asynchronously, but the in-memory preferences update at
                // once, so the read just below sees the new string.
                apply()
            }


            val json: String? = sharedPreferences.getString("key_oauth_setting_json", null)
            val eps: OAuthSettingsResponse =
                Gson().fromJson(json.toString(), object : TypeToken<OAuthSettingsResponse?>() {}.type)

            Log.d("CUS", "getOAuthSettings - $eps")

        }

    /**
     * Shown only when the activity is resumed and the message has text; a null or empty error, or
     * one delivered while merely started, produces no snackbar.
     */
    private val messageObserver = Observer<String> { message ->
        if ((lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED
            && !message.isNullOrEmpty()
        ) {
            showSnackbar(activitySingleSignOnBinding.mainView, message, null, null)
        }
    }

    /**
     * The value itself is never read: any status message delivered while resumed opens the relogin
     * dialog.
     */
    private val refreshObserver = Observer<String?> {
        if ((lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
            showReloginDialog()
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed have no effect.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_close -> {
                onBackPressed()
            }
            // The Google and Microsoft branches differ only in the network name logged, the domain
            // type extra (1 for Google, 2 for Microsoft) and the launcher used.
            R.id.sso_option_google -> {
                if (isOnline(applicationContext)) {
                    logEventWithParams(
                        "network authorization started",
                        hashMapOf<String, Any>().apply {
                            this["type"] = "new"
                            this["sso"] = true
                            this["registration"] = true
                            this["enableSigCapture"] = true
                            this["view"] = "sso"
                            this["network"] = "gmail"
                        }
                    )

                    // Set before the intent is built and launched, so the flag is in place by the
                    // time that activity starts.
                    SingleSignOnLoginActivity.finishOnResult = true
                    val myIntent = Intent(this, SingleSignOnLoginActivity::class.java)
                    myIntent.putExtra(getString(R.string.view_key), "login")
                    myIntent.putExtra(getString(R.string.registration_key), true)
                    myIntent.putExtra(getString(R.string.domain_type), 1)
                    myIntent.putExtra(getString(R.string.esc_opt_value), true)

                    googleSignInLauncher.launch(myIntent)

                } else {
                    showSnackbar(
                        activitySingleSignOnBinding.mainView,
                        resources.getString(R.string.no_internet),
                        null,
                        null
                    )
                }

            }
            R.id.sso_option_microsoft -> {
                if (isOnline(applicationContext)) {
                    logEventWithParams(
                        "network authorization started",
                        hashMapOf<String, Any>().apply {
                            this["type"] = "new"
                            this["sso"] = true
                            this["registration"] = true
                            this["enableSigCapture"] = true
                            this["view"] = "sso"
                            this["network"] = "microsoft"
                        }
                    )

                    SingleSignOnLoginActivity.finishOnResult = true
                    val myIntent = Intent(this, SingleSignOnLoginActivity::class.java)
                    myIntent.putExtra(getString(R.string.view_key), "login")
                    myIntent.putExtra(getString(R.string.registration_key), true)
                    myIntent.putExtra(getString(R.string.domain_type), 2)
                    myIntent.putExtra(getString(R.string.esc_opt_value), true)

                    microsoftSignInLauncher.launch(myIntent)

                } else {
                    showSnackbar(
                        activitySingleSignOnBinding.mainView,
                        resources.getString(R.string.no_internet),
                        null,
                        null
                    )
                }
            }
            // Only logs a debug line; no sign-in starts for this option.
            R.id.ssoComingSoon -> {
                Log.d(getString(R.string.app_name), "ssoComingSoon")
            }
        }
    }

    // True when the active network uses cellular, Wi-Fi or Ethernet (or is connected on older APIs)
    private fun isOnline(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android 10 the check uses transport types, so a network whose only transport is,
        // for example, Bluetooth counts as offline; older versions rely on the deprecated
        // NetworkInfo connected state.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
    }

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. The result code is not read here; success is
     * decided from the stored token.
     */
    private val googleSignInLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        val gson = Gson()
        val json: String? = applicationContext
            .getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .getString("key_acc_token", null)
        // With no stored token, json is null, toString turns it into the text null, and Gson
        // parses that to a null Token, so the retry snackbar shows.
        val token: Token? =
            gson.fromJson(json.toString(), object : TypeToken<Token?>() {}.type)

        // A stored access token means the Google sign-in went through
        if (token != null) {
            showSnackbar(activitySingleSignOnBinding.mainView, "Login successfully using Google", null, null)
            // On success both launchers start periodic updates, open EmailSignatureActivity and
            // finish this screen, so back navigation does not return to it.
            startPeriodicUpdates()
            startActivity(Intent(this@SingleSignOnActivity, EmailSignatureActivity::class.java))
            finish()
        } else {
            showSnackbar(activitySingleSignOnBinding.mainView, "Please try again.", null, null)
        }
    }

    /**
     * Success here depends only on RESULT_OK; any other code, including a cancelled sign-in, shows
     * the retry message.
     */
    private val microsoftSignInLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showSnackbar(activitySingleSignOnBinding.mainView, "Login successfully using Microsoft", null, null)
            startPeriodicUpdates()
            startActivity(Intent(this@SingleSignOnActivity, EmailSignatureActivity::class.java))
            finish()
        } else {
            showSnackbar(activitySingleSignOnBinding.mainView, "Please try again.", null, null)
        }
    }

    companion object {
        const val defaultCode = 0
    }

}
