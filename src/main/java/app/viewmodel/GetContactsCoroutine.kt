package app.viewmodel

/**
 * Returns the helper's local contacts.
 */
suspend fun getContacts(viewModel: HomeViewModel) = viewModel.contactsHelper.getLocalContacts()
