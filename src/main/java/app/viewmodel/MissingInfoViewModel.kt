/*
 * Holds the sync helper that the categorizer reads contacts through, plus LiveData for the
 * missing-info map, a loading flag and events, each with a second name.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.io.Serializable

class MissingInfoViewModel(val contactsHelper: ContactSyncManager) : androidx.lifecycle.ViewModel() {
    val missingInfo: androidx.lifecycle.MutableLiveData<Map<Serializable, ArrayList<ContactDataEntity>>> =
        androidx.lifecycle.MutableLiveData<Map<Serializable, ArrayList<ContactDataEntity>>>().also { it.setValue(emptyMap()) }
    /**
     * Same object as missingInfo, still mutable, not a read-only view.
     */
    val missingInfoData = missingInfo
    val loadingState = androidx.lifecycle.MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState
    val eventData = androidx.lifecycle.MutableLiveData<Any>()
    val event: LiveData<Any> = eventData
}
