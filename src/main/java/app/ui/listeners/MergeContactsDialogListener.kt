/*
 * Handles the merge confirmation by either merging at once or first attempting a backup. It closes
 * the dialog, logs the press and may show the rating prompt. When backup_before_clean is false,
 * the view model merges directly. Otherwise it sets skipNextResume and passes the two storage
 * permissions and two callbacks to g0.a. Each callback picks backupBeforeClean or
 * startMergeSignaturesAsync.
 */
package app.ui.listeners

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import b.d.a.a.g0
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity

class MergeContactsDialogListener(private val activity: FullPartialResultActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        activity.logEvent("merge pressed")
        activity.showRateDialogIfNeeded()
        // A missing backup_before_clean key counts as true, so a backup is attempted by default.
        val pref = activity.applicationContext
            .getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        if (pref.getBoolean("backup_before_clean", true)) {
            activity.logEvent("merge backup started")
            // skipNextResume ends up true whenever neither WRITE_CALENDAR nor READ_CALENDAR is granted.
            activity.skipNextResume = ContextCompat.checkSelfPermission(
                activity.applicationContext,
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity.applicationContext,
                Manifest.permission.READ_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
            // The first callback queries the object it receives with isGranted for each storage
            // permission.
            g0.a(
                activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // Backup runs when both storage permissions are granted and WRITE_CALENDAR is
                // not granted or READ_CALENDAR is. Any other combination logs the states and
                // merges without a backup.
                if (it.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && it.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && (ContextCompat.checkSelfPermission(
                        activity.applicationContext,
                        Manifest.permission.WRITE_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(
                                activity.applicationContext,
                                Manifest.permission.READ_CALENDAR
                            ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    // Example: both storage permissions granted, WRITE_CALENDAR granted and
                    // READ_CALENDAR denied make the calendar clause false, so this branch is
                    // skipped.
                    activity.backupBeforeClean()
                } else {
                    // The logged checkSelfPermission value recomputes the same calendar clause, so
                    // a false there explains the fallback when both storage flags are true.
                    activity.logEvent("merge backup error, isReadStorageOk=${it.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)}" +
                            ", isWriteStorageOk=${it.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)}" +
                            ", checkSelfPermission=${
                                ContextCompat.checkSelfPermission(
                                    activity.applicationContext,
                                    Manifest.permission.WRITE_CALENDAR
                                ) != PackageManager.PERMISSION_GRANTED ||
                                    ContextCompat.checkSelfPermission(
                                        activity.applicationContext,
                                        Manifest.permission.READ_CALENDAR
                                    ) == PackageManager.PERMISSION_GRANTED
                            }")
                    activity.startMergeSignaturesAsync()
                }
            }.a {
                // This callback checks no storage permission and decides only on the calendar
                // clause: WRITE_CALENDAR denied, or READ_CALENDAR granted, leads to a backup.
                if (ContextCompat.checkSelfPermission(
                        activity.applicationContext,
                        Manifest.permission.WRITE_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        activity.applicationContext,
                        Manifest.permission.READ_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    activity.backupBeforeClean()
                } else {
                    activity.startMergeSignaturesAsync()
                }
            }
        } else {
            // With backup turned off, no permission is checked and skipNextResume stays unchanged.
            activity.viewModel.startContactsMerge()
        }
    }
}
