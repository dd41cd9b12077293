package app.viewmodel

import com.fenratix.cleanup.database.entity.BackupEntity
import kotlinx.coroutines.CoroutineScope

/**
 * A null id is passed as 0. busyState is set only after every delete has run.
 */
class DeleteBackupEntriesCoroutine(private val viewModel: BackupViewModel, private val backupEntities: List<BackupEntity>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        for (backupEntity in backupEntities) {
            deleteBackupEntryFromDb(backupEntity.id ?: 0)
        }
        busyState.value = true
    }
}
