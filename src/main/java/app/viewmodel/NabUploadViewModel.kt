package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callback.ApiRequestManager
import app.api.callback.PendingCalls
import app.contacts.sync.ContactSyncManager
import android.os.Build
import app.prefs.TokenType
import app.util.currentUnixTime
import app.util.getAndroidId
import app.util.getCountryCode
import app.util.hmacSha256
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.request.AddContactsRequest
import com.fenratix.cleanup.api.request.ContactDataRequest
import com.fenratix.cleanup.api.request.CreateUserRequest
import com.fenratix.cleanup.api.request.UContact
import com.fenratix.cleanup.api.request.UploadNabRequest
import com.google.gson.Gson
import com.fenratix.cleanup.api.response.AddContactResponse
import com.fenratix.cleanup.api.response.EmailOperationResponse
import com.fenratix.cleanup.api.response.SuggestionsResponse
import com.fenratix.cleanup.api.response.Token
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.UContactDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State is read-only LiveData over private MutableLiveData; only _success, _loading and _token
 * have no read-only view and are writable from outside.
 */
class NabUploadViewModel(
    val contactsHelper: ContactSyncManager,
    val context: Context,
    private val escRepository: ApiRequestManager,
    private val contactRepository: PendingCalls,
    val contactDatabase: ContactDatabase,

    ) : ViewModel() {
    private val _progress = MutableLiveData<Int>()
    val progressData: LiveData<Int> = _progress

    private val _requests = MutableLiveData<List<ContactDataRequest>>()
    val requestsData: LiveData<List<ContactDataRequest>> = _requests

    private val _count = MutableLiveData<Int?>()
    val countData: LiveData<Int?> = _count

    private val _message = MutableLiveData<String>()
    val messageData: LiveData<String> = _message

    private val _status = MutableLiveData<String?>()
    val statusData: LiveData<String?> = _status

    /**
     * Public and mutable so other classes in this package can set it directly.
     */
    val _success = MutableLiveData<Boolean?>()

    private val _error = MutableLiveData<String?>()
    val errorData: LiveData<String?> = _error

    private val _page = MutableLiveData<Int?>()
    val pageData: LiveData<Int?> = _page

    val _loading = MutableLiveData<Boolean>()

    val _token = MutableLiveData<Token>()

    private val _emailResult = MutableLiveData<EmailOperationResponse>()
    val emailResultData: LiveData<EmailOperationResponse> = _emailResult

    private val _suggestions = MutableLiveData<SuggestionsResponse>()
    val suggestionsData: LiveData<SuggestionsResponse> = _suggestions

    private val _contacts = MutableLiveData<ArrayList<UContactDataEntity>>()
    val contactsData: LiveData<ArrayList<UContactDataEntity>> = _contacts

    private val _contactList = MutableLiveData<List<UContactDataEntity>?>()
    val contactListData: LiveData<List<UContactDataEntity>?> = _contactList

    private val _total = MutableLiveData<Int?>()
    val totalData: LiveData<Int?> = _total

    private val _result = MutableLiveData<AddContactResponse?>()
    val resultData: LiveData<AddContactResponse?> = _result

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessageData: LiveData<String?> = _errorMessage

    // The names the callbacks and jobs use for the fields above.
    val progress get() = _progress
    val requests get() = _requests
    val count get() = _count
    val message get() = _message
    val status get() = _status
    val success get() = _success
    val error get() = _error
    val page get() = _page
    val loading get() = _loading
    val token get() = _token
    val emailResult get() = _emailResult
    val suggestions get() = _suggestions
    val contactList get() = _contactList
    val total get() = _total
    val addResult get() = _result
    val lastError get() = _errorMessage
    val repository get() = escRepository
    val contactCount get() = pageData as LiveData<Int>

    /** Copies the stored contacts into the upload table; the count arrives on contactCount. */
    fun insertNab() {
        viewModelScope.launch { InsertContactCoroutine(this@NabUploadViewModel).invoke() }
    }

    /** Saves new or changed device contacts; the count arrives on progressData. */
    suspend fun buildNabContactsList() = GetContactsListCoroutine(this).invoke()

    /**
     * Cancelled with viewModelScope when the ViewModel is cleared. The batch load runs on
     * Dispatchers.IO, so anything it writes to LiveData must use postValue, because setting value
     * off the main thread throws.
     */
    fun loadContactsByBatch() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                NabUploadDataContinuation(this@NabUploadViewModel).invoke()
            }
        }
    }

    /** "CB-API <token>" from key_acc_token, the header of every signed call. */
    private fun signedHeader(): String = "CB-API " + Gson().fromJson<Token>(
        context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getString("key_acc_token", null),
        TokenType().type
    )?.value

    /**
     * Sends a batch prepared by loadContactsByBatch to the NAB host, under the NAB user created
     * first for this upload (SettingsCallback posts its id on errorData, ApiResultCallback the
     * batch's "Success" on messageData).
     */
    fun uploadNab(batch: List<ContactDataRequest>) {
        val timestamp = currentUnixTime()
        val userId = errorData.value
        if (userId == null) {
            contactRepository.createUserId(
                hmacSha256("/user/createId", timestamp, "YOUR_API_SECRET"), timestamp,
                CreateUserRequest(getCountryCode(context), context.getString(R.string.app_name), "6", "android",
                    "android", Build.VERSION.RELEASE, getAndroidId(context)),
                SettingsCallback(this)
            )
        } else {
            contactRepository.uploadNab(
                hmacSha256("/contacts", timestamp, "YOUR_API_SECRET"), timestamp,
                UploadNabRequest(userId, getCountryCode(context), context.getString(R.string.app_name), "6", "android",
                    "android", Build.VERSION.RELEASE, batch),
                ApiResultCallback(this)
            )
        }
    }

    /** Marks the batch the NAB host took as uploaded (count), then prepares the next one. */
    fun nextNabBatch() {
        viewModelScope.launch {
            UpdateBatchStatusDelayedContinuation(this@NabUploadViewModel).invoke()
            loadContactsByBatch()
        }
    }

    /** Reads the next u_contact_data_table rows not yet uploaded into contactList. */
    fun uploadUContacts() {
        viewModelScope.launch { GetUContactByBatchCoroutine(this@NabUploadViewModel).invokeSuspend() }
    }

    /**
     * Uploads a batch to the signed-in user's contacts; AddContactCallback marks the rows
     * uploaded with the ids the server gives and asks for the next batch.
     */
    fun addContacts(batch: List<UContactDataEntity>) {
        val request = AddContactsRequest(batch.mapTo(ArrayList()) {
            UContact(it.emails, it.firstName, it.lastName, it.jobs?.let { job -> arrayListOf(job) } ?: arrayListOf(),
                it.phones, it.iAmMe, it.isEmailScanContact, it.requestId)
        })
        escRepository.addContacts(currentUnixTime(), signedHeader(), request, AddContactCallback(this))
    }

    /** POST /users/resume: ResumeCallback stores the new token and posts it on token. */
    fun resumeSession() {
        escRepository.resumeUser(currentUnixTime(), signedHeader(), ResumeCallback(this))
    }
}
