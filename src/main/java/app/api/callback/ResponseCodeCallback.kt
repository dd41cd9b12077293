/*
 * Reports only the status outcome of a request through a ResultCallback. A 2xx ignores the body,
 * and a 401 becomes "401". Other statuses become the JSON "message" or an empty string, and
 * transport failures go to onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCodeCallback(private val callback: ResultCallback<ResponseBody>) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // onSuccess is never called here. Receivers must treat the message "null" as success, and
        // "401" or any other text, including "", as a failure.
        if (response.isSuccessful) {
            // A successful response is reported through onError with "null"
            callback.onError("null")
        } else {
            // A 401 skips body parsing and is passed as the literal "401".
            if (response.code() == 401) {
                callback.onError("401")
            } else {
                try {
                    val errorBody = response.errorBody()?.string()
                    // A missing body makes !! throw, and malformed JSON or a missing key makes
                    // JSONObject throw, so the catch sends "".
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
