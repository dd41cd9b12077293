package app.viewmodel

import com.fenratix.cleanup.database.entity.BackupEntity

 class AddBackupDataContinuation(
    private val viewModel: ContactListViewModel,    val backupLabel: String,
    val backupTime: Long,
    val contactCount: Int,
    val backupSource: String,
    val backupTarget: String
) {
    /**
     * Builds one BackupEntity from the stored fields, with null first, and returns the Long that
     * insertBackup yields.
     */
    suspend operator fun invoke(): Long {
        return viewModel.backupRepository.insertBackup(
            BackupEntity(
                null,
                backupLabel,
                backupTime,
                contactCount,
                backupSource,
                backupTarget
            )
        )
    }
}
