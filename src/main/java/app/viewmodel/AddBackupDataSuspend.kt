package app.viewmodel

import com.fenratix.cleanup.database.entity.BackupEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddBackupDataSuspend(
    viewModel: FullPartialContactViewModel,
    backupName: String,
    backupTime: Long,
    totalContact: Int,
    backupPath: String,
    backupJSONPath: String,
): Long {
    return withContext(Dispatchers.IO) {
        // No id is given. The value returned by insertBackup is handed back to the caller.
        val entity = BackupEntity(
            id = null,
            backupName = backupName,
            backupTime = backupTime,
            totalContact = totalContact,
            backupPath = backupPath,
            backupJSONPath = backupJSONPath,
        )
        val id = viewModel.backupRepository.insertBackup(entity)
        return@withContext id
    }
}
