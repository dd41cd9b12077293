/*
 * Launches a job in the view model's scope that runs DeleteAllNabContactsJob for this
 * BackupDetailViewModel on the IO dispatcher, and returns that Job.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BackupDetailViewModel.deleteAllContacts() = viewModelScope.launch {
    withContext(Dispatchers.IO) {
        deleteAllNabContactsJob()
    }
}

fun BackupDetailViewModel.deleteAllNabContactsJob() = DeleteAllNabContactsJob(this).invoke()
