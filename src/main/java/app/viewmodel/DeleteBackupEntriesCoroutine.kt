package app.viewmodel

import com.fenratix.cleanup.database.entity.BackupEntity
import kotlinx.coroutines.CoroutineScope

/**
 * A null id is passed as 0. busyState is set only after every delete has run.
 */
class DeleteBackupEntriesCoroutine(private val viewModel: BackupViewModel, private val backupEntities: List<BackupEntity>) :
    suspend (CoroutineScope) -> Unit {
    /** The form the listeners build it in, with the coroutine's continuation slot left null. */
    constructor(viewModel: BackupViewModel, backupEntities: List<BackupEntity>, continuation: Any?) : this(viewModel, backupEntities)

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        for (backupEntity in backupEntities) {
            deleteBackupEntryFromDb(backupEntity.id ?: 0)
        }
        busyState.value = true
    }
}
