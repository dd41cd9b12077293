/*
 * Deletes all local contacts synchronously, posting busy around the call and then the delete
 * result to importing; postValue lets it run off the main thread.
 */
package app.viewmodel

class DeleteAllNabContactsJob(private val viewModel: BackupDetailViewModel) {
    operator fun invoke() {
        viewModel.busy.postValue(true)
        val deleted = viewModel.contactsHelper.deleteContacts(viewModel.contactsHelper.getLocalContacts())
        viewModel.busy.postValue(false)
        viewModel.importing.postValue(deleted)
    }
}
