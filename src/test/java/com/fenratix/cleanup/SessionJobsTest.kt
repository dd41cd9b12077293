package com.fenratix.cleanup

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.EmailOperationTask
import app.viewmodel.NabUploadViewModel
import com.fenratix.cleanup.ui.activities.AnalysisActivity
import app.database.init.DatabaseTag
import app.database.init.RetrofitMainProvider
import app.network.CircleBackApi
import app.prefs.PrefsStore
import com.fenratix.cleanup.api.request.UsersSSOOAuthRequest
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.SplashActivity
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The signed-in session, as the tests of issues 17 and 18 set it up. */
object Session {
    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)

    /**
     * Registers [email] as the app's sign-in does (the sign-in service's server code, the app's POST /users/sso/oauth)
     * and writes what SsoLoginCallback writes.
     */
    fun signIn(email: String) {
        // Android's VM name, so that Retrofit answers on the main thread as on a device (see the README).
        System.setProperty("java.vm.name", "Dalvik")
        val app = RuntimeEnvironment.getApplication()
        val http = OkHttpClient()
        val grant = http.newCall(Request.Builder().url(AppHost.server.url() + "/google/oauth2/v4/token")
            .post(FormBody.Builder().add("grant_type", "authorization_code").add("code", email).build()).build())
            .execute().body!!.string()
        val api = (RetrofitMainProvider(DatabaseTag()) { http }.get() as Retrofit).create(CircleBackApi::class.java)
        val reply = api.usersSSOOAuth("hmac", System.currentTimeMillis() / 1000, UsersSSOOAuthRequest(
            JsonParser.parseString(grant).asJsonObject["server_code"].asString, "6", "Cleanup", "android", "android", "14", "US", true
        )).execute().body()!!
        PrefsStore.saveSelectedEmail(app, reply.email!!)
        PrefsStore.saveMasterEmail(app, reply.email!!)
        PrefsStore.setBenefitsRemindLater(app)
        PrefsStore.saveToken(app, reply.token!!)
        prefs.edit().putBoolean("key_signedin_sso", true).commit()
        PrefsStore.setFirstTimeUploaded(app, false)
    }

    private val homes = ArrayList<HomeActivity>()

    /** Stops the polls of the Homes [home] opened, which the test host never destroys. */
    fun stopPolls() = homes.onEach { it.cancelUpdatesPolling() }.clear()

    /** The app started as a returning user (its contacts read into Room) and followed to Home. */
    fun home(): HomeActivity {
        prefs.edit().putBoolean("is_user_first_time", false).commit()
        var screen: Activity = AppHost.start(SplashActivity::class.java)
        while (screen !is HomeActivity) {
            AppHost.settle()
            screen = AppHost.next(screen)!!
        }
        AppHost.settle()
        homes.add(screen)
        return screen
    }

    fun database(activity: Activity): ContactDatabase = (activity as app.base.BaseActivity).contactDatabase

    /** Room refuses the main thread: runs [block] on another one. */
    fun <T> off(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().let { e ->
        try { e.submit(block).get() } finally { e.shutdown() }
    }
}

/** The address-book upload, the email-scan poll and the session resume. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    @After
    fun stopPolls() = Session.stopPolls()

    /** Home uploads the signed-in user's address book; the scan uploads it to the NAB host. */
    @Test
    fun theAddressBookReachesTheServerAndTheRowsAreMarked() {
        AppHost.boot()
        AppHost.addContact("Ann", "Lee", listOf("+1 650 555 0101"), listOf("ann.j38@fabrikam.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf())
        Session.signIn("j38@acme-corp.com")
        val home = Session.home()
        val uploaded = AppHost.server.contacts("j38@acme-corp.com")
        assertEquals(listOf("Ann", "Bob"), uploaded.map { it["firstName"].asString }.sorted())
        val dao = Session.database(home).jobDao()
        assertEquals(listOf("1", "1"), Session.off { uploaded.map { dao.getUContactByKey(it["contactId"].asString)?.is_uploaded } })

        home.findViewById<View>(R.id.re_analyze_outer).performClick()
        val scan = AppHost.next(home) as AnalysisActivity
        AppHost.settle(40)
        val nabUser = ViewModelProvider(scan, scan.viewModelFactory)[NabUploadViewModel::class.java].errorData.value!!
        assertEquals(listOf("Ann", "Bob"), AppHost.server.nabContacts(nabUser).map { it["firstName"].asString }.sorted())
        assertEquals(0, Session.off { scan.contactDatabase.contactDao().getContactsRange(10, 0).size })
        assertTrue(Session.prefs.getBoolean("nab_upload_completed", false))
    }

    @Test
    fun homeResumesTheSessionWithANewToken() {
        AppHost.boot()
        Session.signIn("j37@acme-corp.com")
        val before = Session.prefs.getString("key_acc_token", null)
        Session.home()
        val after = Session.prefs.getString("key_acc_token", null)
        assertNotEquals(before, after)
        assertTrue(after!!.contains(AppHost.server.token("j37@acme-corp.com")))
    }

    @Test
    fun pollUpdatesTheAccountsJobStatus() {
        AppHost.boot()
        Session.signIn("j13@acme-corp.com")
        val home = Session.home()
        val account = AppHost.server.accounts("j13@acme-corp.com")[0]
        // The account as the app stored it while the server's scan was still running.
        Session.off { home.contactsHelper.saveAccounts(listOf(AccountsEntity(account["externalPrincipalId"].asString,
            account["userId"].asString, "j13@acme-corp.com", account["contextType"].asString, "", "", "Running", 0, false))) }
        assertTrue(home.emailOperationsHandle != null)
        EmailOperationTask(home).run()
        AppHost.settle()
        assertEquals(listOf("Completed"), Session.off { home.contactDatabase.accountsDao().getAll().map { it.jobStatus } })
    }
}
