/*
 * Makes a tap behave like pressing Back in the backup detail activity.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.BackupDetailActivity

class BackupBackClickListener(private val activity: BackupDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressed()
}
