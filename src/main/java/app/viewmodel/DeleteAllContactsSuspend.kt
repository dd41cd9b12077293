package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BackupDetailViewModel.deleteAllContacts() = viewModelScope.launch {
    // Runs in viewModelScope; the delete job itself runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        DeleteAllNabContactsJob(this@deleteAllContacts).invoke()
    }
}
