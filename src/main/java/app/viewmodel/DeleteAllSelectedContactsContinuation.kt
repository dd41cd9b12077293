package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 class DeleteAllSelectedContactsContinuation(
    private val viewModel: ContactListViewModel
) {
    /**
     * Moves the chunked delete onto the IO dispatcher, off the caller's thread.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        DeleteSelectedContactsContinuation(viewModel).invoke()

    }
}
