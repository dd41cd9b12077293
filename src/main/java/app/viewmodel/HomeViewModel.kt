package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contacts.sync.ContactSyncManager
import app.duplicates.ContactMatch
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity

/**
 * Constructor properties are public so the Get*Coroutine helpers can reach the context, sync
 * manager and database.
 */
class HomeViewModel(val context: Context,
                    val contactsHelper: ContactSyncManager,
                    val contactDatabase: ContactDatabase
) : ViewModel() {
    private val _contacts = MutableLiveData<List<ContactDataEntity>>()
    val contactsData: LiveData<List<ContactDataEntity>> = _contacts

    private val _duplicates = MutableLiveData<List<ContactDataEntity>>()
    val duplicatesData: LiveData<List<ContactDataEntity>> = _duplicates

    private val _signatures = MutableLiveData<List<SignatureDataEntity>>()
    val signaturesData: LiveData<List<SignatureDataEntity>> = _signatures

    /**
     * Public and mutable so GetSuggestionsCoroutine can post matches from a background thread;
     * observers read suggestionsData.
     */
    val _suggestions = MutableLiveData<List<ContactMatch>>()
    val suggestionsData: LiveData<List<ContactMatch>> = _suggestions

    private val _sortedContacts = MutableLiveData<ArrayList<ContactDataEntity>>()
    val sortedContactsData: LiveData<ArrayList<ContactDataEntity>> = _sortedContacts

    private val _loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> = _loading

    // The names HomeContactsListCoroutine writes to.
    val contacts get() = _contacts
    val duplicates get() = _duplicates
    val signatures get() = _signatures
    val loading get() = _loading

    /** Loads the contacts, the ones missing information, the signatures and the suggestions. */
    suspend fun getContactsPaged() = HomeContactsListCoroutine(this).invoke()

}
