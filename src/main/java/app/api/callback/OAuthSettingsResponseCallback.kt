/*
 * Routes the OAuth settings response to a ResultCallback. A 2xx body goes to onSuccess, and a 401
 * goes to onError("401"). Other statuses go to onError with the JSON "message", and transport
 * failures go to onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.OAuthSettingsResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OAuthSettingsResponseCallback(private val callback: ResultCallback<OAuthSettingsResponse>) : Callback<OAuthSettingsResponse> {

    override fun onResponse(call: Call<OAuthSettingsResponse>, response: Response<OAuthSettingsResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { settingsResponse ->
                settingsResponse.items
                callback.onSuccess(settingsResponse)
            }
        } else {
            // The 401 is reported as text before the error body is touched, so its content is
            // never read.
            if (response.code() == 401) {
                callback.onError("401")
            } else {
                try {
                    val errorBody = response.errorBody()?.string()
                    // For example, {"message":"Unknown tenant"} gives onError("Unknown tenant").
                    val jsonObject = JSONObject(errorBody!!)
                    val errorMessage = jsonObject.getString("message")
                    callback.onError(errorMessage)
                } catch (e: Exception) {
                    // Unlike most callbacks here, an unreadable error is passed on as null rather
                    // than an empty string, so receivers must accept a null message.
                    callback.onError(null)
                }
            }
        }
    }

    override fun onFailure(call: Call<OAuthSettingsResponse>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
