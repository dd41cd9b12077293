/*
 * Adapts the Retrofit callback of the add-contacts request to a ResultCallback. A 2xx body goes to
 * onSuccess, an error status goes to onError with the server's "message" text, and a transport
 * failure goes to onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.AddContactResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AddContactResponseCallback(private val callback: ResultCallback<AddContactResponse>) : Callback<AddContactResponse> {

    override fun onResponse(call: Call<AddContactResponse>, response: Response<AddContactResponse>) {
        if (response.isSuccessful) {
            // A 2xx response with a null body calls nothing on the callback.
            response.body()?.let {
                callback.onSuccess(it)
            }

        } else {
            // There is no 401 branch here, so a 401 gets the same message parsing as any other
            // error status.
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

    override fun onFailure(call: Call<AddContactResponse>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
