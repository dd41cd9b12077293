/*
 * Launches a child coroutine in the given scope that applies the match's suggestions through the
 * contacts helper and then clears loadingState. It posts the resulting entity, or posts true to
 * sessionCleared when the result is null.
 */
package app.viewmodel

import app.duplicates.ContactMatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MergeOnlyContactCoroutine(
    private val viewModel: UpdatesViewModel,
    private val contactItem: ContactMatch
) : suspend (CoroutineScope) -> Unit {
    /** The form UpdatesActivity builds it in; the third argument is unused. */
    constructor(viewModel: UpdatesViewModel, contactItem: ContactMatch, unused: Any?) : this(viewModel, contactItem)

    override suspend fun invoke(parent: CoroutineScope) {
        // invoke returns as soon as this job is launched, without waiting for the suggestions to
        // be applied.
        parent.launch {
            val contactEntity =
                viewModel.contactsHelper.applySuggestions(contactItem)
            viewModel.loadingState.postValue(false)
            if (contactEntity != null) {
                viewModel.contactEntity.postValue(contactEntity)
            } else {
                viewModel.sessionCleared.postValue(true)
            }
        }
    }
}
