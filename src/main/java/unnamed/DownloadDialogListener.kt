package unnamed

import android.content.Context
import android.content.DialogInterface
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.HomeActivity

/**
 * The two buttons of Home's promotion dialog: 0 (download) opens the store page of the app the
 * card shows (user_visible_app 1: the business-card app, else the partner app), 1 only closes.
 */
class DownloadDialogListener(private val id: Int, private val activity: HomeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (id == 0) {
            val visibleApp = activity.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                .getInt("user_visible_app", 1)
            HomeActivity.openPlayStore(activity,
                if (visibleApp == 1) "com.example.businessapp" else "com.example.partnerapp",
                activity.getString(R.string.download))
        }
    }
}
