/*
 * Keeps observable state for the OAuth settings screen: the settings response, a loading flag,
 * error text, a connection flag and a status message. Each is held in a MutableLiveData, paired
 * with a read-only LiveData view where one is declared. Of the constructor arguments, only the
 * request manager is kept as a property.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback.ApiRequestManager
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.api.response.OAuthSettingsResponse
import com.fenratix.cleanup.database.ContactDatabase

/**
 * View model that holds the OAuth settings state.
 */
class OAuthSettingsViewModel(
    contactsHelper: ContactSyncManager,
    context: Context,
    private val eSCRepository: ApiRequestManager,
    contactDatabase: ContactDatabase
) : ViewModel() {
    /**
     * Holds the OAuth settings response.
     */
    val oAuthSettings = MutableLiveData<OAuthSettingsResponse>()
    val oAuthSettingsLive: LiveData<OAuthSettingsResponse> = oAuthSettings

    var isLoading = MutableLiveData(false)
    var isLoadingLive: LiveData<Boolean> = isLoading

    val error = MutableLiveData<String>()
    val errorLive: LiveData<String> = error

    /**
     * Unlike its neighbours, isConnected has no read-only LiveData counterpart, so observers use
     * the mutable object directly.
     */
    val isConnected = MutableLiveData<Boolean>()

    val statusMessage = MutableLiveData<String?>()
    val statusMessageLive: LiveData<String?> = statusMessage

    /**
     * Exposes the stored eSCRepository under another name, and each read returns that same
     * instance.
     */
    val apiRequestManager get() = eSCRepository
}
