/*
 * Fetches contacts with getUContacts(200, 0) from the job DAO and posts the list to contactList;
 * invokeSuspend delegates to invoke.
 */
package app.viewmodel

class UpdatesContactBatchCoroutine(val viewModel: NabUploadViewModel) {

    suspend operator fun invoke(){
        val contactDB = viewModel.contactDatabase.jobDao()
        val uploadedbatchList = contactDB.getUContacts(200,0)
        viewModel.contactList.postValue(uploadedbatchList)

    }

    suspend fun invokeSuspend() = invoke()
}
