package app.viewmodel

import com.fenratix.cleanup.database.entity.BackupEntity

/**
 * A null id is passed as 0. busyState is set only after every delete has run.
 */
suspend fun BackupViewModel.deleteBackupEntries(backupEntities: List<BackupEntity>) {
        for (backupEntity in backupEntities) {
            deleteBackupEntryFromDb(backupEntity.id ?: 0)
        }
        busyState.value = true
    }
