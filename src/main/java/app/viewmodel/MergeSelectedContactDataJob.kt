/*
 * Merges each selected duplicate group into its first contact, saves that contact and deletes the
 * rest, posting progress as it goes. Groups run in order with a 500 ms pause after each, and only
 * the last group's status is returned.
 */
package app.viewmodel

import android.util.Log
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.delay

class MergeSelectedContactDataJob(private val viewModel: DuplicateContactsViewModel) {
    suspend operator fun invoke(): Boolean {
        viewModel.isProcessing.postValue(true)

        var currentProgress = 0
        var status = false
        lateinit var currentValue: ContactDataEntity

        val selectedDuplicates = viewModel.getSelectedDuplicates()
        selectedDuplicates.forEach { model ->
            val dataSet = model.items
            // The first entry is kept and removed from the group's own list, which then holds only
            // the contacts to merge in and delete.
            currentValue = dataSet[0]
            dataSet.removeAt(0)
            viewModel.contactsHelper.mergeContacts(currentValue, dataSet)
            status = viewModel.contactsHelper.updateContact(currentValue)
            Log.d("test", "t - $status")
            if (status) {
                // Deletion runs only when the update succeeded, so a failed update leaves the
                // extra contacts in place.
                status = viewModel.contactsHelper.deleteContacts(dataSet)
            }
            // Progress in percent of the selected groups
            val percent = when (currentProgress) {
                0 -> 0
                // With 4 groups this posts 0, 25, 50, 100; with one group the 0 branch matches
                // first, so only 0 is posted.
                selectedDuplicates.size - 1 -> 100
                else -> (currentProgress.toFloat() / selectedDuplicates.size.toFloat() * 100).toInt()
            }
            viewModel.duplicateCount.postValue(percent)
            delay(500)
            currentProgress++
        }
        viewModel.isSelectionMode = status
        viewModel.selectedContact.postValue(currentValue)
        viewModel.isProcessing.postValue(false)
        return status
    }
}
