package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback.ApiRequestManager
import app.contacts.sync.ContactSyncManager

class EditContactViewModel(
    context: Context,
    escRepository: ApiRequestManager,
    val contactsHelper: ContactSyncManager
) : ViewModel() {
    private val _isSaved = MutableLiveData<Boolean>()
    val isSavedData: LiveData<Boolean> = _isSaved

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessageData: LiveData<String?> = _errorMessage

    /**
     * Public so UpdateContactInDeviceCoroutine can post the device update result; stays null until
     * an update finishes.
     */
    val _updateStatus = MutableLiveData<Boolean?>()
    val updateStatusData: LiveData<Boolean?> = _updateStatus
}
