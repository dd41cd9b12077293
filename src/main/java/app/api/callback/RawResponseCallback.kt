/*
 * Forwards a raw ResponseBody result to a ResultCallback with the same mapping as
 * NullCheckRawCallback. A 2xx body goes to onSuccess and a missing body to onError("null"). A 401
 * becomes "401", other statuses the JSON "message" or an empty string, and failures go to
 * onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RawResponseCallback(private val callback: ResultCallback<ResponseBody>) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            // Since this runs after the let, a delivered body never also triggers the "null"
            // error.
            if (response.body() == null) {
                callback.onError("null")
            }
        } else {
            // Comparing the message to "401" is how receivers detect this status.
            if (response.code() == 401) {
                callback.onError("401")
            } else {
                try {
                    val errorBody = response.errorBody()?.string()
                    // An absent body throws on !!, and non-JSON text or no "message" key throws in
                    // JSONObject, giving onError("").
                    val jsonObject = JSONObject(errorBody!!)
                    val errorMessage = jsonObject.getString("message")
                    callback.onError(errorMessage)
                } catch (e: Exception) {
                    callback.onError("")
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
