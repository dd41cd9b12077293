/*
 * Forwards a Retrofit ResponseBody result to a ResultCallback. The status code picks the branch:
 * success hands on the body, and an error sends either "401" or the server's JSON message.
 */
package app.api.callback

import app.network.callback.ResultCallback
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseBodyCallback(private val view: ResultCallback<ResponseBody>) :
    Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let {
                view.onSuccess(it)
            }
        } else if (response.raw().code == 401) {
            view.onError("401")
        } else {

            try {
                // A missing error body, text that is not JSON or a body with no message key all
                // land in the catch, which sends an empty message.
                val jsonObjMessage = JSONObject(response.errorBody()!!.string())
                view.onError(jsonObjMessage.getString("message"))
            } catch (e: Exception) {
                view.onError("")
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        view.onFailure(t.message)
    }
}
