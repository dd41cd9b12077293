package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.launch

class ContactListViewModel2(
    val contactsHelper: ContactSyncManager
) : ViewModel() {
    /**
     * Starts as an empty list, not null, so observers get an empty list before anything is loaded.
     */
    private val _contacts = MutableLiveData<List<ContactDataEntity>>().apply { value = emptyList() }
    val contactsData: LiveData<List<ContactDataEntity>> = _contacts

    private val _loaded = MutableLiveData<Boolean>()
    val loadedData: LiveData<Boolean> = _loaded

    private val _result = MutableLiveData<Any>()
    val resultData: LiveData<Any> = _result

    // The names the settings screen and SettingsContactsListContinuation use.
    @get:JvmName("getContactsLive") val contacts get() = _contacts
    val loaded get() = _loaded
    val isLoading get() = loadedData
    val message get() = resultData

    /** Loads the stored contacts; the list arrives on contacts. */
    fun getContacts() {
        viewModelScope.launch { SettingsContactsListContinuation(this@ContactListViewModel2).invoke() }
    }
}
