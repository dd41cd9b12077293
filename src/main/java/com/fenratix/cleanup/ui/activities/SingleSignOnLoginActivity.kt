/*
 * Runs single sign-on for two providers chosen by an integer intent extra. With 1, it builds a
 * Google authorization request through AppAuth, passes the browser a PendingIntent that relaunches
 * this same activity, and finishes at once. With 2, it clears WebView cookies and submits a
 * Microsoft token request. When the activity is relaunched with redirect data, onStart turns the
 * Google response into a token exchange, or logs a cancel or failure event. The companion holds
 * the shared finishOnResult flag, the endpoint URLs read from system properties, the backend
 * requests made after sign-in, and the dialogs the callbacks show.
 */
package com.fenratix.cleanup.ui.activities

import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import androidx.databinding.DataBindingUtil

import app.api.callback.ExtPrinOAuthResponseCallback
import app.api.callback.UsersSsoOAuthResponseCallback
import app.base.BaseActivity
import app.databinding.SsoLoginBinding
import app.prefs.TokenType
import app.ui.listeners.ErrorResultListener
import app.ui.listeners.FinishOnClickListener
import app.ui.listeners.OAuthResultCallback
import app.ui.listeners.RetryLoginListener
import app.ui.listeners.SingleSignOnTokenCallback
import app.ui.listeners.SsoAuthCallback
import app.ui.listeners.SsoLoginCallback
import app.util.currentUnixTime
import app.util.getCountryCode
import app.util.hmacSha256

import b.h.a.a.a
import b.h.a.a.f
import b.h.a.a.g
import b.h.a.a.g0
import b.h.a.a.h
import b.h.a.a.i0
import b.h.a.a.j0
import b.h.a.a.k0
import b.h.a.a.l
import b.h.a.a.m

import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.request.ExtPriOAuthRequest
import com.fenratix.cleanup.api.request.UsersSSOOAuthRequest
import com.fenratix.cleanup.api.response.Items
import com.fenratix.cleanup.api.response.OAuthSettingsResponse
import com.fenratix.cleanup.api.response.Token

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.connectivity.ConnectionBuilder
import java.net.HttpURLConnection
import java.net.URL

/**
 * The fields are filled from the launching intent in onCreate, and several are copied back into
 * the relaunch intent so they survive the browser round trip.
 */
class SingleSignOnLoginActivity : BaseActivity() {

    lateinit var activitySingleSignOnBinding: SsoLoginBinding
    /**
     * Created through authorizationService each time it is needed and disposed right after the
     * request is handed off; onDestroy disposes it again.
     */
    var authService: AuthorizationService? = null
    /**
     * Set only in the provider-2 branch of onCreate; onActivityResult forwards every result to it
     * when it is non-null.
     */
    var authContext: g? = null
    var registration = false
    /**
     * Defaults to true when the esc_opt_value extra is absent, and is passed on unchanged in the
     * relaunch intent and the failure event.
     */
    var enableSigCapture = true
    var viewKey = ""
    /**
     * Stays empty unless the action extra is present; an empty value is logged as the type "new"
     * when Google sign-in fails.
     */
    var actionType = ""

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance in the process. When
         * true, the relaunch intent carries a context-type value instead of the email, and a
         * RESULT_OK for request 101 finishes the activity.
         */
        @JvmField
        var finishOnResult = false

        @JvmStatic
        fun getFinishOnResult(): Boolean = finishOnResult

        /** The static forms the sign-in callbacks call the dialogs by. */
        @JvmStatic @JvmName("retryDialog")
        fun showRetryDialog(activity: SingleSignOnLoginActivity, title: Int, message: Int, close: Boolean) =
            activity.showRetryDialog(title, message, close)

        @JvmStatic @JvmName("businessEmailError")
        fun showBusinessEmailError(activity: SingleSignOnLoginActivity) = activity.showBusinessEmailError()

        @JvmStatic @JvmName("accountAlreadyConnected")
        fun showAccountAlreadyConnected(activity: SingleSignOnLoginActivity, message: String) =
            activity.showAccountAlreadyConnected(message)

        /**
         * Set false by the account screen when it starts a reauthorization: the same flag as
         * finishOnResult (an added account, not a registration).
         */
        var pendingSingleLoginBack: Boolean
            get() = finishOnResult
            set(value) { finishOnResult = value }

        /**
         * Google's sign-in endpoints. The settings cleanup.googleAuthUrl and cleanup.googleTokenUrl
         * point them elsewhere (the start and tests use the stand-in server).
         */
        val googleAuthUrl: String
            get() = System.getProperty("cleanup.googleAuthUrl", "https://accounts.google.com/o/oauth2/v2/auth")

        /**
         * Like the other endpoint getters, it reads the system property on every access rather
         * than caching it, so a property set later takes effect on the next request.
         */
        val googleTokenUrl: String
            get() = System.getProperty("cleanup.googleTokenUrl", "https://www.googleapis.com/oauth2/v4/token")

        val microsoftAuthUrl: String
            get() = System.getProperty("cleanup.microsoftAuthUrl", "https://login.microsoftonline.com/common/oauth2/v2.0/authorize")

        /** Google's token-info endpoint (setting cleanup.googleTokenInfoUrl). */
        val googleTokenInfoUrl: String
            get() = System.getProperty("cleanup.googleTokenInfoUrl", "https://www.googleapis.com/oauth2/v3/tokeninfo")

        /**
         * AppAuth refuses plain-http endpoints; only when a setting names an http URL is the
         * service given a connection builder that opens it.
         */
        fun authorizationService(context: Context): AuthorizationService =
            if (googleAuthUrl.startsWith("http:") || googleTokenUrl.startsWith("http:")) {
                // Each URI is opened with URL.openConnection and cast to HttpURLConnection, which
                // accepts both http and https URLs.
                AuthorizationService(context, AppAuthConfiguration.Builder()
                    .setConnectionBuilder(ConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection })
                    .build())
            } else {
                // Only the two Google URLs decide which branch is taken; with https settings the
                // service keeps AppAuth's default connection handling.
                AuthorizationService(context)
            }

        @JvmStatic
        fun requestExtPrinOAuth(activity: SingleSignOnLoginActivity, email: String, gmail: Boolean, finish: Boolean) {
            // Stamps the request with epoch seconds in UTC, for example 5123 milliseconds divided
            // by 1000 gives 5.
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val xAuth = cal.timeInMillis / 1000

            val applicationContext = activity.applicationContext
            val prefs = applicationContext.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            // The account token is stored as JSON under key_acc_token and parsed with the type
            // from TokenType before it is placed in the CB-API header.
            val token: Token? = Gson().fromJson(prefs.getString("key_acc_token", null), TokenType().type)
            val tokenString = "CB-API ${token?.value}"

            val appName = activity.getString(R.string.app_name)
            val version = "1.2.3"
            val os = "android"
            val osVersion = Build.VERSION.RELEASE
            val request = ExtPriOAuthRequest(appName, version, email, gmail, true, os, osVersion)

            val repository = activity.getESCRepository()
            val call = repository.apiService.extPrinOAuth(tokenString, xAuth, request)
            // The call is stored on the repository before it is enqueued, so the in-flight call
            // can be reached from there.
            repository.extPrinOAuthCall = call
            // A null call skips the enqueue; otherwise the response is passed to
            // OAuthResultCallback, which holds this activity.
            call?.enqueue(ExtPrinOAuthResponseCallback(OAuthResultCallback(activity)))
        }

        @JvmStatic
        fun requestUsersSsoOAuth(activity: SingleSignOnLoginActivity, email: String, account: Boolean, finish: Boolean) {
            val xAuth: Long = currentUnixTime()
            val baseUrl = "/settings/oauth"
            val codeStr = "YOUR_API_SECRET"
            // The signature covers the fixed path and the same xAuth value that is sent with the
            // request, so both come from a single currentUnixTime reading.
            val signature = hmacSha256(baseUrl, xAuth, codeStr)
            val appName = activity.getString(R.string.app_name)
            val version = Build.VERSION.RELEASE
            val country = activity.applicationContext.getCountryCode()

            val request = UsersSSOOAuthRequest(email, "6", appName, "android", "android", version, country, account)
            // The account and finish flags are handed to SsoLoginCallback, which receives the
            // result through UsersSsoOAuthResponseCallback.
            val callback = SsoLoginCallback(activity, account, finish)
            val repository = activity.getESCRepository()
            val call = repository.apiService.usersSSOOAuth(signature, xAuth, request)
            // As with the other request, the call is kept on the repository before it is enqueued.
            repository.usersSsoOAuthCall = call
            call?.enqueue(UsersSsoOAuthResponseCallback(callback))
        }

        @JvmStatic
        fun SingleSignOnLoginActivity.showRetryDialog(title: Int, message: Int, close: Boolean) {
            // Nothing is shown once the activity is finishing, since a dialog on a finishing
            // window may fail to attach; the close flag is passed to the OK button's listener.
            if (!isFinishing) {
                AlertDialog.Builder(this)
                        .setPositiveButton(getString(R.string.ok), FinishOnClickListener(this, close))
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .create()
                        .show()
            }
        }

        @JvmStatic
        fun SingleSignOnLoginActivity.showBusinessEmailError() {
            // Not cancelable, so the dialog can only be dismissed with its button, which hands
            // control to RetryLoginListener.
            AlertDialog.Builder(this)
                    .setPositiveButton(getString(R.string.btn_close), RetryLoginListener(this))
                    .setTitle(getString(R.string.business_email_error_title))
                    .setMessage(getString(R.string.business_email_error_msg))
                    .setCancelable(false)
                    .create()
                    .show()
        }

        @JvmStatic
        fun SingleSignOnLoginActivity.showAccountAlreadyConnected(message: String) {
            // The same message is shown as the body and passed to ErrorResultListener for the
            // close button.
            AlertDialog.Builder(this)
                    .setPositiveButton(R.string.btn_close, ErrorResultListener(this, message))
                    .setTitle(getString(R.string.account_already_connected_two))
                    .setMessage(message)
                    .setCancelable(false)
                    .create()
                    .show()
        }
    }

    /**
     * Schedules a one-shot task with zero delay on a new Timer thread. The task cancels its own
     * Timer first, so the thread ends after this run, then sets RESULT_CANCELED with an error
     * extra and finishes.
     */
    fun finishWithError() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                val intent = Intent()
                intent.putExtra("error", "error")

                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }, 0L)
    }

    /**
     * The subclass captures the generic type that Gson needs to parse the settings JSON.
     */
    class OAuthSettingsTypeToken : TypeToken<OAuthSettingsResponse>()

    fun loadOAuthSettings(): OAuthSettingsResponse {
        val prefs = getSharedPreferences("cleanup_preferences", MODE_PRIVATE)
        val json: String? = prefs.getString("key_oauth_setting_json", null)
        /**
         * Parses the JSON saved under key_oauth_setting_json into OAuthSettingsResponse using the
         * type token.
         */
        return Gson().fromJson(json.toString(), OAuthSettingsTypeToken().type)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded before the request-code check; it is skipped when authContext
        // was never set, as on the Google path.
        authContext?.e(requestCode, resultCode, data)

        // For request 101, RESULT_OK finishes only when finishOnResult is set, while
        // RESULT_CANCELED always finishes; other request codes leave the activity open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (finishOnResult) finish()
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        i0.k0(this)
        super.onCreate(savedInstanceState)

        activitySingleSignOnBinding = DataBindingUtil.setContentView<SsoLoginBinding>(this, R.layout.activity_single_sign_on_login).apply {
            activity = this@SingleSignOnLoginActivity
        }

        // Exactly API 26 gets an unspecified orientation; every other version is locked to
        // portrait.
        requestedOrientation = when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.O -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Defaults to 0 when the extra is absent, and then neither branch below runs.
        val key = intent.getIntExtra(getString(R.string.domain_type), 0)

        if (intent.hasExtra(getString(R.string.view_key))) {
            viewKey = intent.getStringExtra(getString(R.string.view_key))!!
        }

        if (intent.hasExtra(getString(R.string.action))) {
            actionType = intent.getStringExtra(getString(R.string.action))!!
        }

        val email = when (intent.hasExtra(getString(R.string.email))) {
            // The email is lowercased, or empty when the extra is absent; an empty email is sent
            // with no login hint.
            true -> intent.getStringExtra(getString(R.string.email))!!.toLowerCase()
            false -> ""
        }

        registration = intent.getBooleanExtra(getString(R.string.registration_key), false)
        enableSigCapture = intent.getBooleanExtra(getString(R.string.esc_opt_value), true)

        when (key) {
            1 -> {
                val oAuthSettings = loadOAuthSettings()
                Log.d("CUS", "getOAuthSettings - $oAuthSettings")
                var gmail: Items? = null

                // If several items match, the last one wins. If none match, gmail stays null and
                // clientKey.toString() produces the text null for the audience parameter.
                for (i in 0 until oAuthSettings.items.size) {
                    if (oAuthSettings.items[i].contextType.equals("Gmail")) gmail = oAuthSettings.items[i]
                }

                authService = authorizationService(this)
                val authServiceConfig = AuthorizationServiceConfiguration(
                        Uri.parse(googleAuthUrl),  // authorization endpoint
                        Uri.parse(googleTokenUrl), // token endpoint
                        null
                )

                val parameters: MutableMap<String, String> = HashMap()
                parameters["access_type"] = "offline"
                parameters["audience"] = gmail?.clientKey.toString()

                val authRequestBuilder = AuthorizationRequest.Builder(
                        authServiceConfig,  // the authorization service configuration
                        getString(R.string.google_client_id), // the client ID, typically pre-registered and static
                        "code",  // the response_type value: we want a code
                        Uri.parse("${getString(R.string.google_redirect_url)}:/oauthredirect") // the redirect URI to which the auth response is sent
                )

                // The select_account prompt asks the user to choose an account even when a login
                // hint is given.
                authRequestBuilder.setScopes(gmail?.scopes)
                        .setAdditionalParameters(parameters)
                        .setLoginHint(if (email.isNotEmpty()) email else null)
                        .setPrompt("select_account")

                val authRequest = authRequestBuilder.build()

                // This intent relaunches this activity when the browser redirect completes, and
                // FLAG_ACTIVITY_CLEAR_TOP clears anything above an existing instance. onStart then
                // reads the AppAuth response from it, along with the view key, registration flag
                // and client key placed here.
                val loginIntent = Intent(this, SingleSignOnLoginActivity::class.java)
                        .putExtra(getString(R.string.view_key), viewKey)
                        .putExtra(getString(R.string.registration_key), registration)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                if (finishOnResult) {
                    // With enableSigCapture set, the value is 200; otherwise it is 10.
                    loginIntent.putExtra(getString(R.string.context_type_value), if (enableSigCapture) 200 else 10)
                } else {
                    loginIntent.putExtra(getString(R.string.email), email)
                }

                loginIntent.putExtra(getString(R.string.esc_opt_value), enableSigCapture)
                loginIntent.putExtra(getString(R.string.client_key), gmail?.clientKey)

                // Deriving the request code from the request's hash gives each request its own
                // PendingIntent slot. With flags 0, an existing PendingIntent with the same code
                // and intent would be reused.
                val requestCode = authRequest.hashCode()
                val pending = PendingIntent.getActivity(
                        this,
                        requestCode,
                        loginIntent,
                        0
                )

                // The service is disposed, and the activity finishes, right after the request is
                // handed off; the result arrives as a new launch through the pending intent.
                authService?.performAuthorizationRequest(authRequest, pending)
                authService?.dispose()
                finish()
            }

            2 -> {
                val oAuthSettings = loadOAuthSettings()
                Log.d("CUS", "getOAuthSettings - $oAuthSettings")
                var o365: Items? = null

                for (i in 0 until oAuthSettings.items.size) {
                    if (oAuthSettings.items[i].contextType.equals("MicrosoftGraph")) o365 = oAuthSettings.items[i]
                }

                // offline_access is removed from the loaded settings list before it is copied,
                // because a check below rejects that scope.
                o365?.scopes?.remove("offline_access")
                val scopes = o365?.scopes?.toTypedArray()

                // All WebView cookies are removed and synced before Microsoft sign-in, so no
                // earlier web session carries over.
                CookieSyncManager.createInstance(this)
                CookieManager.getInstance().removeAllCookie()
                CookieSyncManager.getInstance().sync()

                val clientSpec = k0(email, 3)
                val authEndpoint = microsoftAuthUrl
                // Kept in the field so that onActivityResult can forward results to it.
                val authContext = g(this, authEndpoint, true).also { this.authContext = it }
                val clientId: String? = o365?.clientKey
                val authCallback = SsoAuthCallback(this)

                // Validate context, scopes and client id before starting the interactive token request
                if (authContext.f == null) {
                    throw l(a.DEVELOPER_CONTEXT_IS_NOT_PROVIDED)
                }
                // A missing MicrosoftGraph item leaves scopes null, so this check also fails with
                // IllegalArgumentException in that case.
                if (scopes == null || scopes.isEmpty()) {
                    throw IllegalArgumentException("scope")
                }

                val requestScopes = (j0.c(scopes, null) as HashSet<String>)
                var requestUri = "urn:ietf:wg:oauth:2.0:oob"

                // These checks limit which scopes may be sent. With scopes {clientId,
                // "User.Read"}, the size is 2 and the client-id check fails; {clientId} alone
                // passes.
                require(!requestScopes.contains("openid")) { "API does not accept openid as a user-provided scope" }
                require(!requestScopes.contains("offline_access")) { "API does not accept offline_access as a user-provided scope" }
                require(!requestScopes.contains(clientId) || requestScopes.size <= 1) { "Client Id can only be provided as a single scope" }
                require(!j0.a(clientId)) { "clientId" }

                if (j0.a(requestUri)) {
                    requestUri = authContext.f.applicationContext.packageName
                }

                // A fresh random UUID is generated for each request.
                val requestHash = UUID.randomUUID()

                val authParameters = m(
                        authContext.g,
                        scopes,
                        clientId,
                        requestUri,
                        clientSpec,
                        2,
                        "",
                        requestHash
                )

                authParameters.z = null
                val callback = f(authContext, this@SingleSignOnLoginActivity)

                authContext.c()
                val wrappedCallback = authContext.b_2(authContext.o, authCallback)
                val correlationId = UUID.randomUUID()
                val logger = g0.a_4
                // The shared field is first reset to empty, then given the string form of a new
                // random correlation id.
                logger.c = ""

                if (correlationId != null) {
                    logger.c = correlationId.toString()
                }

                g0.g("AuthenticationContext", "Sending async task from thread:" + Process.myTid())
                // The request is handed to g.e.submit, and onCreate returns without waiting for
                // it.
                g.e.submit(h(authContext, wrappedCallback, callback, false, authParameters))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        authService?.dispose()
    }

    override fun onStart() {
        super.onStart()
        val intent = intent

        // Only a launch that carries intent data, such as the redirect relaunch, is handled here;
        // an ordinary launch without data passes through.
        if (intent != null && intent.data != null) {
            val googleResponse = AuthorizationResponse.fromIntent(intent)
            val googleException = AuthorizationException.fromIntent(intent)

            when {
                // A parsed response takes precedence over an exception read from the same intent.
                googleResponse != null -> {
                    val additionalParams: MutableMap<String, String?> = HashMap()
                    // The audience value comes from the client_key extra that onCreate put on the
                    // relaunch intent.
                    additionalParams["audience"] = intent.getStringExtra(getString(R.string.client_key))
                    authService = authorizationService(this)
                    val request = googleResponse.createTokenExchangeRequest(additionalParams)

                    authService?.performTokenRequest(
                            request,
                            SingleSignOnTokenCallback(this, intent)
                    )

                    authService?.dispose()
                }

                googleException != null -> {
                    val params: MutableMap<String, Any?> = HashMap()
                    params["type"] = if (actionType.isEmpty()) "new" else actionType
                    // Code 1002 is logged as a cancel, and any other code as a failure.
                    params["state"] = if (googleException.code == 1002) "cancel" else "failure"
                    params["sso"] = "true"
                    params["registration"] = intent.getBooleanExtra(getString(R.string.registration_key), false)
                    params["enablesigcapture"] = enableSigCapture
                    params["view"] = viewKey
                    params["network"] = "gmail"
                    // The error text is lowercased and added only when the exception has a
                    // message.
                    googleException.message?.let { params["error"] = it.toLowerCase() }

                    params["new user"] = false

                    logEventWithParams(
                            "network authorization completed",
                            params
                    )
                }
            }
        }
    }
}
