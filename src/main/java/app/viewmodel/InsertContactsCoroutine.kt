/*
 * Inserts each contact, then the mini contact the sync manager builds from it, through their DAOs
 * pair by pair in list order, on the caller's dispatcher.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity

suspend fun insertContactsCoroutine(
    viewModel: WelcomeViewModel,
    nabContact: ArrayList<ContactDataEntity>,
) {
    val contactsDao = viewModel.database.contactDao()
    val miniContactsDao = viewModel.database.miniContactDao()

    nabContact.forEach { data ->
        contactsDao.insert(data)
        val miniContact = viewModel.contactSyncManager.createMiniContact(data, false)
        miniContactsDao.insert(miniContact)
    }
}
