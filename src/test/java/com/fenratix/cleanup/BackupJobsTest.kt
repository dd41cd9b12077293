package com.fenratix.cleanup

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenratix.cleanup.ui.activities.BackupActivity
import com.fenratix.cleanup.ui.activities.BackupDetailActivity
import com.fenratix.cleanup.ui.activities.ContactListActivity
import com.fenratix.cleanup.ui.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.concurrent.Executors
import java.util.zip.ZipFile

/** Backups from Home's backup tile, their detail screen and the restores, and the backup before a clean-up. */
@RunWith(RobolectricTestRunner::class)
class BackupJobsTest {
    private val resolver get() = RuntimeEnvironment.getApplication().contentResolver

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Three contacts on the phone, in the app's database as the analysis leaves them; the backups screen open. */
    private fun backups(): BackupActivity {
        AppHost.boot()
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf("bob@fabrikam.com"))
        AppHost.addContact("Cara", "Diaz", listOf("+1 650 555 0103"), listOf("cara@contoso.com"))
        val screen = AppHost.start(BackupActivity::class.java)
        io { screen.contactsHelper.saveContacts(screen.contactsHelper.loadAllContacts()) }
        return screen
    }

    /** Backup now pressed. */
    private fun backUp(): BackupActivity {
        val screen = backups()
        screen.findViewById<View>(R.id.btn_backup).performClick()
        AppHost.settle()
        return screen
    }

    private fun row(screen: Activity, index: Int): View = screen.findViewById<RecyclerView>(R.id.recycler).getChildAt(index)

    private fun detail(screen: BackupActivity): BackupDetailActivity {
        row(screen, 0).performClick()
        return (AppHost.next(screen) as BackupDetailActivity).also { AppHost.settle() }
    }

    private fun restore(detail: BackupDetailActivity) {
        shadowOf(detail).clickMenuItem(R.id.restore)
        yes(40)
    }

    private fun yes(rounds: Int = 20) {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(rounds)
    }

    /** Each device contact as "name|phones|emails". */
    private fun deviceContacts(): List<String> {
        val out = sortedMapOf<Long, String>()
        resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)!!.use {
            while (it.moveToNext()) out[it.getLong(it.getColumnIndexOrThrow("_id"))] = it.getString(it.getColumnIndexOrThrow("display_name"))
        }
        return out.map { (id, name) ->
            fun data(mime: String, col: String) = resolver.query(ContactsContract.Data.CONTENT_URI, null,
                "contact_id = ? AND mimetype = ?", arrayOf(id.toString(), mime), null)!!.use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(col)) else null }.toList() }
            "$name|" + data(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1") +
                "|" + data(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1")
        }.sorted()
    }

    private val all = listOf("Anna Lee|[+1 650 555 0101]|[anna@acme-corp.com]",
        "Bob Stone|[+1 650 555 0102]|[bob@fabrikam.com]", "Cara Diaz|[+1 650 555 0103]|[cara@contoso.com]")

    @Test
    fun backupWritesBothFilesAndARowAndItsDetailListsTheContacts() {
        val screen = backUp()
        val backups = io { screen.contactDatabase.backupDao().getBackups() }
        assertEquals(1, backups.size)
        assertEquals(3, backups[0].totalContact)
        val dir = screen.getExternalFilesDir(null)!!.path
        assertTrue(backups[0].backupPath.startsWith("$dir/Cleanup/VCF/") && File(backups[0].backupPath).readText().split("BEGIN:VCARD").size == 4)
        assertTrue(backups[0].backupJSONPath.startsWith("$dir/Cleanup/JSON/") && File(backups[0].backupJSONPath).readText().contains("Cara"))
        assertTrue(AppHost.visibleTexts(screen).contains("1 backup found"))
        val names = AppHost.visibleTexts(detail(screen)).joinToString()
        assertTrue(names, listOf("Anna", "Bob", "Cara").all { names.contains(it) })
    }

    @Test
    fun restoringAllAfterClearingBringsTheThreeBack() {
        val detail = detail(backUp())
        shadowOf(detail).clickMenuItem(R.id.edit)
        detail.findViewById<CheckBox>(R.id.check_select_all).performClick()
        restore(detail) // "clear first?" yes
        assertEquals(all, deviceContacts())
        assertEquals(3, io { detail.contactsHelper.getLocalContacts() }.size)
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
    }

    @Test
    fun restoringASubsetRestoresOnlyThose() {
        val detail = detail(backUp())
        resolver.delete(ContactsContract.RawContacts.CONTENT_URI, null, null)
        shadowOf(detail).clickMenuItem(R.id.edit)
        AppHost.settle()
        row(detail, 1).performClick() // row 0 is the "A" header
        restore(detail)
        assertEquals(listOf(all[0]), deviceContacts())
        // The app's own copy of the restored contact keeps its phone and email.
        val stored = io { detail.contactsHelper.getLocalContacts() }.map { "${it.firstName}|${it.phoneNumbers.map { p -> p.value }}|${it.emails.map { e -> e.value }}" }
        assertEquals(listOf("Anna|[+1 650 555 0101]|[anna@acme-corp.com]"), stored)
    }

    @Test
    fun sharingZipsTheChosenVcf() {
        val screen = backUp()
        shadowOf(screen).clickMenuItem(R.id.edit)
        AppHost.settle()
        row(screen, 0).findViewById<CheckBox>(R.id.checkbox).performClick()
        shadowOf(screen).clickMenuItem(R.id.share)
        AppHost.settle()
        val send = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/zip", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val zip = File(screen.getExternalFilesDir(null), "Cleanup/VCF/" + uri.lastPathSegment)
        val vcf = File(io { screen.contactDatabase.backupDao().getBackups() }[0].backupPath)
        ZipFile(zip).use { assertEquals(listOf(vcf.name), it.entries().toList().map { e -> e.name }) }
    }

    @Test
    fun sharingABackupWhoseFileIsGoneSharesNothing() {
        val screen = backUp()
        File(io { screen.contactDatabase.backupDao().getBackups() }[0].backupPath).delete()
        shadowOf(screen).clickMenuItem(R.id.edit)
        AppHost.settle()
        row(screen, 0).findViewById<CheckBox>(R.id.checkbox).performClick()
        shadowOf(screen).clickMenuItem(R.id.share)
        AppHost.settle()
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun restoringFromAMissingFileDoesNotReportSuccess() {
        val screen = backUp()
        val detail = detail(screen)
        File(io { screen.contactDatabase.backupDao().getBackups() }[0].backupPath).delete()
        shadowOf(detail).clickMenuItem(R.id.edit)
        detail.findViewById<CheckBox>(R.id.check_select_all).performClick()
        restore(detail)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(false, detail.isFinishing)
    }

    @Test
    fun deletingABackupDropsItsRowAndKeepsItsFiles() {
        val screen = backUp()
        shadowOf(screen).clickMenuItem(R.id.edit)
        AppHost.settle()
        row(screen, 0).findViewById<CheckBox>(R.id.checkbox).performClick()
        shadowOf(screen).clickMenuItem(R.id.delete)
        val vcf = File(io { screen.contactDatabase.backupDao().getBackups() }[0].backupPath)
        yes()
        assertEquals(0, io { screen.contactDatabase.backupDao().getBackups() }.size)
        assertTrue(vcf.exists() && AppHost.visibleTexts(screen).contains(screen.getString(R.string.no_backup_message)))
    }

    @Test
    fun tappingABackupWhoseFileIsGoneDropsItsRow() {
        val screen = backUp()
        File(io { screen.contactDatabase.backupDao().getBackups() }[0].backupPath).delete()
        row(screen, 0).performClick()
        AppHost.settle()
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(0, io { screen.contactDatabase.backupDao().getBackups() }.size)
    }

    /** A delete from the contact list first backs up the contacts it deletes (backup_before_clean is on by default). */
    @Test
    fun deletingFromTheContactListBacksUpFirst() {
        backups()
        val list = AppHost.start(ContactListActivity::class.java)
        AppHost.settle()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.phone)?.text?.toString()?.trim() == "Bob Stone" }.performLongClick()
        shadowOf(list).clickMenuItem(R.id.delete)
        yes(40)
        val backup = io { list.contactDatabase.backupDao().getBackups() }.single()
        assertEquals(1, backup.totalContact)
        assertTrue(File(backup.backupPath).readText().contains("Stone") && File(backup.backupJSONPath).readText().contains("Stone"))
        assertEquals(all - all[1], deviceContacts())
    }
}
