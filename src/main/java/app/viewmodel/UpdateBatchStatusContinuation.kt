/*
 * Updates one batch status in the DAO, increments ContactCache.pendingCount and posts it times 250
 * to count: a pendingCount of 3 posts 750.
 */
package app.viewmodel

import app.util.ContactCache

 class UpdateBatchStatusContinuation(
    private val viewModel: NabUploadViewModel
) {
    suspend operator fun invoke() {
        viewModel.contactDatabase.contactDao()
            .updateBatchStatus(250, 0, 1)
        ContactCache.pendingCount++
        viewModel.count.postValue(ContactCache.pendingCount * 250)
    }
}
