/*
 * Handles a resume request's result for NabUploadViewModel. A response carrying a token has that
 * token saved as JSON under key_acc_token in cleanup_preferences and published on the view model's
 * token LiveData. Failures and errors set status, or lastError for a 401.
 */
package app.viewmodel

import android.content.Context
import android.content.SharedPreferences
import app.network.callback.ResultCallback
import app.prefs.TokenType
import com.fenratix.cleanup.api.response.ResumeResponse
import com.fenratix.cleanup.api.response.Token
import com.google.gson.GsonBuilder

class ResumeCallback(private val viewModel :NabUploadViewModel) : ResultCallback<ResumeResponse> {
    override fun onSuccess(data: ResumeResponse) {
        // success is posted false on every outcome, including this one.
        viewModel.success.postValue(false)
        if (data.token != null) {
            viewModel.context.let { context ->
                // Store the token as JSON in the preferences
                val tokenJson = GsonBuilder().setLenient().create().toJson(data.token!!)
                val sharedPreferences: SharedPreferences =
                    context!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the read just below already sees the new JSON.
                editor.putString("key_acc_token", tokenJson)
                editor.apply()
                viewModel.token.value = data.token!!
                val token: Token? = GsonBuilder().setLenient().create().fromJson(
                    context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getString("key_acc_token", null),
                    TokenType().type)

            }


        }
    }
    override fun onFailure(failure: String?) {
        viewModel.success.postValue(false)
        viewModel.status.value = failure?:"Something Went Wrong"
    }
    override fun onError(error: String?) {
        viewModel.success.postValue(false)
        if (error!=null){
            if (error.equals("401")) {
                // A null error skips this branch and sets status to the default text.
                viewModel.lastError.value = error
            } else {
                viewModel.status.value = error?:"Something Went Wrong"
            }
        } else {
            viewModel.status.value = error?:"Something Went Wrong"
        }
    }
}
