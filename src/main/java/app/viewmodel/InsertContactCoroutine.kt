/*
 * Reads contacts through GetContactsCoroutine2, writes them to the database, both on IO, then sets
 * page to the number of contacts read.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertContactCoroutine(val viewModel: NabUploadViewModel) {

    suspend operator fun invoke(){
        val contactData = withContext(Dispatchers.IO){
            GetContactsCoroutine2(viewModel).invoke()
        }
        withContext(Dispatchers.IO){
            addContactToDatabase(viewModel, contactData)
        }
        viewModel.page.value = contactData.size
    }
}
