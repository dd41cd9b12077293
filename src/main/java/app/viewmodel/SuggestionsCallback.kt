/*
 * Receives the suggestions request outcome for NabUploadViewModel. Every path sets success to
 * false. A successful response is posted to suggestions and also stored as JSON in the
 * "cleanup_preferences" file under "key_suggestions".
 */
package app.viewmodel

import android.content.Context
import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.response.SuggestionsResponse
import com.google.gson.GsonBuilder

 class SuggestionsCallback(
    private val viewModel: NabUploadViewModel
) : ResultCallback<SuggestionsResponse> {

    /**
     * Posts first, then serializes with serializeNulls so that null fields appear as explicit JSON
     * nulls. apply writes the preference without waiting for the disk.
     */
    override fun onSuccess(results: SuggestionsResponse) {
        viewModel.success.value = false
        viewModel.suggestions.postValue(results)
        // Home and the updates screen read the suggestions from this preference.
        viewModel.context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit()
            .putString("key_suggestions", GsonBuilder().serializeNulls().create().toJson(results)).apply()
    }

    override fun onFailure(err: String?) {
        viewModel.success.value = false
        viewModel.status.postValue("Internal Error Occurred")
    }

    override fun onError(message: String?) {
        viewModel.success.value = false
        when (message) {
            "401" -> {
                viewModel.lastError.postValue(message!!)
            }

            else -> {
                viewModel.status.postValue(message ?: "Something Went Wrong")
            }
        }
    }
}
