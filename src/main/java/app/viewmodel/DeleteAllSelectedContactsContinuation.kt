package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 class DeleteAllSelectedContactsContinuation(
    private val viewModel: ContactListViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the listeners build it in, with the coroutine's continuation slot left null. */
    constructor(viewModel: ContactListViewModel, continuation: Any?) : this(viewModel)

    /**
     * Moves the chunked delete onto the IO dispatcher, off the caller's thread.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        DeleteSelectedContactsContinuation(viewModel).invoke()

    }
}
