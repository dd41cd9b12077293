/*
 * Declares inserting, listing and deleting BackupEntity records, with deletion by integer id.
 */
package app.database.dao

import com.fenratix.cleanup.database.entity.BackupEntity

interface BackupDao {
	fun insertBackup(backup: BackupEntity): Long

	fun getBackups(): List<BackupEntity>

    fun deleteBackupById(backupId: Int)

}
