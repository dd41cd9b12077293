/*
 * Keeps loading, result, contact-list and error state for contact syncing. Most MutableLiveData
 * fields are exposed through read-only LiveData views, alongside the repository and sync manager.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback.ApiRequestManager
import app.contacts.sync.ContactSyncManager

class ContactSyncViewModel(val context: Context, val escRepository: ApiRequestManager, val contactsHelper: ContactSyncManager) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = loadingState
    val resultState = MutableLiveData<Any>()
    val contactsState = MutableLiveData<List<String>>()
    val contactsStateLiveData: LiveData<List<String>> = contactsState
    val errorMessage = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String> = errorMessage

    // The names the save listener uses.
    val isLoading get() = loadingState
    val repository get() = escRepository
}
