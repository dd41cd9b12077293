/*
 * Inserts one backup record through the view model's backupRepository. It is shaped as a suspend
 * (CoroutineScope) -> Long, the block type that coroutine builders such as async take.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.BackupEntity
import kotlinx.coroutines.CoroutineScope

 class AddBackupDataContinuation(
    private val viewModel: ContactListViewModel,    val backupLabel: String,
    val backupTime: Long,
    val contactCount: Int,
    val backupSource: String,
    val backupTarget: String
) : suspend (CoroutineScope) -> Long {
    /** The form the listeners build it in, with the coroutine's continuation slot left null. */
    constructor(viewModel: ContactListViewModel, backupLabel: String, backupTime: Long, contactCount: Int,
                backupSource: String, backupTarget: String, continuation: Any?) :
            this(viewModel, backupLabel, backupTime, contactCount, backupSource, backupTarget)

    /**
     * The scope argument is ignored. The fields go to BackupEntity by position with null first, so
     * their order must match that constructor. The result is the Long returned by insertBackup.
     */
    override suspend fun invoke(scope: CoroutineScope): Long {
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
