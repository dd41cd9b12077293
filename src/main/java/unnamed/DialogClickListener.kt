package unnamed

import android.content.DialogInterface
import app.ui.listeners.BackupDetailDismissListener
import app.ui.listeners.MergeBackupDialogListener
import com.fenratix.cleanup.ui.activities.BackupDetailActivity

/**
 * The two buttons of the "clear first" restore dialog: 0 (yes) clears the address book before the
 * restore, 1 (no) restores into the contacts as they are.
 */
class DialogClickListener(private val id: Int, private val activity: BackupDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (id == 0) {
            BackupDetailDismissListener(activity).onClick(dialog, which)
        } else {
            MergeBackupDialogListener(activity).onClick(dialog, which)
        }
    }
}
