/*
 * Reads a vCard backup file card by card and imports each one, then runs
 * BackupDetailViewModel.collectChangedContacts. Progress and outcome go out through the view
 * model's LiveData with postValue. restoreComplete is true only when reading, importing and the
 * comparison all finish without throwing.
 */
package app.viewmodel

import android.content.Context
import app.util.VCardImporter
import ezvcard.VCard
import ezvcard.android.AndroidCustomFieldScribe
import ezvcard.io.text.VCardReader
import ezvcard.util.IOUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class BackupRestoreContinuation(val viewModel: BackupDetailViewModel, val backupFile: File, val context: Context) {
    /**
     * This blocks and posts every value, so it can run off the main thread. busy false is posted
     * even when reading or importing throws; restoreComplete is then false and the error is shown.
     */
    operator fun invoke() {
        var reader: VCardReader? = null
        var restored = false
        try {
            viewModel.busy.postValue(true)
            var sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss")
            var currentDate = sdf.format(Date())
            reader = VCardReader(backupFile.toPath())
            sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss")
            currentDate = sdf.format(Date())
            // Registered before the first readNext so the custom Android fields are parsed in
            // every card.
            reader.registerScribe(AndroidCustomFieldScribe())
            val i = VCardImporter(context, null, null)
            var vcard: VCard?
            var count = 0
            do {
                vcard = reader.readNext()
                if (vcard != null) {
                    // Posted before the increment, so the first card posts 0 and after three cards
                    // the last value is 2; postValue may merge rapid updates, so observers can
                    // miss counts.
                    viewModel.processedCount.postValue(count)
                    count++
                    i.importCard(vcard)
                }
            } while (vcard != null)

            BackupDetailViewModel.collectChangedContacts(viewModel)
            restored = true
            sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss")
            currentDate = sdf.format(Date())

        } catch (ex: Exception) {
            ex.printStackTrace()
            viewModel.contactsHelper.showError(ex)
        } finally {
            // Runs on success and failure alike; reader is still null if the VCardReader
            // constructor threw.
            IOUtils.closeQuietly(reader)
        }
        viewModel.busy.postValue(false)
        viewModel.restoreComplete.postValue(restored)
    }
}
