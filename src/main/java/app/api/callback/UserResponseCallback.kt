/*
 * Reduces a user-creation response to its userId for a ResultCallback<String>. A 2xx passes the id
 * to onSuccess, an error status passes the JSON "message" or an empty string to onError, and
 * transport failures go to onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.UserResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UserResponseCallback(private val callback: ResultCallback<String>) : Callback<UserResponse> {

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                // Only userId is forwarded; the rest of the UserResponse is dropped, and a null
                // body triggers no callback.
                callback.onSuccess(it.userId)
            }

        } else {
            // There is no 401 branch, so a 401 is parsed for its message like any other status.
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

    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
