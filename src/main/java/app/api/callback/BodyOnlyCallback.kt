/*
 * Maps a raw ResponseBody response onto a ResultCallback. A 2xx body goes to onSuccess; a 401 goes
 * to onError("401"). Other statuses get onError with the JSON "message" field or an empty string,
 * and transport failures get onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BodyOnlyCallback(private val callback: ResultCallback<ResponseBody>) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A 2xx with a null body, such as a 204, triggers no callback at all.
            response.body()?.let {
                callback.onSuccess(it)
            }
        } else {
            if (response.code() == 401) {
                callback.onError("401")
            } else {
                try {
                    val errorBody = response.errorBody()?.string()
                    // A missing body makes !! throw, and non-JSON text or a missing "message" key
                    // makes JSONObject throw; both end in onError("").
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
