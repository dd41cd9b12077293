package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs mergeContactData on Dispatchers.IO so the calling coroutine's thread is not blocked.
 */
class ContactMergeTask(private val repository: ContactListViewModel) {

    suspend operator fun invoke() {
        repository.apply {
            withContext(Dispatchers.IO) {
                mergeContactData()
            }
        }
    }

}
