package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback.BackupRepository
import app.contacts.adapters.BackupsAdapter
import app.contacts.sync.ContactSyncManager
import com.fenratix.cleanup.database.entity.BackupEntity
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupViewModel(val contactsHelper: ContactSyncManager, val backupRepository: BackupRepository) : ViewModel() {
    lateinit var adapter: BackupsAdapter
    val localContacts = MutableLiveData<List<ContactDataEntity>>()
    val backups = MutableLiveData<List<BackupEntity>>()
    val busy = MutableLiveData<Boolean>()
    val success = MutableLiveData<Boolean>()
    val event = MutableLiveData<Any>()
    val localContactsData: MutableLiveData<List<ContactDataEntity>>
        get() = localContacts
    val backupsData: MutableLiveData<List<BackupEntity>>
        get() = backups

    val busyState: MutableLiveData<Boolean>
        get() = busy

    val successState: LiveData<Boolean>
        get() = success

    suspend fun deleteBackupEntryFromDb(id: Int) {
        // The DAO delete runs on the IO dispatcher, so callers on the main thread are not blocked.
        withContext(Dispatchers.IO) {
            backupRepository.backupDao.deleteBackupById(id)
        }

    }


    /**
     * This runs after the property initializers above, so both LiveData objects exist. Seeding
     * them with empty lists means their first value is never null.
     */
    init {
        localContacts.value = emptyList()
        backups.value = emptyList()
    }

    fun getSelectedBackups(): List<BackupEntity> {
        // The adapter is lateinit, so this check returns an empty list instead of throwing when no
        // adapter has been attached yet.
        if (!::adapter.isInitialized) return ArrayList<BackupEntity>()
        return adapter.backups.filter { it.selected }
    }


    val eventState: LiveData<Any>
        get() = event

    /** Records a written backup file; the insert runs on the IO dispatcher. */
    suspend fun addBackupData(title: String, createdAt: Long, contactCount: Int, filePath: String, checksum: String) =
        withContext(Dispatchers.IO) { AddBackupDataCoroutine(this@BackupViewModel, title, createdAt, contactCount, filePath, checksum).invoke() }


}
