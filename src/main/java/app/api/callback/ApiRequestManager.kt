/*
 * Wraps the CircleBackApi Retrofit service. Each request method builds a Call from the service,
 * stores it in a field and enqueues it with a callback that maps the response onto the caller's
 * ResultCallback. A parsed 2xx body goes to onSuccess, an error status becomes onError with "401"
 * or the server's "message" text, and a network failure becomes onFailure with the throwable's
 * message. Several public names route to one request method, so they share its request and error
 * mapping. Each request method overwrites its field and cancels nothing.
 */
package app.api.callback

import app.network.CircleBackApi
import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.request.AddContactsRequest
import com.fenratix.cleanup.api.request.SaveIgnoreSigRequest
import com.fenratix.cleanup.api.response.AddContactResponse
import com.fenratix.cleanup.api.response.EmailOperationResponse
import com.fenratix.cleanup.api.response.ExtPrinOAuthResponse
import com.fenratix.cleanup.api.response.ExternalPrincipalsResponse
import com.fenratix.cleanup.api.response.GoogleUSerInfo
import com.fenratix.cleanup.api.response.LookUpResponse
import com.fenratix.cleanup.api.response.OAuthSettingsResponse
import com.fenratix.cleanup.api.response.ResumeResponse
import com.fenratix.cleanup.api.response.SignatureResponse
import com.fenratix.cleanup.api.response.SuggestionsResponse
import com.fenratix.cleanup.api.response.UsersSSOOAuthResponse
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiRequestManager(val apiServiceEsc: CircleBackApi) {

    /** The same service; callers that make their own calls reach it under this name too. */
    val apiService: CircleBackApi get() = apiServiceEsc

    /**
     * These fields hold the latest Call of each kind. The public ones can be read or replaced from
     * outside; the private ones change only through the request methods below.
     */
    var call: Call<OAuthSettingsResponse>? = null
    var usersSsoOAuthCall: Call<UsersSSOOAuthResponse>? = null
    var extPrinOAuthCall: Call<ExtPrinOAuthResponse>? = null
    var signatureCall: Call<SignatureResponse>? = null
    private var saveIgnoreSigCall: Call<ResponseBody>? = null
    var deleteExternalPrincipalCall: Call<ResponseBody>? = null
    private var externalPrincipalsCall: Call<ExternalPrincipalsResponse>? = null
    var deleteAccountCall: Call<ResponseBody>? = null
    private var lookUpCall: Call<LookUpResponse>? = null
    var logoutCall: Call<ResponseBody>? = null
    private var resumeCall: Call<ResumeResponse>? = null
    var emailOperationCall: Call<EmailOperationResponse>? = null
    var suggestionsCall: Call<SuggestionsResponse>? = null
    var rawCallN: Call<ResponseBody>? = null
    var rawCallO: Call<ResponseBody>? = null
    private var addContactCall: Call<AddContactResponse>? = null
    /**
     * Typed Call<*> so it can refer to a request of any response type.
     */
    var currentCall: Call<*>? = null
    private var googleUserInfoCall: Call<GoogleUSerInfo>? = null


    /**
     * Sends the signed save request. The service receives hMac before timestamp, the reverse of
     * this method's parameter order, so the arguments must not be passed through positionally.
     */
    fun saveIgnoreSignatures(
        timestamp: Long,
        hMac: String,
        saveIgnoreSigRequest: SaveIgnoreSigRequest,
        callback: ResultCallback<ResponseBody>
    ) {
        saveIgnoreSigCall = apiServiceEsc.saveIgnoreSignatures(hMac, timestamp, saveIgnoreSigRequest)
        saveIgnoreSigCall?.enqueue(SaveIgnoreSigCallback(callback))
    }

    /**
     * An alias with identical arguments, so both names hit the same endpoint and get the same
     * error mapping.
     */
    fun saveSignatures(timestamp: Long, hMac: String, request: SaveIgnoreSigRequest, callback: ResultCallback<ResponseBody>) =
        saveIgnoreSignatures(timestamp, hMac, request, callback)

    /**
     * On a 2xx, the ResponseBody itself goes to onSuccess unread, and the receiver is left to read
     * it.
     */
    private class SaveIgnoreSigCallback(private val callback: ResultCallback<ResponseBody>) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                response.body()?.let {
                    callback.onSuccess(it)
                }
            } else {
                // A 401 is reported as the literal text "401" before any body parsing, so callers
                // detect it by comparing the message string.
                if (response.code() == 401) {
                    callback.onError("401")
                } else {
                    try {
                        val errorBody = response.errorBody()?.string()
                        // The error body is read once as text. If it is absent, the !! throws; if
                        // it is not JSON or has no "message" key, JSONObject throws. For example,
                        // {"message":"Bad hash"} yields onError("Bad hash").
                        val jsonObject = JSONObject(errorBody!!)
                        val errorMessage = jsonObject.getString("message")
                        callback.onError(errorMessage)
                    } catch (e: Exception) {
                        // An empty string means the error text could not be extracted.
                        callback.onError("")
                    }
                }
            }
        }

        // Transport failures, and conversion failures of a 2xx body, arrive here, and the message
        // passed on may be null.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            callback.onFailure(t.message)
        }
    }


    /**
     * Again passes hMac before timestamp to the service, the reverse of the parameter order.
     */
    fun getExternalPrincipals(timestamp: Long, hMac: String, callback: ResultCallback<ExternalPrincipalsResponse>) {
        externalPrincipalsCall = apiServiceEsc.getExternalPrincipals(hMac, timestamp)
        externalPrincipalsCall?.enqueue(ExternalPrincipalsCallback(callback))
    }

    /**
     * Same status mapping as SaveIgnoreSigCallback; only the body type handed to onSuccess
     * differs.
     */
    private class ExternalPrincipalsCallback(private val callback: ResultCallback<ExternalPrincipalsResponse>) : Callback<ExternalPrincipalsResponse> {
        override fun onResponse(call: Call<ExternalPrincipalsResponse>, response: Response<ExternalPrincipalsResponse>) {
            if (response.isSuccessful) {
                response.body()?.let {
                    callback.onSuccess(it)
                }
            } else {
                if (response.code() == 401) {
                    callback.onError("401")
                } else {
                    try {
                        val errorBody = response.errorBody()?.string()
                        val jsonObject = JSONObject(errorBody!!)
                        val errorMessage = jsonObject.getString("message")
                        callback.onError(errorMessage)
                    } catch (e: Exception) {
                        callback.onError("")
                    }
                }
            }
        }

        override fun onFailure(call: Call<ExternalPrincipalsResponse>, t: Throwable) {
            callback.onFailure(t.message)
        }
    }

    /**
     * The domain lookup is sent without an HMAC or timestamp, unlike the other requests in this
     * class.
     */
    fun lookUp(domain: String, callback: ResultCallback<LookUpResponse>) {
        lookUpCall = apiServiceEsc.lookupDomain(domain)
        lookUpCall?.enqueue(LookUpCallback(callback))
    }

    /** The sign-in screens ask the same domain lookup under these names. */
    fun getDomainShortCode(domain: String, callback: ResultCallback<LookUpResponse>) = lookUp(domain, callback)

    /**
     * Both aliases share lookUpCall, so a call to either replaces the other's stored Call.
     */
    fun checkDomain(domain: String, callback: ResultCallback<LookUpResponse>) = lookUp(domain, callback)

    /**
     * Maps a 2xx body to onSuccess and a 401 to "401"; any other status gets the "message" field
     * or an empty string.
     */
    private class LookUpCallback(private val callback: ResultCallback<LookUpResponse>) : Callback<LookUpResponse> {
        override fun onResponse(call: Call<LookUpResponse>, response: Response<LookUpResponse>) {
            if (response.isSuccessful) {
                response.body()?.let {
                    callback.onSuccess(it)
                }
            } else {
                if (response.code() == 401) {
                    callback.onError("401")
                } else {
                    try {
                        val errorBody = response.errorBody()?.string()
                        val jsonObject = JSONObject(errorBody!!)
                        val errorMessage = jsonObject.getString("message")
                        callback.onError(errorMessage)
                    } catch (e: Exception) {
                        callback.onError("")
                    }
                }
            }
        }

        override fun onFailure(call: Call<LookUpResponse>, t: Throwable) {
            callback.onFailure(t.message)
        }
    }

    /** Uploads a batch of the address book (u_contact_data_table rows) to the signed-in user's contacts. */
    fun addContacts(timestamp: Long, hMac: String, request: AddContactsRequest, callback: ResultCallback<AddContactResponse>) {
        // AddContactResponseCallback has no 401 branch, so a 401 arrives as the server's message
        // or an empty string.
        addContactCall = apiServiceEsc.addContacts(hMac, timestamp, request)
        addContactCall?.enqueue(AddContactResponseCallback(callback))
    }

    /** Resumes the session: the server answers a new token for the one presented. */
    fun resumeUser(timestamp: Long, hMac: String, callback: ResultCallback<ResumeResponse>) {
        // Stores the request in resumeCall and hands the outcome to the caller through
        // ResumeCallback.
        resumeCall = apiServiceEsc.resumeUser(hMac, timestamp)
        resumeCall?.enqueue(ResumeCallback(callback))
    }

}
