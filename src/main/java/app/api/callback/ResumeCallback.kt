/*
 * Translates a Retrofit ResumeResponse call into ResultCallback events. Success passes on the
 * parsed body, and errors are reduced to one string each.
 */
package app.api.callback

import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.ResumeResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResumeCallback(private val view: ResultCallback<ResumeResponse>) :
        Callback<ResumeResponse> {
    override fun onResponse(call: Call<ResumeResponse>, response: Response<ResumeResponse>) {
        if (response.isSuccessful) {
            // A successful response whose body is null calls neither onSuccess nor onError.
            response.body()?.let {
                val m = it
                view.onSuccess(m)
            }
        } else if (response.raw().code == 401) {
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

    /**
     * Runs when no HTTP response arrived at all; the throwable's message may be null and is passed
     * on as it is.
     */
    override fun onFailure(call: Call<ResumeResponse>, t: Throwable) {
        view.onFailure(t.message)
    }
}
