/*
 * Holds a DuplicateContactAdapter in a nullable field, null until a caller sets it.
 */
package app.viewmodel

import app.contacts.adapters.DuplicateContactAdapter
import app.contacts.sync.ContactSyncManager

class ContactLookupViewModel(contactsHelper: ContactSyncManager) : androidx.lifecycle.ViewModel() {
    var dataSource: DuplicateContactAdapter? = null
}
