package com.fenratix.cleanup

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity
import com.fenratix.cleanup.ui.activities.ESCEducationalActivity
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.SignInInitialActivity
import com.fenratix.cleanup.ui.activities.SingleSignOnActivity
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import com.google.gson.JsonParser
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Sign-in prompt, education tour, SSO choice with the OAuth settings, Google and Microsoft sign-in and registration. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)

    @Test
    fun signedOutSignatureTileLeadsToSsoChoiceWhichStoresTheOAuthSettings() {
        AppHost.boot()
        val home = AppHost.start(HomeActivity::class.java)
        AppHost.settle()
        home.findViewById<View>(R.id.signature_outer).performClick()
        val prompt = AppHost.next(home) as SignInInitialActivity
        prompt.findViewById<View>(R.id.btnConnect).performClick()
        assertTrue(AppHost.next(prompt) is SingleSignOnActivity)
        AppHost.settle()
        assertTrue(prompt.isFinishing)
        assertTrue(prefs.getString("key_oauth_setting_json", "")!!.contains("standin-google-client.apps.example"))
    }

    @Test
    fun educationTourRunsItsSixStepsAndStartsOverOnTheNextVisit() {
        AppHost.boot()
        repeat(2) {
            val tour = AppHost.start(ESCEducationalActivity::class.java)
            assertTrue(prefs.getBoolean("key_esc_help_seen", false))
            val bg = tour.findViewById<View>(R.id.help_background)
            assertEquals(R.drawable.eduesc1, shadowOf(bg.background).createdFromResId)
            for (id in listOf(R.id.helpNext, R.id.helpNext_2, R.id.helpNext_3, R.id.helpCard_4, R.id.helpCard_5)) {
                tour.findViewById<View>(id).performClick()
            }
            assertEquals(R.drawable.eduesc6, shadowOf(bg.background).createdFromResId)
            tour.findViewById<View>(R.id.helpNext_6).performClick()
            assertTrue(tour.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(tour).resultCode)
        }
    }

    @Test
    fun googleSignInWithABusinessAccountRegistersAndSignsTheAppIn() {
        AppHost.boot()
        val sso = signInWithGoogle("j27g@acme-corp.com")
        val token = prefs.getString("key_acc_token", null)
        assertNotNull(token)
        assertTrue(prefs.getBoolean("key_signedin_sso", false))
        assertEquals("j27g@acme-corp.com", prefs.getString("key_sigcap_master_email", null))
        assertTrue(token!!.contains(AppHost.server.token("j27g@acme-corp.com")))
        AppHost.server.addSignature("j27g@acme-corp.com", JsonParser.parseString("""{"firstName":"Ode","lastName":"Lim"}""").asJsonObject)
        assertTrue(AppHost.next(sso) is EmailSignatureActivity)
        AppHost.settle(40)
        val home = AppHost.start(HomeActivity::class.java)
        AppHost.settle()
        assertEquals("1", home.findViewById<TextView>(R.id.tv_sub_signature).text.split(" ")[0])
    }

    @Test
    fun googleSignInWithAnIspAccountGetsTheBusinessEmailErrorAndStaysSignedOut() {
        AppHost.boot()
        signInWithGoogle("someone@gmail.com")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.business_email_error_title),
            shadowOf(dialog).title)
        assertNull(prefs.getString("key_acc_token", null))
        assertFalse(prefs.getBoolean("key_signedin_sso", false))
        assertNull(AppHost.server.token("someone@gmail.com"))
    }

    @Test
    fun microsoftSignInThroughItsSignInPageRegistersAndOpensTheSignaturesScreen() {
        AppHost.boot()
        val sso = AppHost.start(SingleSignOnActivity::class.java)
        AppHost.settle()
        sso.findViewById<View>(R.id.sso_option_microsoft).performClick()
        val loginRequest = shadowOf(sso).peekNextStartedActivityForResult().intent
        val login = AppHost.next(sso)!!
        AppHost.settle()
        val page = shadowOf(login).nextStartedActivityForResult
        val redirect = SignInHost.redirectOf(page.intent.data!!, "j27m@contoso.com")
        shadowOf(login).receiveResult(page.intent, Activity.RESULT_OK, Intent().setData(redirect))
        AppHost.settle(100)
        assertTrue(login.isFinishing)
        assertTrue(prefs.getBoolean("key_signedin_sso", false))
        assertTrue(prefs.getString("key_acc_token", null)!!.contains(AppHost.server.token("j27m@contoso.com")))
        shadowOf(sso).receiveResult(loginRequest, shadowOf(login).resultCode, null)
        assertTrue(AppHost.next(sso) is EmailSignatureActivity)
    }

    /**
     * From the SSO choice screen through Google's sign-in as AppAuth runs it, with the host as the browser.
     * Returns the SSO choice screen once the sign-in screen has closed and its result was delivered.
     */
    private fun signInWithGoogle(email: String): SingleSignOnActivity {
        SignInHost.installBrowser()
        val sso = AppHost.start(SingleSignOnActivity::class.java)
        AppHost.settle()
        sso.findViewById<View>(R.id.sso_option_google).performClick()
        val loginRequest = shadowOf(sso).peekNextStartedActivityForResult().intent
        val done = SignInHost.passGoogleSignIn(AppHost.next(sso)!!, email)
        assertTrue(done.isFinishing || ShadowDialog.getLatestDialog() != null)
        shadowOf(sso).receiveResult(loginRequest, Activity.RESULT_CANCELED, null)
        AppHost.settle()
        return sso
    }
}

/** The host's part of the sign-in services: a browser on the device, the user passing the sign-in page. */
object SignInHost {
    /** A browser, as AppAuth looks for one: it handles every http and https address. */
    fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "org.example.browser"; versionName = "1.0"; signatures = arrayOf(Signature("0a0b"))
        })
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    /** The sign-in page as the user passes it, choosing [email]: the address it redirects to. */
    fun redirectOf(page: Uri, email: String): Uri {
        val connection = URL(page.buildUpon().appendQueryParameter("login_hint", email).build().toString())
            .openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location"))
    }

    /**
     * Google's sign-in begun by the sign-in screen [login]: AppAuth's activity opens the page in the browser, the user
     * passes it as [email], the browser hands the redirect to AppAuth's receiver, and AppAuth's completion intent
     * starts the sign-in screen again, which finishes the sign-in. Returns that screen once its work has settled.
     */
    fun passGoogleSignIn(login: Activity, email: String): Activity {
        val authStart = shadowOf(login).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val management = Robolectric.buildActivity(Class.forName(authStart.component!!.className) as Class<Activity>, authStart).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data!!
        management.pause().stop()
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, redirectOf(page, email))).create().get()
        management.newIntent(shadowOf(receiver).nextStartedActivity).restart().resume()
        val done = Robolectric.buildActivity(SingleSignOnLoginActivity::class.java, shadowOf(management.get()).nextStartedActivity).setup().get()
        AppHost.settle(100)
        return done
    }
}
