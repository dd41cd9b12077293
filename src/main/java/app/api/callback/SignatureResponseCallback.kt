/*
 * Converts the signature request's Retrofit result into ResultCallback calls. A parsed 2xx body
 * goes to onSuccess, and a 401 becomes "401". Any other status becomes the server's JSON "message"
 * or an empty string, and a transport or conversion failure goes to onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.SignatureResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SignatureResponseCallback(private val callback: ResultCallback<SignatureResponse>) : Callback<SignatureResponse> {
    override fun onResponse(call: Call<SignatureResponse>, response: Response<SignatureResponse>) {
        if (response.isSuccessful) {
            // A 2xx with a null body reaches neither onSuccess nor onError.
            response.body()?.let {
                callback.onSuccess(it)
            }
        } else {
            // Checked before parsing, so the 401's error body is left unread.
            if (response.code() == 401) {
                callback.onError("401")
            } else {
                try {
                    val errorBody = response.errorBody()?.string()
                    // For example, {"message":"Invalid signature"} gives onError("Invalid
                    // signature"). Any throw in reading or parsing gives onError("").
                    val jsonObject = JSONObject(errorBody!!)
                    val errorMessage = jsonObject.getString("message")
                    callback.onError(errorMessage)
                } catch (e: Exception) {
                    callback.onError("")
                }
            }
        }
    }

    override fun onFailure(call: Call<SignatureResponse>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
