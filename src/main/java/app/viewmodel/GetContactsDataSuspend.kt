/*
 * Reads all contacts through contactsHelper, as an extension and as a plain function.
 */
package app.viewmodel

suspend fun FullPartialContactViewModel.getContactsData() = contactsHelper.getAllContacts()

suspend fun GetContactsDataSuspend(viewModel: FullPartialContactViewModel) = viewModel.getContactsData()
