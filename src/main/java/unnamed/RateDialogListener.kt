package unnamed

import android.content.Context
import android.content.DialogInterface
import com.fenratix.cleanup.ui.activities.HomeActivity

/**
 * The two buttons of Home's rate dialog: 0 (rate) opens the store page, 1 (no thanks) only closes.
 * Either answer stops the dialog from being shown again.
 */
class RateDialogListener(private val id: Int, private val activity: HomeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("show_rate_dialog", false).apply()
        if (id == 0) {
            activity.logEvent("rate this app pressed")
            activity.rateApp()
        }
    }
}
