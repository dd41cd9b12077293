/*
 * Packs several backup files into one zip archive, with a progress overlay shown while it works.
 * The archive is then sent out through an ACTION_SEND intent that carries a FileProvider uri.
 * BackupZipShareCoroutine wraps the suspend call as a coroutine block so the activity can launch
 * it.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.BackupActivity
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Zips the given paths into zipFile, then offers it through a send intent. A zip error shows the
 * internal-error snackbar instead, and nothing is shared.
 */
suspend fun BackupActivity.shareBackupFile(files: Array<String>, zipFile: File){
    // The overlay is hidden again on both the error path and the success path below.
    activityBackupBinding.progressBar.outer.visibility = View.VISIBLE
    activityBackupBinding.progressBar.info.text = resources.getString(R.string.creating_backup)
    try {
        // use closes the zip stream even when an exception is thrown, before the catch runs;
        // closing it also finishes the archive.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile.absolutePath))).use { out ->
        val data = ByteArray(800000)
        for (file in files) {
            Log.v("Compress", "Adding: $file")
            BufferedInputStream(FileInputStream(file), 800000).use { origin ->
            // Entries are stored by file name only, without the directory part
            out.putNextEntry(ZipEntry(file.substring(file.lastIndexOf("/") + 1)))
            // Each read returns at most 800000 bytes, and -1 at end of file. For example, a
            // 2,000,000-byte file takes at least three writes, such as 800000, 800000 and 400000.
            while (true) {
                val count = origin.read(data, 0, 800000)
                if (count == -1) break
                out.write(data, 0, count)
            }
            }
        }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        activityBackupBinding.progressBar.outer.visibility = View.GONE
        showSnackbar(activityBackupBinding.constraintLayout, resources.getString(R.string.internal_error_occurred_try_again), null, null)
        return
    }
    activityBackupBinding.progressBar.outer.visibility = View.GONE
    onBackPressed()
    val i =  Intent(Intent.ACTION_SEND)
    i.data = Uri.parse("mailto:")
    // The authority string must match the provider the app declares, and zipFile must lie in a
    // path that provider shares, or getUriForFile throws.
    val path = FileProvider.getUriForFile(this,
        "com.fenratix.cleanup.provider",
        zipFile
    )
    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.cleanup_contacts))
    i.putExtra(Intent.EXTRA_STREAM, path )
    i.type = "application/zip";
    startActivity(i)
}

/** The block BackupActivity launches: shareBackupFile with these arguments. */
fun BackupZipShareCoroutine(activity: BackupActivity, files: Array<String>, zipFile: File):
        suspend CoroutineScope.() -> Unit = { activity.shareBackupFile(files, zipFile) }
