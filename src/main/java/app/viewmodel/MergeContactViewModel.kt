/*
 * Holds the state for merging a group of contacts: the selection, a loading flag, a result text in
 * nameLive and the merged contact. The merge routine posts "success" or "fail" to nameLive and the
 * kept contact to resultContact, and it sets loadingFlag while it works.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contacts.adapters.MergeContactAdapter
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.util.ArrayList

class MergeContactViewModel(
    val contactsHelper: ContactSyncManager,
) : ViewModel() {
    val nameLive = MutableLiveData<String?>()
    val nameLiveData: LiveData<String?> = nameLive

    var loadingFlag =MutableLiveData(false)
    var loadingFlagLive:LiveData<Boolean> = loadingFlag

    /**
     * Must be assigned before a merge runs, or reading it throws.
     */
    lateinit var allSelectedContact: ArrayList<ContactDataEntity>
    var resultContact =MutableLiveData<ContactDataEntity>()
    var resultContactLive:LiveData<ContactDataEntity> = resultContact

    var selectedContactsGroup: MergeContactAdapter?=null
}
