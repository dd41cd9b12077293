package app.viewmodel

/**
 * Returns the helper's localContacts; a property read itself cannot suspend.
 */
suspend fun getContacts(viewModel: HomeViewModel) = viewModel.contactsHelper.localContacts
