/*
 * Callback that, when invoked with a ConfirmAction, backs up the given contacts through
 * ContactListActivity. It ignores its argument. It names a backup file and a VCF file after the
 * current time in milliseconds and writes both with activity.writeData in a coroutine on the main
 * dispatcher.
 */
package app.ui.listeners

import b.f.c.a.b_2 as ConfirmAction
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.ContactListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactBackupLambda(
    private val activity: ContactListActivity,
    private val contacts: List<ContactDataEntity>
) : (ConfirmAction) -> Unit {

    override fun invoke(it: ConfirmAction) {
        val currentTime = System.currentTimeMillis()
        val backupFile = activity.getBackupFile(currentTime.toString())
        val backupVcfFile = activity.getVcfFile(currentTime.toString())

        GlobalScope.launch (Dispatchers.Main){
            activity.writeData(contacts, backupFile,backupVcfFile)
        }
    }
}
