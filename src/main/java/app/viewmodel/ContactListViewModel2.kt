package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.entity.ContactDataEntity

class ContactListViewModel2(
    private val contactsHelper: ContactSyncManager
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
}
