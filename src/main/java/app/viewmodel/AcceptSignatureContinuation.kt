package app.viewmodel

import com.fenratix.cleanup.database.entity.SignatureDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcceptSignatureContinuation(private val parent: SuggestionsRequestCallback) {

    suspend operator fun invoke() {
        val viewModel = parent.viewModel
        val suggestions: ArrayList<SignatureDataEntity> = parent.suggestionsList

        withContext(Dispatchers.IO) {
            SaveSignatureContactCoroutine(viewModel, suggestions).invoke()
        }

        viewModel.busy.postValue(false)
        // Setting value directly requires the main thread. withContext returns to the caller's
        // dispatcher, so callers must invoke this from the main thread.
        viewModel.emails.value = suggestions.map { it.id }
    }
}
