/*
 * Loads the missing-info map as a suspend function value: it raises loading, runs the categorizer
 * on the IO dispatcher, stores the map and clears loading.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MissingInfoFetchJob(private val viewModel: MissingInfoViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form MissingInformationActivity builds it in; the second argument is unused. */
    constructor(viewModel: MissingInfoViewModel, unused: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // setValue requires the main thread, so this must be invoked from a main-dispatcher
        // coroutine.
        viewModel.loadingState.setValue(true)
        viewModel.missingInfo.setValue(
            withContext(Dispatchers.IO) { MissingInfoCategorizer(viewModel).invoke() })
        viewModel.loadingState.setValue(false)
    }
}
