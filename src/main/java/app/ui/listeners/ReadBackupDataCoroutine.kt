package app.ui.listeners

import com.fenratix.cleanup.ui.activities.BackupDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File
import java.util.Arrays

suspend fun BackupDetailActivity.readBackupData() {
    val backupJsonPath = backup?.backupJSONPath
    // Returns without loading anything when no file exists at the backup's JSON path.
    if (!File(backupJsonPath).exists()) return

    // The backup is read in its own scope and awaited here
    val list = CoroutineScope(Dispatchers.IO).async {
        // Parsing runs on the IO dispatcher, and await suspends until it finishes, so the adapter
        // below receives the complete list.
        this@readBackupData.getBackupDetailsFromJSON()
    }.await()

    viewModel.adapter.setItems(list)
    val sections = viewModel.adapter.sections
    activityBackupDetailsBinding.sectionPicker.setAvailableSections(
        Arrays.copyOf(sections, sections.size, Array<String>::class.java))
    // postInvalidate may be called from any thread.
    activityBackupDetailsBinding.sectionPicker.postInvalidate()
}

/** The block BackupDetailActivity launches: readBackupData; the second argument is unused. */
fun ReadBackupDataCoroutine(activity: BackupDetailActivity, unused: Any?): suspend CoroutineScope.() -> Unit =
    { activity.readBackupData() }
