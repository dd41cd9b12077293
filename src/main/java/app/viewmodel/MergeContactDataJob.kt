/*
 * Runs the selected-duplicate merge on the IO dispatcher and drops its Boolean result.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MergeContactDataJob(private val viewModel: DuplicateContactsViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { MergeSelectedContactDataJob(viewModel).invoke() }
    }
}
