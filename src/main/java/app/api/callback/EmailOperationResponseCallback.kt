/*
 * Turns the Retrofit result of an email operation into ResultCallback calls. A parsed 2xx body
 * reaches onSuccess, and a 401 becomes the message "401". Any other status becomes the server's
 * JSON "message" or an empty string, and a network or conversion failure goes to onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.EmailOperationResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EmailOperationResponseCallback(private val callback: ResultCallback<EmailOperationResponse>) : Callback<EmailOperationResponse> {

    override fun onResponse(call: Call<EmailOperationResponse>, response: Response<EmailOperationResponse>) {
        if (response.isSuccessful) {
            // If a 2xx carries no body, the callback hears nothing.
            response.body()?.let {
                callback.onSuccess(it)
            }
        } else {
            if (response.code() == 401) {
                // The 401 check comes before body parsing, so even a 401 with a JSON message is
                // reported only as "401".
                callback.onError("401")
            } else {
                try {
                    val errorBody = response.errorBody()?.string()
                    // For example, an error body of {"message":"Quota reached"} gives
                    // onError("Quota reached"). A null body or non-JSON text throws, which falls
                    // to the catch.
                    val jsonObject = JSONObject(errorBody!!)
                    val errorMessage = jsonObject.getString("message")
                    callback.onError(errorMessage)
                } catch (e: Exception) {
                    callback.onError("")
                }
            }
        }
    }

    override fun onFailure(call: Call<EmailOperationResponse>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
