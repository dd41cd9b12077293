/*
 * Checks the result of a NAB upload. A 2xx counts as success only when the body's response field
 * reads "Success", and then that text goes to onSuccess. Every other outcome becomes onError, with
 * the server's "message" text or an empty string, or becomes onFailure on transport errors.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.NabResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NabResponseCallback(private val callback: ResultCallback<String>) : Callback<NabResponse> {

    override fun onResponse(call: Call<NabResponse>, response: Response<NabResponse>) {
        if (response.isSuccessful) {
            // A 2xx with a null body calls nothing on the callback.
            response.body()?.let {
                val result = it.response
                // The comparison ignores case, so "SUCCESS" passes and is delivered as received. A
                // null field or a value such as "Failed" gives onError("").
                if (result?.equals("Success", ignoreCase = true) == true) {
                    callback.onSuccess(result)
                } else {
                    callback.onError("")
                }
            }

        } else {
            // This path has no 401 branch, so a 401 is parsed like any other error.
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

    override fun onFailure(call: Call<NabResponse>, t: Throwable) {
        callback.onFailure(t.message)
    }
}
