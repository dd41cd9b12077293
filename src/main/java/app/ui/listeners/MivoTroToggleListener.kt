/*
 * Reacts to the smart matching switch on the welcome screen. Turning it off asks for confirmation
 * in a dialog, and turning it on takes effect at once. Both paths store the choice under
 * enable_smart_watch in the private cleanup_preferences file, and the opt-in path also logs an
 * analytics event.
 */
package app.ui.listeners

import android.content.Context
import android.widget.CompoundButton
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.WelcomeActivity

class MivoTroToggleListener(
    private val activity: WelcomeActivity
):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) {
            // The switch has already turned off when this runs, and the dialog decides whether the
            // stored preference follows.
            AlertDialog.Builder(activity)
                .setTitle(activity.resources.getString(R.string.disable_smart_matching))
                .setMessage(activity.resources.getString(R.string.disable_smart_matching_description))
                .setPositiveButton(R.string.disable) { dialog, _ ->
                    activity.activityDefaultCB.isChecked =
                        WelcomeActivity.DEFAULT_FLAG
                    // Only confirming writes the preference; cancelling closes the dialog and
                    // leaves the stored value as it was.
                    activity.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                        .edit().putBoolean("enable_smart_watch", false).apply()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        } else {
            // This branch writes enable_smart_watch as true; confirming the disable dialog writes false.
            activity.logEvent("analyse opted in")
            val prefs = activity.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            val edit = prefs.edit()
            edit.putBoolean("enable_smart_watch", true)
            // apply writes in the background, so this returns without waiting for the disk.
            edit.apply()
        }
    }
}
