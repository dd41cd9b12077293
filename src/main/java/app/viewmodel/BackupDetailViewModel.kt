/*
 * Holds the LiveData that a backup restore screen watches and starts restore jobs in
 * viewModelScope. The companion's collectChangedContacts matches the contacts from loadAllContacts
 * against those from getLocalContacts by id. It passes only new or changed ones to saveContacts.
 * The restore jobs post to busy, processedCount and restoreComplete, so those fields are shared
 * between the view and the workers.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.adapters.ContactListAdapter
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.launch
import android.content.Context
import java.io.File

class BackupDetailViewModel(val contactsHelper: ContactSyncManager) : ViewModel() {

    companion object {

        /**
         * Builds an id index of the local list, then walks the loaded list. A contact whose id is
         * indexed is kept only when a compared field differs, and any other contact is kept
         * unconditionally. Example: local ids 5 (surname Lee) and 7, loaded 5 with surname Li, 7
         * unchanged and 9; saveContacts receives 5 and 9.
         */
        fun collectChangedContacts(viewModel: BackupDetailViewModel) {
            val restoreIds = ArrayList<Int?>()
            val restorableIds = ArrayList<Int?>()
            // Maps each non-null local id to its contact; if the local list holds an id twice, the
            // later contact wins.
            var restorableContacts = LinkedHashMap<Int?, ContactDataEntity>()
            var toSaveContacts = ArrayList<ContactDataEntity>()
            val restorableContactList = viewModel.contactsHelper.getLocalContacts()
            val restoringContactList = viewModel.contactsHelper.loadAllContacts()
            // Null ids never enter the index, so a loaded contact with a null id never matches and
            // always lands in the else branch.
            restorableContactList.forEach {
                if (it.id != null) {
                    restorableIds.add(it.id)
                    restorableContacts[it.id] = it
                }
            }
            restoringContactList.forEach { restorableContact ->
                if (restorableIds.contains(restorableContact.id)) {
                    val restorableOne = restorableContacts[restorableContact.id]
                    // Sixteen fields are compared with != (equals) in this fixed order. The first
                    // difference picks the branch, but every branch does the same thing, so the
                    // order only changes how many comparisons run. A contact equal on all sixteen
                    // is skipped.
                    if (restorableContact.prefix != restorableOne?.prefix) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.firstName != restorableOne?.firstName) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.middleName != restorableOne?.middleName) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.surname != restorableOne?.surname) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.suffix != restorableOne?.suffix) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.nickname != restorableOne?.nickname) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.phoneNumbers != restorableOne?.phoneNumbers) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.emails != restorableOne?.emails) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.events != restorableOne?.events) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.addresses != restorableOne?.addresses) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.source != restorableOne?.source) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.notes != restorableOne?.notes) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.organization?.company != restorableOne?.organization?.company) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.organization?.jobPosition != restorableOne?.organization?.jobPosition) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.websites != restorableOne?.websites) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    } else if (restorableContact.IMs != restorableOne?.IMs) {
                        if (restorableContact.id != null) {
                            restoreIds.add(restorableContact.id)
                        }
                        toSaveContacts.add(restorableContact)
                    }
                } else {
                    // Contacts absent from the local list are treated as new and always saved.
                    if (restorableContact.id != null) {
                        restoreIds.add(restorableContact.id)
                    }
                    toSaveContacts.add(restorableContact)
                }
            }
            // Runs once with the whole batch, which is empty when nothing changed, on whatever
            // thread called collectChangedContacts.
            viewModel.contactsHelper.saveContacts(toSaveContacts)
        }

    }


    /**
     * Each MutableLiveData is paired with a LiveData view of the same object, so observers read
     * through the view while jobs write through the mutable one.
     */
    val importing = MutableLiveData<Boolean>()
    val importingLiveData: LiveData<Boolean> = importing
    val restoreComplete = MutableLiveData<Boolean>()
    val restoreCompleteLiveData: LiveData<Boolean> = restoreComplete

    /**
     * Starts false so observers see idle before any job runs.
     */
    var busy = MutableLiveData<Boolean>(false)
    var busyLiveData: LiveData<Boolean> = busy

    /**
     * Starts at 0; during a restore it holds the zero-based index of the card being imported.
     */
    var processedCount = MutableLiveData<Int>(0)
    var processedCountLiveData: LiveData<Int> = processedCount

    /**
     * Must be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ContactListAdapter

    /** Restores every contact of the adapter into the device. */
    fun restoreAllContacts() {
        // Returns at once; viewModelScope cancels the job when the ViewModel is cleared.
        viewModelScope.launch { RestoreAllContactsJob(this@BackupDetailViewModel).invoke() }
    }

    /** Restores the contacts of a backup file into the device. */
    fun restoreContacts(count: Int, context: Context, backupFile: File) {
        // Each call launches a separate coroutine, passing count, context and the file to
        // RestoreContactsJob.
        viewModelScope.launch { RestoreContactsJob(this@BackupDetailViewModel, count, context, backupFile).invoke() }
    }
}
