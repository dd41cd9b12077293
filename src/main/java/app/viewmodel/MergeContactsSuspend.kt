/*
 * Merges the selection into one kept contact: it merges the others into it and updates it, then
 * deletes the others only if the update succeeded, and posts "success" or "fail".
 */
package app.viewmodel

import android.util.Log
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.delay

suspend fun MergeContactViewModel.mergeContacts(c: ContactDataEntity) {
    loadingFlag.postValue(true)
    delay(500)
    // This removes the kept contact from allSelectedContact itself, so the list then holds only
    // the contacts to merge in and delete.
    allSelectedContact.remove(c)
    contactsHelper.mergeContacts(c, allSelectedContact)
    var t = contactsHelper.updateContact(c)
    Log.d("test", "t - $t")
    if (t) t = contactsHelper.deleteContacts(allSelectedContact)
    if (t) {
        nameLive.postValue("success")
    } else {
        nameLive.postValue("fail")
    }
    resultContact.postValue(c)
    loadingFlag.postValue(false)
}

suspend fun MergeContactViewModel.mergeContact(c: ContactDataEntity) = mergeContacts(c)
