/*
 * Delivers the Google user-info result to a ResultCallback. A 2xx body goes to onSuccess, and a
 * 2xx without a body becomes onError("null"). Error statuses get the JSON "message" or an empty
 * string, and failures get onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.GoogleUSerInfo
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GoogleUserInfoCallback(private val callback: ResultCallback<GoogleUSerInfo>) : Callback<GoogleUSerInfo> {
    override fun onResponse(call: Call<GoogleUSerInfo>, response: Response<GoogleUSerInfo>) {
        if (response.isSuccessful) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            // This is checked after the let, so exactly one of onSuccess or onError("null") fires
            // for each 2xx.
            if (response.body() == null) {
                callback.onError("null")
            }
        } else {
            // There is no 401 branch: any non-2xx status, 401 included, goes through message
            // parsing.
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

    override fun onFailure(call: Call<GoogleUSerInfo>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
