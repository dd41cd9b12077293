package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MissingInfoFetchJob(private val viewModel: MissingInfoViewModel) {
    suspend operator fun invoke() {
        // Loading stays true while categorizing runs on IO, and the lists are published before it
        // clears.
        viewModel.loadingState.i(true)
        viewModel.missingInfo.i(
            withContext(Dispatchers.IO) { MissingInfoCategorizer(viewModel).invoke() })
        viewModel.loadingState.i(false)
    }
}
