/*
 * Holds observable state for an email signature screen. Loading, errors, lookup results and toasts
 * each keep a MutableLiveData alongside a read-only LiveData getter over the same object, so
 * holders of the getter can observe but not set it.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback.ApiRequestManager
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.api.response.LookUpResponse
import com.fenratix.cleanup.database.entity.AccountsEntity

class EmailSignatureViewModel2(
    context: Context,
    private val escRepository: ApiRequestManager,
    contactsHelper: ContactSyncManager
) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingState

    val errorMessageState = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = errorMessageState

    val lookUpState = MutableLiveData<LookUpResponse>()
    val lookUpResult: LiveData<LookUpResponse> get() = lookUpState

    /**
     * selectedAccount has no read-only counterpart, so any holder can set it.
     */
    val selectedAccount: MutableLiveData<AccountsEntity> = MutableLiveData<AccountsEntity>()


    val toastMessageState = MutableLiveData<String>()
    val toastMessage: LiveData<String> get() = toastMessageState

    /**
     * Exposes the ApiRequestManager given to the constructor.
     */
    val repository get() = escRepository
}
