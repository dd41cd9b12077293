package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetContactsListCoroutine( private val viewModel: NabUploadViewModel) {
    suspend operator fun invoke() {
        // Device contacts are always read on the IO dispatcher, whatever dispatcher the caller
        // uses.
        withContext(Dispatchers.IO) {
            DeviceContactsCoroutine(viewModel).invoke()
        }
    }
}
