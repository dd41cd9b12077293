package app.contacts.sync

import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

//Launch a lookup-coroutine, compare the current item with database item.
class ContactLookupCoroutine(
    val scope: CoroutineScope,
    private val manager: ContactSyncManager,
    private val contactData: Ref.ObjectRef<ContactDataEntity?>
){
    /**
     * Returns at once; contactData.element and its id are read only when the coroutine runs and
     * must be non-null then, or the !! throws.
     */
    fun run(){
        scope.launch {

            val currentData =
                manager.contactDatabase.contactDao()
                    .getContact(contactData.element!!.id!!)

            //When the items are equal, the contact is unchanged, so it keeps its stored upload state.
            if(currentData == contactData.element!!) contactData.element!!.isUploaded = currentData.isUploaded

            //Not equal, let us insert the current contact, and mark the task as upload-job.
            else {
                // The contact row is written before its upload job is queued.
                manager.contactDatabase.contactDao().insertContact(contactData.element!!)
                manager.contactDatabase.jobDao()
                    .insertUContact(manager.toUploadEntity(contactData.element!!, true))
            }
        }
    }
}
