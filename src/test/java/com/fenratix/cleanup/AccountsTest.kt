package com.fenratix.cleanup

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.contacts.adapters.NetworkAdapter
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity
import com.fenratix.cleanup.ui.activities.ManageNetworkActivity
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding, managing and removing email accounts, from the signatures screen's menu. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)

    @Test
    fun addingABusinessAddressOpensItsSignInAndAnIspAddressGetsTheBusinessEmailDialog() {
        val add = signaturesMenu(signIn("j30@acme-corp.com")) { it.addNetwork } as AddNewNetworkActivity
        val email = add.findViewById<EditText>(R.id.email)
        email.setText("Lee+news@fabrikam.com")
        add.findViewById<View>(R.id.btn_next).performClick()
        AppHost.settle()
        val login = shadowOf(add).nextStartedActivity
        assertEquals(SingleSignOnLoginActivity::class.java.name, login.component!!.className)
        assertEquals("lee@fabrikam.com", login.getStringExtra(app.getString(R.string.email)))
        assertEquals(1, login.getIntExtra(app.getString(R.string.domain_type), 0))
        email.setText("lee")
        add.findViewById<View>(R.id.suggestion_gmail).performClick()
        assertEquals("lee@gmail.com", email.text.toString())
        add.findViewById<View>(R.id.btn_next).performClick()
        AppHost.settle()
        assertEquals(app.getString(R.string.business_email_error_title), shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
        assertTrue(shadowOf(add).nextStartedActivity == null)
    }

    @Test
    fun aMicrosoftBusinessAccountIsConnectedThroughTheSignInStandIn() {
        val add = signaturesMenu(signIn("j27@acme-corp.com")) { it.addNetwork } as AddNewNetworkActivity
        add.findViewById<EditText>(R.id.email).setText("kai@contoso.com")
        add.findViewById<View>(R.id.btn_next).performClick()
        AppHost.settle()
        val request = shadowOf(add).peekNextStartedActivityForResult().intent
        val login = AppHost.next(add)!!
        AppHost.settle(100)
        assertTrue(login.isFinishing)
        assertEquals(listOf("j27@acme-corp.com", "kai@contoso.com"), AppHost.server.accounts("j27@acme-corp.com").map { it["oAuthUserId"].asString })
        shadowOf(add).receiveResult(request, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertTrue(add.isFinishing)
    }

    @Test
    fun loggingOutSignsTheAppOutAndTheServerForgetsTheToken() {
        val manage = signaturesMenu(signIn("j31@acme-corp.com")) { it.manageAccounts } as ManageNetworkActivity
        assertEquals(listOf("j31@acme-corp.com"), adapter(manage).items.map { it.oAuthUserId })
        manage.findViewById<View>(R.id.btn_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle()
        assertNull(AppHost.server.token("j31@acme-corp.com"))
        assertFalse(prefs.contains("key_acc_token"))
        assertFalse(prefs.contains("key_signedin_sso"))
        assertTrue(manage.isFinishing)
        assertTrue(EmailSignatureActivity.finishRequested)
    }

    @Test
    fun aSecondaryAccountIsRemovedWithItsSignaturesButTheMasterAccountStays() {
        val master = "j32@acme-corp.com"
        signIn(master, "j32.b@fabrikam.com")
        AppHost.server.addSignature("j32.b@fabrikam.com", JsonParser.parseString("""{"firstName":"Ina","lastName":"Roe"}""").asJsonObject)
        val manage = signaturesMenu(master) { it.manageAccounts } as ManageNetworkActivity
        val database = (manage as app.base.BaseActivity).contactDatabase
        val secondaryId = AppHost.server.accounts(master)[1]["externalPrincipalId"].asString
        assertEquals(listOf(secondaryId), offMain { database.groupDao().getAllSignatures().map { it.batchId } })

        openAccount(manage, 0)
        manage.findViewById<View>(R.id.btn_remove).performClick()
        assertEquals(app.getString(R.string.sso_account_removal_title), shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        manage.onBackPressed()
        AppHost.settle()

        openAccount(manage, 1)
        manage.findViewById<View>(R.id.btn_remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle()
        assertEquals(listOf(master), AppHost.server.accounts(master).map { it["oAuthUserId"].asString })
        assertEquals(emptyList<String>(), offMain { database.groupDao().getAllSignatures().map { it.batchId } })
        AppHost.settle()
        assertEquals(listOf(master), adapter(manage).items.map { it.oAuthUserId })
    }

    @Test
    fun reauthorizingAnAccountSignsItInAgainAsAnAddedAccount() {
        val master = signIn("j32r@acme-corp.com", "j32.r@fabrikam.com")
        SingleSignOnLoginActivity.finishOnResult = true // as a registration earlier in this run left it
        SignInHost.installBrowser()
        val manage = signaturesMenu(master) { it.manageAccounts }
        openAccount(manage, 1)
        assertTrue(AppHost.visibleTexts(manage).contains(app.getString(R.string.reauthorize_network)))
        manage.findViewById<View>(R.id.btn_reauthorize).performClick()
        AppHost.settle()
        val request = shadowOf(manage).peekNextStartedActivityForResult().intent
        assertEquals("j32.r@fabrikam.com", request.getStringExtra(app.getString(R.string.email)))
        assertTrue(SignInHost.passGoogleSignIn(AppHost.next(manage)!!, "j32.r@fabrikam.com").isFinishing)
        assertEquals("Completed", AppHost.server.accounts(master)[1]["jobStatus"].asString)
        shadowOf(manage).receiveResult(request, Activity.RESULT_CANCELED, null)
        AppHost.settle()
        assertEquals(2, adapter(manage).items.size)
    }

    private fun adapter(manage: Activity) = manage.findViewById<RecyclerView>(R.id.recycler).adapter as NetworkAdapter

    private fun openAccount(manage: Activity, position: Int) {
        val recycler = manage.findViewById<RecyclerView>(R.id.recycler)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.settle()
    }

    /** The signatures screen, then the entry of its account menu [option] picks; returns the screen that opens. */
    private fun signaturesMenu(master: String, option: (app.databinding.EmailSettingsBinding) -> View): Activity {
        prefs.edit().putBoolean("key_esc_help_seen", true).commit()
        val signatures = AppHost.start(EmailSignatureActivity::class.java)
        AppHost.settle()
        option(signatures.activityEmailSignatureBinding.networkOption).performClick()
        val next = AppHost.next(signatures)!!
        AppHost.settle()
        return next
    }

    /**
     * The host's part of a signed-in app: [master] registered with the backend stand-in through its sign-in stand-in
     * (with [others] connected too), and what the app's sign-in writes stored, the OAuth settings among them. Returns [master].
     */
    private fun signIn(master: String, vararg others: String): String {
        AppHost.boot()
        val reply = call("/users/sso/oauth", json("oAuthAccessToken", serverCode(master)), "hmac")
        val token = reply.getAsJsonObject("token")
        for (other in others) call("/externalprincipals/oauth", json("oAuthAccessToken", serverCode(other)), "CB-API " + token["value"].asString)
        val settings = OkHttpClient().newCall(Request.Builder().url(AppHost.server.url() + "/settings/oauth").header("Authorization", "hmac").build())
            .execute().use { it.body!!.string() }
        prefs.edit().putString("key_acc_token", token.toString()).putBoolean("key_signedin_sso", true)
            .putString("key_sigcap_master_email", master).putString("key_oauth_setting_json", settings).commit()
        return master
    }

    private fun serverCode(email: String) = call("/google/oauth2/v4/token",
        FormBody.Builder().add("grant_type", "authorization_code").add("code", email).build(), null)["server_code"].asString

    private fun json(key: String, value: String) = JsonObject().apply { addProperty(key, value) }.toString()
        .toRequestBody("application/json".toMediaType())

    private fun call(path: String, body: RequestBody, auth: String?): JsonObject {
        val request = Request.Builder().url(AppHost.server.url() + path).post(body)
        if (auth != null) request.header("Authorization", auth)
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()
}
