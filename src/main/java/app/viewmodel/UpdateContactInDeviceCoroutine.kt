package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateContactInDeviceCoroutine(
    private val viewModel: EditContactViewModel,
    private val contact: ContactDataEntity) : suspend (CoroutineScope) -> Unit {
    /** The form the listeners build it in, with the coroutine's continuation slot left null. */
    constructor(viewModel: EditContactViewModel, contact: ContactDataEntity, continuation: Any?) : this(viewModel, contact)

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the caller's scope without waiting; postValue delivers the result to observers
        // whatever thread the scope uses.
        scope.launch {
            when (viewModel.contactsHelper.updateContact(contact)) {
                false -> viewModel._updateStatus.postValue(false)
                true -> viewModel._updateStatus.postValue(true)
            }
        }
    }
}
