/*
 * Fetches local contacts for the home screen through contactsHelper.getLocalContacts, and
 * GetContactsCoroutine only forwards to getContacts.
 */
package app.viewmodel

suspend fun getContacts(viewModel: HomeViewModel) = viewModel.contactsHelper.getLocalContacts()

suspend fun GetContactsCoroutine(viewModel: HomeViewModel) = getContacts(viewModel)
