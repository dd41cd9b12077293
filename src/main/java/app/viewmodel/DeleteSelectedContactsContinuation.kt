/*
 * Deletes the selected contacts in chunks of 200, posting progress and then the result.
 * deleteInProgress stays true until a 250 ms pause after the last progress post.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.delay

 class DeleteSelectedContactsContinuation(
    private val viewModel: ContactListViewModel
) {

    suspend operator fun invoke() {
        var process = false
        viewModel.deleteInProgress.postValue(true)
        val selected = viewModel.getSelectedContacts().chunked(200)
        // process keeps only the latest chunk's outcome, so deleteResult reflects the last chunk.
        // An empty selection posts false.
        selected.forEachIndexed { index, it ->
            process = viewModel.contactsHelper.deleteContacts(it as ArrayList<ContactDataEntity>)
            if (process) {
                // For 5 chunks, index 2 gives 40. The first chunk always reports 0 and the last
                // reports 100.
                val percent = (index.toFloat() / selected.size) * 100
                val percentage = when {
                    index == 0 -> 0
                    index == selected.size - 1 -> 100
                    else -> percent
                }
                viewModel.progress.postValue(percentage.toInt())
            }

        }
        if (process) {
            viewModel.progress.postValue(100)
        }
        delay(250)
        viewModel.deleteInProgress.postValue(false)

        viewModel.deleteResult.postValue(process)


    }
}
