/*
 * Saves a list of contact entities through the upload view model's contactsHelper, suspending
 * until saveContacts returns.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity

suspend fun addContactToDatabase(viewModel: NabUploadViewModel, contactsToUpload: ArrayList<ContactDataEntity>){
    viewModel.contactsHelper.saveContacts(contactsToUpload)
}
