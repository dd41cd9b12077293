package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.ExtPrinOAuthResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ExtPrinOAuthResponseCallback(private val callback: ResultCallback<ExtPrinOAuthResponse>) : Callback<ExtPrinOAuthResponse> {
    override fun onResponse(call: Call<ExtPrinOAuthResponse>, response: Response<ExtPrinOAuthResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                callback.onSuccess(it)
            }
        } else {
            val errorCode = response.code()
            // 409 becomes a fixed user-facing message and 401 becomes "401"; neither reads the
            // body.
            if (errorCode == 409) {
                callback.onError("Account already exist.")
            } else if (errorCode == 401) {
                callback.onError("401")
            } else {
                // The error body can be read only once, so its text is kept for the fallbacks
                var errorBody: String? = null
                try {
                    errorBody = response.errorBody()?.string()
                    val jsonObject = JSONObject(errorBody!!)
                    val errorMessage = jsonObject.getString("message")
                    callback.onError(errorMessage)
                } catch (e: Exception) {
                    // Reached when the body isn't JSON or lacks "message"; the same saved text is
                    // tried for a "response" key.
                    try {
                        val jsonObject = JSONObject(errorBody!!)
                        val errorMessage = jsonObject.getString("response")
                        callback.onError(errorMessage)
                    } catch (e: Exception) {
                        // As a last resort, the raw error text itself, or the status code when there
                        // is no text, is forwarded as the message.
                        callback.onError(errorBody ?: errorCode.toString())
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ExtPrinOAuthResponse>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
