/*
 * Holds the contact list screen's state as LiveData: the loaded contacts, the loading and deleting
 * flags, the selection, the progress count and the done result. getContacts saves a filter
 * criterion, loads stored contacts on IO, runs them through ContactsByCriteria, and publishes the
 * result. Selection lives in the ContactListAdapter, which must be assigned to adapter before any
 * selection or delete method runs; only contactCount checks for it. Many aliases return the same
 * underlying LiveData, so a value written through one name is seen through every name that shares
 * it.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.adapters.ContactListAdapter
import app.contacts.sync.ContactSyncManager
import app.api.callback.BackupRepository
import app.util.MissingContactInfo
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactListViewModel(
    val contactsHelper: ContactSyncManager,
    val backupRepository: BackupRepository
) : ViewModel() {

    private val _contacts = MutableLiveData<List<ContactDataEntity>>(listOf())
    val contactsData: LiveData<List<ContactDataEntity>> get() = _contacts

    private val _loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> get() = _loading

    private val _messages = MutableLiveData<Any>()
    val messagesData: LiveData<Any> get() = _messages

    private val _selectAll = MutableLiveData<Boolean>()
    val selectAllData: LiveData<Boolean> get() = _selectAll

    private val _deleting = MutableLiveData<Boolean>()
    val deletingData: LiveData<Boolean> get() = _deleting

    private val _done = MutableLiveData<Boolean>()
    val doneData: LiveData<Boolean> get() = _done

    /**
     * hasSelectionData is bound to this object once at construction, so if hasSelection is later
     * reassigned, hasSelectionData keeps the old instance.
     */
    var hasSelection = MutableLiveData(false)
    var hasSelectionData: LiveData<Boolean> = hasSelection

    var selectedContact = MutableLiveData<ContactDataEntity>()
    var selectedContactData: LiveData<ContactDataEntity> = selectedContact

    var count = MutableLiveData<Int>()
    var countData: LiveData<Int> = count

    /**
     * getContacts stores its argument here before launching the load, so the value is in place
     * while the background steps run with this view model.
     */
    var missingInfoCriteria = MissingContactInfo.MISSING_NO_CRITERIA

    // The names the contact list screen and the jobs use for the fields above.
    val contacts get() = _contacts
    val loadingFlag get() = _loading
    val messageLiveData get() = messagesData
    val checkedState get() = selectAllData
    val selectionMode get() = hasSelection
    /**
     * selectionMode and selectLayoutState both return hasSelection, so they are one object under
     * two names.
     */
    val selectLayoutState get() = hasSelection
    val deleteResult get() = _done
    val deleteState get() = doneData
    val deleteInProgress get() = _deleting
    /**
     * deleteInProgress, mergeLoadingFlag and progressState all point at _deleting, so merge and
     * delete progress share one flag.
     */
    val mergeLoadingFlag get() = _deleting
    val progressState get() = deletingData
    val progress get() = count
    val progressLive get() = count
    val progressValue get() = countData
    val mergedContact get() = selectedContact
    val mergeState get() = selectedContactData
    /**
     * mergeSucceeded is its own LiveData and is not tied to any private field; mergeInProgress
     * returns this same object.
     */
    val mergeSucceeded = MutableLiveData<Boolean>()
    val mergeInProgress get() = mergeSucceeded
    /**
     * Each read calls getSelectedContacts again, so it needs adapter to be set and reflects the
     * selection at that moment.
     */
    val contactList get() = getSelectedContacts()

    fun getContacts(missingInfoCriteria: MissingContactInfo) {
        this.missingInfoCriteria = missingInfoCriteria
        // viewModelScope runs on the main thread and is cancelled when the view model is cleared,
        // so a load still running at that point is dropped.
        viewModelScope.launch {
            _loading.value = true

            // Load the stored contacts first, then prepare them for display
            val contacts = withContext(Dispatchers.IO) { GetDbContactsCoroutine(this@ContactListViewModel).run() }
            // Each withContext returns to the main thread, so _contacts is set with value there
            // and not with postValue.
            _contacts.value = withContext(Dispatchers.IO) { ContactsByCriteria(this@ContactListViewModel, contacts).invoke() }
            _loading.value = false
        }
    }

    fun getSelectedContacts(): List<ContactDataEntity> {
        // Reading adapter before it is assigned throws UninitializedPropertyAccessException.
        return adapter.getSelectedContacts()
    }

    val contactCount : Int get() {
        // Returns 0 before an adapter is set, so the count can be shown before the list is bound.
        return if (::adapter.isInitialized) {
            adapter.getSelectedContacts().size
        } else 0
    }

    lateinit var adapter: ContactListAdapter

    fun setSelectAll(selectAll : Boolean) {
        // Only the deselect path writes false to _selectAll; selecting all leaves _selectAll
        // unchanged.
        if (selectAll) adapter.selectAll() else {
            adapter.deselectAll()
            _selectAll.value = false
        }
    }

    /** Deletes the selected contacts in chunks; progress and the result arrive on progressValue and deleteState. */
    suspend fun deleteAllSelectedContacts() = DeleteAllSelectedContactsContinuation(this).invoke(viewModelScope)

    /**
     * refresh does the same work as deleteSelectedContacts.
     */
    fun refresh() = deleteSelectedContacts()

    fun deleteSelectedContacts() {
        // The adapter's contact list is read on the calling thread, before the coroutine starts.
        val selectedContacts : List<ContactDataEntity> = adapter.getContacts()
        viewModelScope.launch {
            sortContacts(selectedContacts)
        }
    }
}
