package app.viewmodel

import com.fenratix.cleanup.database.entity.BackupEntity

class AddBackupDataCoroutine(
    private val viewModel: BackupViewModel,
    private val title: String,
    private val createdAt: Long,
    private val contactCount: Int,
    private val  filePath:String,
    private val checksum:String
) {
    /**
     * Fields are passed positionally as title, createdAt, contactCount, filePath, checksum; the
     * Long is returned unchanged from insertBackup.
     */
    suspend operator fun invoke(): Long {
        val backupEntity = BackupEntity(
            null,
            title,
            createdAt,
            contactCount,
            filePath,
            checksum
        )
        return viewModel.backupRepository.insertBackup(backupEntity)
    }
}
