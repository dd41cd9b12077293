/*
 * Routes the result of the SSO OAuth call to a ResultCallback. A 409 and a 401 get fixed texts.
 * Any other error body is read once and tried first for a message key, then for a response key,
 * and is sent as raw text if neither works.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.UsersSSOOAuthResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UsersSsoOAuthResponseCallback(private val view: ResultCallback<UsersSSOOAuthResponse>) :
    Callback<UsersSSOOAuthResponse> {
    override fun onResponse(
        call: Call<UsersSSOOAuthResponse>,
        response: Response<UsersSSOOAuthResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                val login = it
                view.onSuccess(login)
            }
        } else {
            val code = response.raw().code
            // A conflict is turned into fixed text before the error body is ever read.
            if (code == 409) {
                view.onError("Account already exist.")
            } else if (code == 401) {
                view.onError("401")
            } else {
                // The error body can only be read once, so keep its text for the fallbacks
                var errorBody = ""
                try {
                    // If the error body is null, the catch runs with errorBody still empty, so the
                    // later parses fail too.
                    errorBody = response.errorBody()!!.string()
                    val jsonObjMessage = JSONObject(errorBody)
                    view.onError(jsonObjMessage.getString("message"))
                } catch (e: Exception) {
                    // For example, {"response":"taken"} has no message key, so the first getString
                    // throws and this one yields "taken". Plain text such as Bad gateway fails
                    // both parses and is sent unchanged.
                    try {
                        val jsonObjMessage = JSONObject(errorBody)
                        view.onError(jsonObjMessage.getString("response"))
                    } catch (e: Exception) {
                        view.onError(errorBody)
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<UsersSSOOAuthResponse>, t: Throwable) {
        view.onFailure(t.message)
    }
}
