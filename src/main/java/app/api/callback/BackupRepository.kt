/*
 * Passes backup rows to the database's BackupDao. insertBackup returns the DAO's Long result
 * unchanged.
 */
package app.api.callback

import app.database.dao.BackupDao
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.BackupEntity

class BackupRepository(private val database: ContactDatabase) {

    var backupDao: BackupDao = database.backupDao()

    fun insertBackup(backupEntity: BackupEntity): Long {
        return backupDao.insertBackup(backupEntity)
    }

}
