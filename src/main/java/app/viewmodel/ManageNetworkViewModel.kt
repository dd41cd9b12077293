/*
 * Holds the state of the account management screen: loading, messages, the account list, the
 * lookup result, and the removal and sign-out flags. requestToken builds a "CB-API" authorization
 * value from a stored token and asks ApiRequestManager for the external principals, passing an
 * ExternalPrincipalsCallback that holds this view model. removeSignatures deletes an account's
 * groups by its externalPrincipalId in GlobalScope. Many aliases return the same LiveData, so
 * callers that use different names still share one value.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback.ApiRequestManager
import app.contacts.adapters.NetworkAdapter
import app.contacts.sync.ContactSyncManager
import app.prefs.TokenType
import app.text.TextHelper.createConfig
import com.fenratix.cleanup.api.response.LookUpResponse
import com.fenratix.cleanup.api.response.Token
import com.fenratix.cleanup.database.entity.AccountsEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

class ManageNetworkViewModel(
    val context: Context,
    val escRepository: ApiRequestManager,
    val contactsHelper: ContactSyncManager
) : ViewModel() {

    /**
     * _loading is public, unlike the other backing fields, and loading and loadingState return
     * this same object.
     */
    val _loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> get() = _loading

    private val _message = MutableLiveData<String>()
    val messageData: LiveData<String> get() = _message

    private val _accounts = MutableLiveData<ArrayList<AccountsEntity>>()
    val accountsData: LiveData<ArrayList<AccountsEntity>> get() = _accounts

    private val _selectedAccount = MutableLiveData<AccountsEntity>()
    val selectedAccountData: LiveData<AccountsEntity> get() = _selectedAccount

    private val _removed = MutableLiveData<Boolean>()
    val removedData: LiveData<Boolean> get() = _removed

    private val _done = MutableLiveData<Boolean>()
    val doneData: LiveData<Boolean> get() = _done

    private val _lookUpResponse = MutableLiveData<LookUpResponse>()
    val lookUpResponseData: LiveData<LookUpResponse> get() = _lookUpResponse

    private val _error = MutableLiveData<String>()
    val errorData: LiveData<String> get() = _error

    val token = MutableLiveData<String>()
    val loggedOut = MutableLiveData<Boolean>()

    // The names the settings fragments and the callbacks use for the fields above.
    val loading get() = _loading
    val loadingState get() = _loading
    val message get() = _message
    /**
     * errorMessage and error both return _message, not _error, so they carry the same values as
     * message.
     */
    val errorMessage get() = _message
    val error get() = _message
    val accountsList get() = _accounts
    val accounts get() = _accounts
    val externalPrincipalsList get() = _accounts
    /**
     * removedAccount returns _selectedAccount.
     */
    val removedAccount get() = _selectedAccount
    val lookUpResult get() = _lookUpResponse
    val deleteSuccess get() = _removed
    val accountDeleted get() = _removed
    val sessionCleared get() = loggedOut
    val signOut get() = loggedOut
    val ssoSignOut get() = loggedOut
    /**
     * unauthorizedError and refreshRequest both return token, so they share one value.
     */
    val unauthorizedError get() = token
    val refreshRequest get() = token
    val apiManager get() = escRepository

    fun requestToken() {
        // postValue lets this be called from any thread; the new value reaches observers later, on
        // the main thread.
        _loading.postValue(true)

        // Whole seconds since the epoch, since timeInMillis does not depend on the time zone:
        // 1,700,000,000,123 ms becomes 1,700,000,000.
        val dateLong = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        // Authorization value built from the stored access token
        val tokenValue = createConfig(context).b(readStringPref( context,
            "cleanup_preferences", "key_acc_token",null),
            TokenType().b_4) as Token?
        val string = StringBuilder("CB-API ")
            .append(tokenValue?.value.toString())
        val str = string.toString()

        // The response is handled by ExternalPrincipalsCallback, which gets this view model so it
        // can reach its fields.
        escRepository.getExternalPrincipals(dateLong, str,ExternalPrincipalsCallback(this))
    }

    lateinit var adapter: NetworkAdapter

    fun removeSignatures(accountsEntity: AccountsEntity) {
        // GlobalScope is not cancelled when the view model is cleared, so the delete keeps running
        // after the screen closes, and nothing here reports its result.
        GlobalScope.launch {
            launch { contactsHelper.contactDatabase.groupDao().deleteByBatchId(accountsEntity.externalPrincipalId) }
        }

    }

}
