/*
 * Runs the view model's updatesBatchStatusInLocalDB with an add-contact response on the Default
 * dispatcher, suspending the caller until the local update finishes.
 */
package app.viewmodel

import com.fenratix.cleanup.api.response.AddContactResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBatchStatusCoroutine(
    private val viewModel: NabUploadViewModel,
    private val response: AddContactResponse

) {
    suspend operator fun invoke(){
        withContext(Dispatchers.Default){
            viewModel.updatesBatchStatusInLocalDB(response)
        }

    }
}
