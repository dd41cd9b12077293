/*
 * Adapts a Retrofit callback for raw response bodies to a ResultCallback. A successful body goes
 * to onSuccess, HTTP errors become onError text, and transport failures go to onFailure.
 */
package app.api.callback

import app.network.callback.ResultCallback
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RawBodyCallback(private val view: ResultCallback<ResponseBody>) :
        Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let {
                view.onSuccess(it)
            }
        } else if (response.raw().code == 401) {
            // A 401 is reported as the literal text "401", so the receiver can tell it apart from
            // messages sent by the server.
            view.onError("401")
        } else {

            try {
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
