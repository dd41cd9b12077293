/*
 * Backs the contact-update screen, whose suggestions are stored as JSON under "key_suggestions" in
 * the "cleanup_preferences" preferences. loadSuggestions pairs each stored suggestion with its
 * database contact and posts the list. rejectSuggestion and acceptSuggestion send the choice to
 * the server, mergeContact writes an update into the device contact, and each success removes that
 * suggestion from the stored JSON. Results reach the UI through MutableLiveData fields, which are
 * exposed again as read-only LiveData or under a second name the activity observes.
 */
package app.viewmodel

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback.ApiRequestManager
import app.api.callback.RawBodyCallback
import app.api.callback.ResponseBodyCallback
import app.contacts.adapters.UpdatesAdapter
import app.contacts.sync.ContactSyncManager
import app.duplicates.ContactMatch
import app.network.callback.ResultCallback
import app.prefs.SuggestionsResponseType
import app.prefs.TokenType
import app.text.TextHelper.createConfig
import com.fenratix.cleanup.api.request.SuggestionSIRequest
import com.fenratix.cleanup.api.response.Suggestions
import com.fenratix.cleanup.api.response.SuggestionsResponse
import com.fenratix.cleanup.api.response.Token
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody as k0
import java.util.Calendar
import java.util.TimeZone

class UpdatesViewModel constructor(
    private val context: Context,
    private val escRepository: ApiRequestManager,
    private val contactDatabase: ContactDatabase,
    val contactsHelper: ContactSyncManager
) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = loadingState
    val errorMessage = MutableLiveData<String>()
    val errorMessageLive: LiveData<String> = errorMessage
    val suggestionsResponse = MutableLiveData<SuggestionsResponse>()
    val suggestionsResponseLive: LiveData<SuggestionsResponse> = suggestionsResponse
    /**
     * Holds the list built by loadSuggestions: one ContactMatch for each stored suggestion whose
     * contact was found in the database.
     */
    val updatesData = MutableLiveData<List<ContactMatch>>()
    val updatesDataLive: LiveData<List<ContactMatch>> = updatesData
    val rejectedSuggestion = MutableLiveData<ContactMatch>()
    val rejectedSuggestionLive: LiveData<ContactMatch> = rejectedSuggestion
    val acceptedSuggestion = MutableLiveData<ContactMatch>()
    val acceptedSuggestionLive: LiveData<ContactMatch> = acceptedSuggestion
    val mergedContact = MutableLiveData<ContactMatch>()
    val mergedContactLive: LiveData<ContactMatch> = mergedContact
    /**
     * Posted true when applySuggestions returns null or updateContact returns false; this class
     * never posts false here.
     */
    val mergeError = MutableLiveData<Boolean>()
    val mergeErrorLive: LiveData<Boolean> = mergeError
    val contactEntity = MutableLiveData<ContactDataEntity>()
    val contactEntityLive: LiveData<ContactDataEntity> = contactEntity
    val sessionCleared = MutableLiveData<Boolean>()
    val unauthorizedError = MutableLiveData<String>()
    val unauthorizedErrorLive: LiveData<String> = unauthorizedError

    lateinit var adapter: UpdatesAdapter

    // The names UpdatesActivity observes.
    val loading get() = loadingState
    val message get() = errorMessage
    val suggestionsList get() = updatesData
    val acceptSuccess get() = acceptedSuggestion
    /**
     * refresh is the same object as rejectedSuggestion, so it is triggered by a successful reject,
     * and ignoreSuggestion also ends there.
     */
    val refresh get() = rejectedSuggestion
    val mergeSuccess get() = mergedContact
    val mergeFail get() = mergeError
    val editContact get() = contactEntity
    val reloginRequired get() = unauthorizedError

    /** Merges an accepted update into the device contact. */
    fun finishAccept(suggestionsData: ContactMatch) = mergeContact(suggestionsData)

    /**
     * Ignoring is a server-side rejection through rejectSuggestion, which also removes the
     * suggestion from the local store on success.
     */
    fun ignoreSuggestion(suggestionsData: ContactMatch) = rejectSuggestion(suggestionsData)

    fun applyUpdate(suggestionsData: ContactMatch) = rejectSuggestion(suggestionsData)

    fun deleteUpdate(suggestionsData: ContactMatch) = rejectSuggestion(suggestionsData)


    /**
     * Runs on a GlobalScope coroutine, so it is not cancelled with the view model, and it posts
     * its result instead of returning it.
     */
    fun loadSuggestions() {
        GlobalScope.launch {
            launch {
                val suggestionsData =
                    createConfig(context).fromJson<SuggestionsResponse>(
                        context.getSharedPreferences(
                            "cleanup_preferences",
                            Context.MODE_PRIVATE
                        ).getString("key_suggestions", "null"),
                        SuggestionsResponseType().type
                    )?.suggestions

                val suggestions = arrayListOf<ContactMatch>()
                val contactDao = contactDatabase.jobDao()

                // Each contactId is turned into a string key for getUContactByKey, and suggestions
                // with no stored contact are dropped. For example, three suggestions where one
                // contact is unknown post a list of two. If parsing yields no list, an empty list
                // is posted.
                suggestionsData?.forEach { suggestionData ->
                    contactDao
                        .getUContactByKey(suggestionData.contactId.toString())?.let {
                            suggestions.add(
                                ContactMatch(
                                    suggestionData,
                                    it
                                )
                            )
                        }

                }

                // postValue is needed because GlobalScope.launch without a dispatcher runs on
                // Dispatchers.Default, where setting value directly would throw.
                updatesData.postValue(suggestions)
            }
        }
    }

    fun mergeContact(suggestionsData: ContactMatch) {
        // Setting value directly requires the main thread, so mergeContact, like rejectSuggestion
        // and acceptSuggestion, must be called from it.
        loadingState.value = true

        GlobalScope.launch {
            launch {
                // A null result from applySuggestions skips updateContact and is reported as
                // mergeError.
                val updates = contactsHelper.applySuggestions(suggestionsData)

                if (updates != null) {
                    val hasMerged = contactsHelper.updateContact(updates)

                    // Loading is cleared before the outcome is posted. Only a true result from
                    // updateContact removes the suggestion from the store and posts mergedContact.
                    loadingState.postValue(false)

                    if (hasMerged) {
                        removeSuggestionFromStore(suggestionsData)
                        mergedContact.postValue(suggestionsData)
                    } else {
                        mergeError.postValue(true)
                    }
                } else {
                    loadingState.postValue(false)
                    mergeError.postValue(true)
                }
            }
        }
    }

    /**
     * Re-reads the stored JSON instead of using updatesData, keeps every entry not equal to the
     * handled one, and writes the rest back. For example, stored A, B, C with B handled gives A,
     * C, and every entry equal to B is dropped.
     */
    private fun removeSuggestionFromStore(suggestionsData: ContactMatch) {
        val suggestions = createConfig(context).fromJson<SuggestionsResponse>(
            context.getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            ).getString("key_suggestions", "null"),
            SuggestionsResponseType().type
        )?.suggestions

        val updatedList = arrayListOf<Suggestions>()

        for (suggestion in suggestions!!) {
            if (suggestion != suggestionsData.suggestions) {
                updatedList.add(suggestion)
            }
        }

        val builder = com.google.gson.GsonBuilder()
        // serializeNulls writes null fields as explicit JSON nulls instead of omitting them.
        builder.serializeNulls()
        val updatedListJson = builder.create()
            .toJson(SuggestionsResponse(updatedList))

        val pref =
            context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)

        // The edit extension applies the change asynchronously by default: the in-memory
        // preferences update at once, and the disk write follows.
        pref.edit {
            putString("key_suggestions", updatedListJson)
        }
    }

    fun rejectSuggestion(suggestionsData: ContactMatch) {
        loadingState.value = true

        // Gives whole seconds since the epoch; for example, 12,345,678 ms becomes 12,345 after
        // integer division. The UTC zone does not change timeInMillis.
        val tt = (Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000)
        // The header is "CB-API " followed by the stored token's value. If no token is stored, the
        // safe call yields null and the string ends in "null".
        val newCheckSum = "CB-API " + createConfig(context).fromJson<Token>(
            context.getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            ).getString("key_acc_token", null),
            TokenType().type
        )?.value


        // The returned call is stored in escRepository.rawCallN before enqueue, and the safe call
        // enqueues only when the service returned a call.
        escRepository.apiServiceEsc.rejectSuggestion(
            newCheckSum, tt, SuggestionSIRequest(suggestionsData.suggestions?.suggestionId.toString())
        ).also {
            escRepository.rawCallN = it
        }
            ?.enqueue(ResponseBodyCallback(object : ResultCallback<k0> {
                // The store is updated before rejectedSuggestion is posted, so observers of
                // refresh already see the suggestion removed.
                override fun onSuccess(data: k0) {
                    loadingState.value = false
                    removeSuggestionFromStore(suggestionsData)
                    rejectedSuggestion.postValue(suggestionsData)
                }

                override fun onFailure(exception: String?) {
                    loadingState.value = false
                    errorMessage.postValue("Internal Error Occurred")
                }

                override fun onError(message: String?) {
                    loadingState.value = false
                    if (message == "401") {
                        unauthorizedError.postValue(message!!)
                    } else {
                        errorMessage.postValue(message ?: "Something Went Wrong")
                    }
                }
            }))
    }

    /**
     * Accepting only informs the server and drops the suggestion from the store. The device
     * contact is changed only through mergeContact.
     */
    fun acceptSuggestion(suggestionsData: ContactMatch) {
        loadingState.value = true

        val tt = (Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000)
        val newCheckSum = "CB-API " + createConfig(context).fromJson<Token>(
            context.getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            ).getString("key_acc_token", null),
            TokenType().type
        )?.value


        // Same request shape as rejectSuggestion, but it uses RawBodyCallback and is kept in
        // rawCallO.
        escRepository.apiServiceEsc.acceptSuggestion(
            newCheckSum, tt, SuggestionSIRequest(suggestionsData.suggestions?.suggestionId.toString())
        ).also {
            escRepository.rawCallO = it
        }
            ?.enqueue(RawBodyCallback(object : ResultCallback<k0> {
                override fun onSuccess(data: k0) {
                    loadingState.value = false

                    removeSuggestionFromStore(suggestionsData)
                    acceptedSuggestion.postValue(suggestionsData)
                }

                override fun onFailure(exception: String?) {
                    loadingState.value = false
                    errorMessage.postValue("Internal Error Occurred")
                }

                override fun onError(message: String?) {
                    loadingState.value = false
                    if (message == "401") {
                        unauthorizedError.postValue(message!!)
                    } else {
                        errorMessage.postValue(message ?: "Something Went Wrong")
                    }
                }
            }))
    }

}
