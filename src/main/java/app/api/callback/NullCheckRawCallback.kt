/*
 * Maps a raw ResponseBody result onto a ResultCallback. The 2xx body goes to onSuccess, and a
 * missing body becomes onError("null"). A 401 becomes "401", other errors become the JSON
 * "message" or an empty string, and transport failures go to onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NullCheckRawCallback(private val callback: ResultCallback<ResponseBody>) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            // body() is asked twice; since it returns the same value each time, only one of the
            // two branches fires.
            if (response.body() == null) {
                callback.onError("null")
            }
        } else {
            // The literal "401" lets receivers detect this status without parsing the body.
            if (response.code() == 401) {
                callback.onError("401")
            } else {
                try {
                    val errorBody = response.errorBody()?.string()
                    // A missing body throws on !!, and malformed JSON or a missing key throws in
                    // JSONObject; both end in onError("").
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
