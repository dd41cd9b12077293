package app.viewmodel

class DeleteAllNabContactsJob(private val viewModel: BackupDetailViewModel) {
    operator fun invoke() {
        viewModel.busy.j(true)
        val deleted = viewModel.contactsHelper.deleteContacts(viewModel.contactsHelper.getLocalContacts())
        viewModel.busy.j(false)
        // importing receives the delete result after busy is cleared.
        viewModel.importing.j(deleted)
    }
}
