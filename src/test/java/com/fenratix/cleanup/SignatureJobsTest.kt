package com.fenratix.cleanup

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.init.DatabaseTag
import app.database.init.RetrofitMainProvider
import app.network.CircleBackApi
import app.prefs.PrefsStore
import com.fenratix.cleanup.api.request.UsersSSOOAuthRequest
import com.fenratix.cleanup.ui.activities.ESCEducationalActivity
import com.fenratix.cleanup.ui.activities.ESCProblemActivity
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import retrofit2.Retrofit

/** Captured email signatures from Home's signature tile, saved, ignored, or edited and saved as a contact. */
@RunWith(RobolectricTestRunner::class)
class SignatureJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()
    private val api get() = (RetrofitMainProvider(DatabaseTag()) { http }.get() as Retrofit).create(CircleBackApi::class.java)

    /**
     * Signs in as the app's registration does: the sign-in service gives a server code for [email], the app's
     * POST /users/sso/oauth registers it, and the prefs get what SsoLoginCallback writes. Two signatures are then
     * captured for the account.
     */
    private fun signIn(email: String, helpSeen: Boolean = true) {
        AppHost.boot()
        val grant = http.newCall(Request.Builder().url(AppHost.server.url() + "/google/oauth2/v4/token")
            .post(FormBody.Builder().add("grant_type", "authorization_code").add("code", email).build()).build())
            .execute().body!!.string()
        val serverCode = JsonParser.parseString(grant).asJsonObject["server_code"].asString
        val reply = api.usersSSOOAuth("hmac", System.currentTimeMillis() / 1000,
            UsersSSOOAuthRequest(serverCode, "6", "Cleanup", "android", "android", "14", "US", true)).execute().body()!!
        PrefsStore.saveSelectedEmail(app, reply.email!!)
        PrefsStore.saveMasterEmail(app, reply.email!!)
        PrefsStore.saveToken(app, reply.token!!)
        PrefsStore.getPrefs(app).edit().putBoolean("key_signedin_sso", true).putBoolean("key_esc_help_seen", helpSeen).commit()
        AppHost.server.addSignature(email, signature("Bob", "Stone", "+1 555 0101", "bob@stonesupplies.example"))
        AppHost.server.addSignature(email, signature("Carol", "Reyes", "+1 555 0201", "carol@reyeslabs.example"))
    }

    /** Home, then its signature tile. */
    private fun openSignatures(): EmailSignatureActivity {
        val home = AppHost.start(HomeActivity::class.java)
        AppHost.settle()
        home.findViewById<View>(R.id.signature_outer).performClick()
        return (AppHost.next(home) as EmailSignatureActivity).also { AppHost.settle() }
    }

    private fun signature(first: String, last: String, phone: String, email: String) = JsonParser.parseString(
        """{"firstName":"$first","lastName":"$last","emails":[{"value":"$email","type":"work"}],
           "phones":[{"value":"$phone","type":"phone"}]}""").asJsonObject

    private fun rows(screen: Activity): List<View> = screen.findViewById<RecyclerView>(R.id.recycler).let { r ->
        (0 until r.childCount).map { r.getChildAt(it) }
    }

    private fun names(screen: Activity) = rows(screen).map { it.findViewById<TextView>(R.id.name).text.toString() }

    private fun confirm() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(40)
    }

    /** Each device contact as "name|phones|emails". */
    private fun deviceContacts(): List<String> {
        val out = LinkedHashMap<Long, Triple<String, MutableList<String>, MutableList<String>>>()
        app.contentResolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, null)!!.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(c.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID))
                val row = out.getOrPut(id) { Triple(c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME)) ?: "", ArrayList(), ArrayList()) }
                when (c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE))) {
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> row.second.add(c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DATA1)))
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> row.third.add(c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DATA1)))
                }
            }
        }
        return out.values.map { "${it.first}|${it.second.joinToString(",")}|${it.third.joinToString(",")}" }
    }

    @Test
    fun signaturesAreListedThenSavedAsContactOrIgnored() {
        val email = "j28.save@fabrikam.com"
        signIn(email, helpSeen = false)
        val screen = openSignatures()
        // First visit: the education tour, then the list.
        val toTour = shadowOf(screen).peekNextStartedActivity()
        val tour = AppHost.next(screen) as ESCEducationalActivity
        tour.findViewById<View>(R.id.skip).performClick()
        shadowOf(screen).receiveResult(toTour, shadowOf(tour).resultCode, shadowOf(tour).resultIntent)
        AppHost.settle()
        assertEquals(listOf("Bob Stone", "Carol Reyes"), names(screen).sorted())

        val bob = rows(screen).first { it.findViewById<TextView>(R.id.name).text == "Bob Stone" }
        bob.performLongClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.esc_long_press_bottom_nav).visibility)
        screen.findViewById<View>(R.id.button_lp_save).performClick()
        confirm()
        assertTrue(deviceContacts().toString(), deviceContacts().contains("Bob Stone|+1 555 0101|bob@stonesupplies.example"))
        assertEquals(listOf("Carol Reyes"), AppHost.server.signatures(email).map { it["fullName"].asString })
        assertEquals(listOf("Carol Reyes"), names(screen))

        rows(screen)[0].performLongClick()
        screen.findViewById<View>(R.id.button_lp_ignore).performClick()
        confirm()
        assertEquals(0, AppHost.server.signatures(email).size)
        assertEquals(listOf<String>(), names(screen))
    }

    @Test
    fun expiredTokenAsksToSignInAgain() {
        signIn("j28.expired@fabrikam.com")
        val home = AppHost.start(HomeActivity::class.java)
        AppHost.settle()
        // The server replaces the stored token (a resume elsewhere): the one the app holds is no longer valid.
        val stored = JsonParser.parseString(PrefsStore.getPrefs(app).getString("key_acc_token", null)).asJsonObject["value"].asString
        api.resumeUser("CB-API $stored", System.currentTimeMillis() / 1000).execute()
        home.findViewById<View>(R.id.signature_outer).performClick()
        val screen = AppHost.next(home) as EmailSignatureActivity
        AppHost.settle()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Session expired", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle()
        assertTrue(screen.isFinishing)
        assertEquals(false, PrefsStore.getPrefs(app).contains("key_signedin_sso"))
    }

    @Test
    fun editedSignatureIsSavedAsContact() {
        val email = "j29.edit@fabrikam.com"
        signIn(email)
        val screen = openSignatures()
        rows(screen).first { it.findViewById<TextView>(R.id.name).text == "Bob Stone" }.performClick()
        screen.findViewById<View>(R.id.btn_problem).performClick()
        val problem = AppHost.next(screen) as ESCProblemActivity
        problem.findViewById<View>(R.id.ll_info).performClick()
        edits(problem.window.decorView).first { it.text.toString() == "+1 555 0101" }.setText("+1 555 0199")
        problem.findViewById<View>(R.id.btn_save).performClick()
        AppHost.settle(40)
        assertTrue(deviceContacts().toString(), deviceContacts().contains("Bob Stone|+1 555 0199|bob@stonesupplies.example"))
        assertEquals(listOf("Carol Reyes"), AppHost.server.signatures(email).map { it["fullName"].asString })
        assertEquals(Activity.RESULT_OK, shadowOf(problem).resultCode)
        assertTrue(problem.isFinishing)
        shadowOf(screen).receiveResult(problem.intent, Activity.RESULT_OK, null)
        AppHost.settle()
        // Back on the signatures, the detail card moves on to the one left.
        assertTrue(AppHost.visibleTexts(screen).containsAll(listOf("1 remaining", "Carol Reyes")))
    }

    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else listOf()
}
