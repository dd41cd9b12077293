package app.viewmodel

import androidx.lifecycle.LiveData
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.io.Serializable

class MissingInfoViewModel(val contactsHelper: ContactSyncManager) : p.q.y_2() {
    /**
     * Seeded with an empty map, so observers get a map before the first fetch.
     */
    val missingInfo: p.q.q_2<Map<Serializable, ArrayList<ContactDataEntity>>> =
        p.q.q_2<Map<Serializable, ArrayList<ContactDataEntity>>>().also { it.i(emptyMap()) }
    /**
     * Same object as missingInfo, not a copy.
     */
    val missingInfoData = missingInfo
    val loadingState = p.q.q_2<Boolean>()
    val loading: LiveData<Boolean> = loadingState
    val eventData = p.q.q_2<Any>()
    val event: LiveData<Any> = eventData
}
