/*
 * Holds the LiveData behind an email-signature screen and starts the work that fills it. d and i
 * build an authorization header from the token JSON kept in the cleanup_preferences file plus a
 * UTC timestamp in seconds. They call the API through escRepository, and their callbacks clear the
 * loading or fetching flag, sending a 401 to _sessionExpired and other errors to
 * _errorMessageLive. e, g, h and j post flags or run coroutine helpers on the IO dispatcher in
 * viewModelScope, and k needs adapter assigned first. The trailing properties and functions are
 * more names for the same LiveData objects and methods.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.adapters.AccountsAdapter
import app.contacts.adapters.SignatureAdapter
import app.contacts.sync.ContactSyncManager
import app.network.callback.ResultCallback
import app.api.callback.SignatureResponseCallback
import app.prefs.TokenType
import app.api.callback.ApiRequestManager
import com.fenratix.cleanup.api.response.EmailOperationResponse
import com.fenratix.cleanup.api.response.ExternalPrincipalsResponse
import com.fenratix.cleanup.api.response.SignatureData
import com.fenratix.cleanup.api.response.SignatureResponse
import com.fenratix.cleanup.api.response.Token
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import com.google.gson.GsonBuilder
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailSignatureViewModel(
    val context: Context,
    private val escRepository: ApiRequestManager,
    val contactsHelper: ContactSyncManager,
) : ViewModel() {

    /**
     * Must be assigned before k, selectionMode, setChecked or signatureAdapter run, otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SignatureAdapter
    var accountsAdapter: AccountsAdapter? = null
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Exposed as MutableLiveData rather than LiveData, so outside code can write the same loading
     * flag that d and j set.
     */
    val loading: MutableLiveData<Boolean> get() = _loading

    private val _fetching = MutableLiveData<Boolean>()
    val fetching: LiveData<Boolean> get() = _fetching

    private val _errorMessageLive = MutableLiveData<String>()
    val errorMessageLive: LiveData<String> get() = _errorMessageLive

    private val _selectionModeLive = MutableLiveData<Boolean>()
    val selectionModeLive: LiveData<Boolean> get() = _selectionModeLive

    private val _emailOperationResult = MutableLiveData<EmailOperationResponse>()
    private val _saveResultLive = MutableLiveData<SignatureResponse>()
    val saveResultLive: LiveData<SignatureResponse> get() = _saveResultLive

    private val _primarySignatureResultLive = MutableLiveData<SignatureResponse>()
    val primarySignatureResultLive: LiveData<SignatureResponse> get() = _primarySignatureResultLive

    /**
     * A var, but signatureDataListLive below captured this object once at construction. Assigning
     * a new MutableLiveData here would leave that alias on the old object while
     * primarySignaturesLive follows the new one.
     */
    var _signatureDataList = MutableLiveData<List<SignatureData>?>()
    val signatureDataListLive: LiveData<List<SignatureData>?> = _signatureDataList

    val _signatureDataListAll = MutableLiveData<List<SignatureData>?>()
    val signatureDataListAllLive: LiveData<List<SignatureData>?> get() = _signatureDataListAll

    private val _dbSignatureEntities = MutableLiveData<List<SignatureDataEntity>?>()
    val dbSignatureEntitiesLive: LiveData<List<SignatureDataEntity>?> get() = _dbSignatureEntities

    private val _signatureIds = MutableLiveData<List<String>?>()
    val signatureIdsLive: LiveData<List<String>?> get() = _signatureIds

    private val _signatureEntities = MutableLiveData<ArrayList<SignatureDataEntity>?>()
    val signatureEntitiesData: LiveData<ArrayList<SignatureDataEntity>?> get() = _signatureEntities

    private val _accounts = MutableLiveData<ArrayList<AccountsEntity>?>()
    val accountsData: LiveData<ArrayList<AccountsEntity>?> get() = _accounts

    private val _externalPrincipals = MutableLiveData<ArrayList<AccountsEntity>?>()
    val externalPrincipalsData: LiveData<ArrayList<AccountsEntity>?> get() = _externalPrincipals

    private val _accountNamesLive = MutableLiveData<List<String>?>()
    val accountNamesLive: LiveData<List<String>?> get() = _accountNamesLive

    private val _deleteSuccess = MutableLiveData<Boolean>()
    val deleteSuccessLive: LiveData<Boolean> get() = _deleteSuccess

    private val _allAccounts = MutableLiveData<List<AccountsEntity>?>()
    val allAccountsLive: MutableLiveData<List<AccountsEntity>?> get() = _allAccounts

    fun d(isPrimary: Boolean) {
        // The loading flag goes up only for a primary fetch, while every callback below posts
        // false.
        _loading.value = isPrimary
        // per-request tstamp
        val timeStamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        // timeStamp above is truncated by integer division to whole seconds, e.g. 1234567 ms gives
        // 1234. The header is the fixed prefix followed by the stored token's value.
        var authorizationHeader = StringBuilder("CB-API ")
        // Gson returns null for a missing preference. The token is parsed anew on every call, so a
        // token saved since the last call is picked up.
        val token: Token? = GsonBuilder().setLenient().create().fromJson(
            context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getString("key_acc_token", null),
            TokenType().type
        )
        // With no stored token, token?.value is null and StringBuilder.append writes the text
        // null, so the request still goes out with that header.
        authorizationHeader.append(token?.value)
        val hmacToken = authorizationHeader.toString()

        val result = object : ResultCallback<SignatureResponse> {
            override fun onSuccess(data: SignatureResponse) {
                data.let { response ->
                    // Extract signature IDs from the response
                    val existingIds = (response.signatures?.map { it.signatureId } ?: listOf()) as List<String>

                    // Call the function to delete entities not in the list
                    deleteNotExistSignatures(existingIds)
                    // isPrimary true posts to _saveResultLive, read through ignoreResult and
                    // saveResultLive; false posts to _primarySignatureResultLive, read through
                    // saveResult and primarySignatureResultLive.
                    if (isPrimary) {
                        _saveResultLive.postValue(response)
                    } else {
                        _primarySignatureResultLive.postValue(response)
                    }
                    _loading.postValue(false)
                }
            }

            override fun onFailure(failure: String?) {
                _loading.postValue(false)
                // setValue, unlike the postValue calls here, requires this callback to arrive on
                // the main thread.
                _errorMessageLive.value = "Internal Error Occurred"
            }

            override fun onError(error: String?) {
                _loading.postValue(false)
                // String?.equals is null-safe, so a null error skips the 401 branch and shows the
                // default message; only the exact text 401 marks the session as expired.
                if (error.equals("401")) {
                    _sessionExpired.value = error!!
                } else {
                    _errorMessageLive.value = error ?: "Something Went Wrong"
                }
            }
        }

        // The Call is kept on escRepository.signatureCall; if getSignatures returns null, nothing
        // is enqueued and no callback ever clears a loading flag raised above.
        escRepository.signatureCall = escRepository.apiServiceEsc.getSignatures(hmacToken, timeStamp)?.apply {
            enqueue(SignatureResponseCallback(result))
        }
    }


    // Function to delete entities whose signatureId is not present in the provided list
    fun deleteNotExistSignatures(idList: List<String>) {
        // Running in viewModelScope means the helper is cancelled if the ViewModel is cleared
        // first, and withContext moves its work off the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteNotExistSignaturesCoroutine(this@EmailSignatureViewModel, idList)
            }
        }
    }
    fun e(enable: Boolean) {
        // postValue lets any thread set the flag read through deleteSuccessLive and loadFlag.
        _deleteSuccess.postValue(enable)
    }

    fun g() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getAllAccountsContinuation(this@EmailSignatureViewModel)
            }
        }
    }

    fun h() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                dbSignatureContinuation(this@EmailSignatureViewModel)
            }
        }
    }

    // Callback for the external principals request
    private inner class AccountPrincipalsCallback(private val emailOps: Boolean) :
        ResultCallback<ExternalPrincipalsResponse> {
        /**
         * The continuation runs on GlobalScope, so it is not cancelled with the ViewModel;
         * _fetching is posted true as soon as it is launched, not when it finishes.
         */
        override fun onSuccess(data: ExternalPrincipalsResponse) {
            GlobalScope.launch {
                ExternalPrincipalsSuccessContinuation(this@EmailSignatureViewModel, emailOps, data).invoke(this)
            }
            _fetching.postValue(true)
        }

        override fun onFailure(failure: String?) {
            _fetching.postValue(false)
            _errorMessageLive.value = "Internal Error Occurred"
        }

        override fun onError(error: String?) {
            _fetching.postValue(false)
            if (error.equals("401")) {
                _sessionExpired.value = error!!
            } else {
                _errorMessageLive.value = error ?: "Something Went Wrong"
            }
        }
    }

    /**
     * Only an emailOps request raises _fetching, yet every callback outcome writes it: true on
     * success, false on failure or error.
     */
    fun i(emailOps: Boolean) {
        if (emailOps) {
            _fetching.postValue(true)
        }
        var authorizationHeader: java.lang.StringBuilder
        // per-request tstamp
        val timeStamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        authorizationHeader = java.lang.StringBuilder("CB-API ")
        val token: Token? = GsonBuilder().setLenient().create().fromJson(
            context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getString("key_acc_token", null),
            TokenType().type)
        authorizationHeader.append(token?.value)
        val hmacToken = authorizationHeader.toString()
        escRepository.getExternalPrincipals(timeStamp, hmacToken, AccountPrincipalsCallback(emailOps))

    }

    /**
     * withContext suspends until signatureSaveTask returns, so loading is posted false only after
     * the save, even for a non-primary save that never raised it.
     */
    fun j(data: List<SignatureData>, isPrimary: Boolean) {
        viewModelScope.launch {
            if (isPrimary) {
                _loading.postValue(true)
            }
            withContext(Dispatchers.IO) {
                signatureSaveTask(this@EmailSignatureViewModel, data, isPrimary)
            }
            _loading.postValue(false)
        }
    }
    /**
     * With selectAll, every item is marked selected and the selection mode is left as is;
     * otherwise every item is deselected with its checkbox disabled and selection mode is posted
     * false.
     */
    fun k(selectAll: Boolean) {
        if (selectAll) {
            for (model in adapter.items) {
                model.isSelected=true
            }
            adapter.notifyDataSetChanged()
        } else {
            for (model in adapter.items) {
                model.isSelected=false
                model.isCheckboxEnabled=false
            }
            adapter.notifyDataSetChanged()
            _selectionModeLive.postValue(false)
        }
    }

    private val _sessionExpired = MutableLiveData<String?>()
    val sessionExpiredLive: LiveData<String?> get() = _sessionExpired

    // The names EmailSignatureActivity, its listeners and the signature jobs use for the members
    // above (the observed ones without the null their observers never get).
    fun signatureAdapter() = adapter
    /**
     * Writing stores into accountsAdapter; reading while accountsAdapter is still null throws a
     * NullPointerException.
     */
    var adapterAccount: AccountsAdapter
        get() = accountsAdapter!!
        set(value) { accountsAdapter = value }
    val repository get() = escRepository
    val contactSyncManager get() = contactsHelper
    /**
     * isLoading, loadingState, busy and isDraftLoading all return the one loading LiveData, so a
     * write through any of them is seen by all.
     */
    val isLoading get() = _loading
    val loadingState get() = _loading
    val busy get() = _loading
    val emails get() = _signatureIds
    val errorMessage get() = _errorMessageLive
    val toastMessage get() = _errorMessageLive
    val unauthorized get() = _sessionExpired
    val unauthorizedError get() = _sessionExpired
    val title get() = sessionExpiredLive as LiveData<String>
    val checkFlag get() = fetching
    val loadFlag get() = deleteSuccessLive
    /**
     * saveResult reads _primarySignatureResultLive, which d fills when isPrimary is false, and
     * ignoreResult reads _saveResultLive, filled when it is true.
     */
    val saveResult get() = primarySignatureResultLive
    val ignoreResult get() = saveResultLive
    val primarySignaturesLive get() = _signatureDataList
    val secondarySignaturesLive get() = _signatureDataListAll
    val signatureListResult get() = signatureDataListLive as LiveData<List<SignatureData>>
    val emptyState get() = signatureDataListAllLive as LiveData<List<SignatureData>>
    val signatures get() = _dbSignatureEntities
    val filteredList get() = dbSignatureEntitiesLive as LiveData<List<SignatureDataEntity>>
    val batch get() = signatureIdsLive as LiveData<List<String>>
    val signatureEntities get() = _signatureEntities
    val reloadSignature get() = signatureEntitiesData as LiveData<ArrayList<SignatureDataEntity>>
    val loadingSignature get() = accountNamesLive as LiveData<List<String>>
    val checkedState get() = _selectionModeLive
    val checked get() = selectionModeLive
    val editMode get() = selectionModeLive
    val list get() = accountsData as LiveData<ArrayList<AccountsEntity>>
    val delete get() = externalPrincipalsData as LiveData<ArrayList<AccountsEntity>>
    val externalPrincipalsLive get() = _externalPrincipals
    val externalPrincipalsResult get() = _accounts
    val accountsList get() = allAccountsLive as LiveData<List<AccountsEntity>>

    val isDraftLoading get() = loading

    /**
     * data!! throws a NullPointerException for a null list, unlike deleteSavedRecords, which falls
     * back to an empty one.
     */
    fun setSignatures(data: List<SignatureData>?, isPrimary: Boolean) = j(data!!, isPrimary)

    fun setRefreshing(enable: Boolean) = e(enable)

    fun notifyChanged() = g()

    fun reload() = h()

    /** Fetches the signatures from the server; the result arrives on saveResult or ignoreResult. */
    fun loadSignatures(isPrimary: Boolean) = d(isPrimary)

    /** Reloads the stored signatures into filteredList. */
    fun refreshSignatures() = h()

    /** Reloads the stored accounts into accountsList. */
    fun getScreenType() = g()

    /** Fetches the connected accounts from the server and stores them. */
    fun currentContacts(emailOps: Boolean) = i(emailOps)

    /** Stores the signatures of a server response; isPrimary publishes them on signatureListResult. */
    fun deleteSavedRecords(response: SignatureResponse?, isPrimary: Boolean) =
        j(response?.signatures ?: listOf(), isPrimary)

    /**
     * selectionMode and setChecked both call k, so false also disables every checkbox and ends
     * selection mode.
     */
    fun selectionMode(selectAll: Boolean) = k(selectAll)

    fun setChecked(checked: Boolean) = k(checked)

    /** Whether the account filter panel and the menu are shown. */
    val filterVisible = MutableLiveData<Boolean>()

    /**
     * showAccountFilter, setMenuVisible and toggleFilterHolderVisibility all write filterVisible
     * with setValue, so they must be called on the main thread and the last call wins.
     */
    fun showAccountFilter(show: Boolean) = filterVisible.setValue(show)

    fun setMenuVisible(visible: Boolean) = filterVisible.setValue(visible)

    fun toggleFilterHolderVisibility(visible: Boolean) = filterVisible.setValue(visible)
}
