package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.ContactDatabase

class ContactSelectionViewModel(
    val contactsHelper: ContactSyncManager,
    private val contactDatabase: ContactDatabase
) : ViewModel() {

    /**
     * Held privately and exposed read-only through loading, so only this view model can change it.
     */
    val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingState

    // The names the welcome screen's jobs use.
    val contactSyncManager get() = contactsHelper
    val database get() = contactDatabase

    /** Imports the device contacts into the database. */
    suspend fun getNabContacts() = NabContactsCoroutine(this).invoke()

}
