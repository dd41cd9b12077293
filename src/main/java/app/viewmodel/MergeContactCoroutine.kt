/*
 * Runs the view model's mergeContact for one contact on the Default dispatcher, suspending the
 * caller until the merge returns.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MergeContactCoroutine(

    private val viewModel: MergeContactViewModel,
    private val contact: ContactDataEntity

) {

    suspend operator fun invoke(){
        withContext(Dispatchers.Default){
            viewModel.mergeContact(contact)
        }

    }
}
