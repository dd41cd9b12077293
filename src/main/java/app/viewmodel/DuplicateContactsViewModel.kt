/*
 * Backs the duplicate-contacts screen by reading the groups and per-row selection flags held in a
 * FullPartialContactAdapter, turning the ticked rows into new duplicate groups, and clearing or
 * setting selection across all groups. The adapter must be assigned before either selection method
 * runs. Paired MutableLiveData and read-only LiveData fields expose selection events, a count, a
 * processing flag and the tapped contact. Merging is handed to MergeContactDataJob inside
 * viewModelScope.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callback.BackupRepository
import app.contacts.adapters.FullPartialContactAdapter
import app.contacts.sync.ContactSyncManager
import app.duplicates.DuplicateContactData
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.launch

class DuplicateContactsViewModel(val contactsHelper: ContactSyncManager,
                                 val backupRepository: BackupRepository) : ViewModel() {

    /**
     * lateinit: getSelectedDuplicates and setAllSelected both read it, so calling either before
     * the screen assigns the adapter throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FullPartialContactAdapter
    val selectedDuplicates = arrayListOf<DuplicateContactData>()
    var duplicates: List<DuplicateContactData> = arrayListOf()
    /** The unfiltered groups the filter sheet rebuilds the list from: duplicates. */
    val originalList: List<DuplicateContactData>? get() = duplicates
    var isSelectionMode = false

    /**
     * The JvmName gives this function its own JVM name, because the selectedDuplicates property
     * already generates a getter with the same getSelectedDuplicates signature.
     */
    @JvmName("selectedDuplicateGroups")
    fun getSelectedDuplicates(): ArrayList<DuplicateContactData> {
        var duplicatesList = ArrayList<DuplicateContactData>()
        // Builds the result from the adapter's live rows, not from selectedDuplicates. The cast
        // requires adapter.items to be an ArrayList of DuplicateContactData.
        for(dupData in adapter.items as ArrayList<DuplicateContactData>){
            var selectedDetails = ArrayList<ContactDataEntity>()

            for(details in dupData.items){
                // Only rows with rowType 0 count, so other row types in a group are never copied
                // even when flagged selected.
                if(details.selected && details.rowType == 0){
                    selectedDetails.add(details)
                }
            }

            // A group is kept only when two or more rows are selected. A group of 3 with 2 ticked
            // yields a new group of those 2, while a group with 1 ticked is dropped. Header
            // fields, including count, are copied unchanged from the source group.
            if(selectedDetails.size > 1) {
                val dup = DuplicateContactData(
                    dupData.criteria,
                    dupData.avatarText,
                    dupData.displayText,
                    dupData.count,
                    dupData.itemName,
                    selectedDetails
                )
                if(dup.items.size > 1) {
                    duplicatesList.add(dup)
                }
            }
        }
        return duplicatesList
    }

    /**
     * Passing true delegates entirely to adapter.selectAllChildren, while passing false unticks
     * every row here.
     */
    fun setAllSelected(selectAll: Boolean){
        if(selectAll) adapter.selectAllChildren()
        else{
            for(dup in adapter.items as ArrayList<DuplicateContactData>){
                for ( details in dup.items){
                    details.selected = false
                    // Re-enabling the checkbox as well as unticking returns every row to its
                    // selectable state.
                    details.checkboxEnabled = true
                }
            }

            adapter.notifyDataSetChanged()
            // setValue, not postValue, so this branch must run on the main thread. Observers of
            // selectionEventsLive are told the selection changed, while the selectAll branch posts
            // nothing here.
            selectionEvents.value = true
        }
    }

    /**
     * Each MutableLiveData below is paired with a read-only LiveData that refers to the same
     * object, for observers.
     */
    val selectionEvents = MutableLiveData<Boolean>()
    val selectionEventsLive: LiveData<Boolean> = selectionEvents

    var duplicateCount = MutableLiveData<Int>()
    var duplicateCountLive: LiveData<Int> = duplicateCount

    var isProcessing = MutableLiveData(false)
    var isProcessingLive: LiveData<Boolean> = isProcessing

    var selectedContact = MutableLiveData<ContactDataEntity>()
    var selectedContactLive: LiveData<ContactDataEntity> = selectedContact

    /** Merges the selected groups with no backup first (MergeContactDataJob). */
    fun startContactsMerge() {
        // Launched in viewModelScope, so the merge job is cancelled if this view model is cleared.
        viewModelScope.launch { MergeContactDataJob(this@DuplicateContactsViewModel).invoke() }
    }
}
