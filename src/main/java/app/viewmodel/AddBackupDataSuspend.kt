/*
 * Stores a backup record. addBackupData builds a BackupEntity with a null id and adds it through
 * backupRepository on the IO dispatcher, returning the Long that the repository gives back.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.BackupEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FullPartialContactViewModel.addBackupData(
    backupName: String?,
    createTs: Long,
    mergeCount: Int,
    type: String?,
    groupName: String,
): Long {
    return withContext(Dispatchers.IO) {
        val entity = BackupEntity(
            id = null,
            backupName = backupName,
            createTs = createTs,
            mergeCount = mergeCount,
            type = type,
            groupName = groupName,
        )
        val id = backupRepository.add(entity)
        return@withContext id
    }
}

/**
 * Forwards its arguments in order: backupTime becomes createTs, totalContact becomes mergeCount,
 * backupPath becomes type, and backupJSONPath becomes groupName.
 */
suspend fun AddBackupDataSuspend(
    viewModel: FullPartialContactViewModel, backupName: String, backupTime: Long, totalContact: Int, backupPath: String, backupJSONPath: String
) = viewModel.addBackupData(backupName, backupTime, totalContact, backupPath, backupJSONPath)
