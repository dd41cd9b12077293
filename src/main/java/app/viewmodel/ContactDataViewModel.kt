/*
 * Holds a PrimaryContactAdapter and the selected contact in nullable fields, both null until a
 * caller assigns them.
 */
package app.viewmodel

import app.contacts.adapters.PrimaryContactAdapter
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.entity.ContactDataEntity

class ContactDataViewModel(contactsHelper: ContactSyncManager) : androidx.lifecycle.ViewModel() {
    var dataSource: PrimaryContactAdapter? = null
    var selectedContact: ContactDataEntity? = null
}
