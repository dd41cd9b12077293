package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs mergeContactData on Dispatchers.IO so the calling coroutine's thread is not blocked.
 */
class ContactMergeTask(private val repository: ContactListViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the listeners build it in, with the coroutine's continuation slot left null. */
    constructor(repository: ContactListViewModel, continuation: Any?) : this(repository)


    override suspend fun invoke(scope: CoroutineScope) {
        repository.apply {
            withContext(Dispatchers.IO) {
                mergeContactData()
            }
        }
    }

}
