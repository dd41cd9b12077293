/*
 * Loads contacts on the IO dispatcher, appends them to the view model's nabContacts, then
 * publishes the total list size, not just the new entries, to nabContactsCount.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalysisNabContactsCoroutine(private val viewModel: AnalysisViewModel) {
    suspend fun run() {
        viewModel.nabContacts.addAll(withContext(Dispatchers.IO) { GetContactContinuation(viewModel).invoke() })
        val nabContactsSize = viewModel.nabContacts.size
        viewModel.nabContactsCount.value = nabContactsSize
    }
}
