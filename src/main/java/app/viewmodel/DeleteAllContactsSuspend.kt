package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackupDetailViewModel.deleteAllContacts() {
    // The caller suspends until the delete job returns on the IO dispatcher.
    withContext(Dispatchers.IO) {
        deleteAllNabContactsJob()
    }
}
