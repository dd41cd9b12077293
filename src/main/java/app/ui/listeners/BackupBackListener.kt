/*
 * Makes a click on the backup screen act like the system back action.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.BackupActivity

class BackupBackListener(val activity: BackupActivity) : View.OnClickListener {
  override fun onClick(v: View) = activity.onBackPressed()
}
