package app.api.callback

import android.os.Looper
import app.net.gson.GsonConverterFactory
import app.network.CircleBackApi
import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.request.SaveIgnoreSigRequest
import com.fenratix.cleanup.api.response.ExternalPrincipalsResponse
import com.fenratix.cleanup.api.response.SignatureResponse
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import standin.BackendServer

/** The app's API manager and callbacks against the stand-in backend server. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestManagerTest {

    private val user = "dana@contoso.com"
    private lateinit var server: BackendServer
    private lateinit var manager: ApiRequestManager

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        val retrofit = Retrofit.Builder().baseUrl(server.url())
            .addConverterFactory(GsonConverterFactory(Gson())).build()
        manager = ApiRequestManager(retrofit.create(CircleBackApi::class.java))
    }

    @After
    fun stopServer() = server.stop()

    /** Records which ResultCallback method was reached, and with what. */
    private class Outcome<T> : ResultCallback<T> {
        private val latch = CountDownLatch(1)
        @Volatile var kind: String? = null
        @Volatile var value: T? = null
        @Volatile var message: String? = null

        override fun onSuccess(result: T) = done("success", result, null)
        override fun onFailure(failureMessage: String?) = done("failure", null, failureMessage)
        override fun onError(errorMessage: String?) = done("error", null, errorMessage)

        private fun done(kind: String, value: T?, message: String?) {
            this.value = value
            this.message = message
            this.kind = kind
            latch.countDown()
        }

        fun await(): Outcome<T> {
            val end = System.currentTimeMillis() + 10_000
            while (!latch.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
            }
            return this
        }
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun auth(token: String?) = "CB-API $token"

    private fun accounts(authorization: String) =
        Outcome<ExternalPrincipalsResponse>().also { manager.getExternalPrincipals(now(), authorization, it) }.await()

    private fun signatures(authorization: String) = Outcome<SignatureResponse>().also {
        manager.signatureCall = manager.apiServiceEsc.getSignatures(authorization, now())
        manager.signatureCall?.enqueue(SignatureResponseCallback(it))
    }.await()

    @Test
    fun signedCallReturnsTheSeededAccounts() {
        val outcome = accounts(auth(server.token(user)))
        assertEquals("success", outcome.kind)
        val accounts = outcome.value!!.externalPrincipals!!
        assertEquals(listOf("dana@contoso.com", "dana.h@fabrikam.com"), accounts.map { it.oAuthUserId })
        assertEquals("JobFailed_NeedsReoauth", accounts[1].jobStatus)
    }

    @Test
    fun unknownTokenReachesThe401Path() {
        val outcome = accounts(auth("not-a-token"))
        assertEquals("error", outcome.kind)
        assertEquals("401", outcome.message)
    }

    @Test
    fun savedSignatureIsGoneFromTheNextFetch() {
        val authorization = auth(server.token(user))
        val erin = signatures(authorization).value!!.signatures!!.single { it.fullName == "Erin Park" }

        val saved = Outcome<ResponseBody>()
        manager.saveSignatures(now(), authorization, SaveIgnoreSigRequest(listOf(erin.signatureId!!)), saved)
        assertEquals("success", saved.await().kind)

        val after = signatures(authorization)
        assertEquals("success", after.kind)
        assertTrue(after.value!!.signatures!!.none { it.signatureId == erin.signatureId })
    }
}
