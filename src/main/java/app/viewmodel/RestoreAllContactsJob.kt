/*
 * Runs restoreNabContacts for the view model on the IO dispatcher, suspending until it returns.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreAllContactsJob(private val viewModel: BackupDetailViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { restoreNabContacts(viewModel) }
    }
}
