/*
 * Merges the contacts selected in the adapter. The first one is kept, the rest are merged into it,
 * it is updated, and the rest are deleted only if the update succeeded. progressLive gets two
 * randomInt values along the way, and mergeInProgress gets the outcome.
 */
package app.viewmodel

import android.util.Log
import app.util.randomInt
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.delay

suspend fun ContactListViewModel.mergeContacts() {
    mergeLoadingFlag.postValue(true)
    // The cast throws if the adapter returns a List that is not an ArrayList. removeAt below
    // changes this same list object.
    val list = adapter.getSelectedContacts() as ArrayList<ContactDataEntity>
    if (list.isNotEmpty()) {
        val c = list[0]
        list.removeAt(0)


        contactsHelper.mergeContacts(c, list)
        var t = contactsHelper.updateContact(c)
        val p = randomInt(1, 30)
        progressLive.postValue(p)
        Log.d("test", "t - $t")
        // The deletion is skipped when the update fails, so t stays false and mergeInProgress
        // reports false.
        if (t) t = contactsHelper.deleteContacts(list)
        progressLive.postValue(randomInt(p, 99))
        delay(250)
        mergeInProgress.postValue(t)
        mergedContact.postValue(c)
        mergeLoadingFlag.postValue(false)
    } else {
        mergeLoadingFlag.postValue(false)
    }

}

suspend fun ContactListViewModel.mergeContactData() = mergeContacts()
