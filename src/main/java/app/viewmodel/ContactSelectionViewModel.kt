package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.ContactDatabase

class ContactSelectionViewModel(
    private val contactsHelper: ContactSyncManager,
    private val contactDatabase: ContactDatabase
) : ViewModel() {

    /**
     * Held privately and exposed read-only through loading, so only this view model can change it.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingState

}
