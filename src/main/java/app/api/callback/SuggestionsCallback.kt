/*
 * Feeds a Retrofit SuggestionsResponse call into a ResultCallback. A success passes the body
 * through, a 401 becomes "401", and other errors send the server's JSON message.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.SuggestionsResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuggestionsResponseCallback(private val view: ResultCallback<SuggestionsResponse>) :
        Callback<SuggestionsResponse> {
    override fun onResponse(
            call: Call<SuggestionsResponse>,
            response: Response<SuggestionsResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                val m = it
                view.onSuccess(m)
            }
        } else if (response.raw().code == 401) {
            // The status is read from the raw OkHttp response, and only 401 gets this special
            // text.
            view.onError("401")
        } else {
            try {
                val jsonObjMessage = JSONObject(response.errorBody()!!.string())
                view.onError(jsonObjMessage.getString("message"))
            } catch (e: Exception) {
                // Any parse problem, a null error body or a missing message key ends here with an
                // empty message.
                view.onError("")
            }
        }
    }

    override fun onFailure(call: Call<SuggestionsResponse>, t: Throwable) {
        view.onFailure(t.message)
    }
}
