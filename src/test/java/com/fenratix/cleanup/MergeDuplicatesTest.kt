package com.fenratix.cleanup

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenratix.cleanup.ui.activities.AnalysisActivity
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.MergeContactActivity
import com.fenratix.cleanup.ui.activities.OtherActivity
import com.fenratix.cleanup.ui.activities.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Reviewing and merging the duplicates the scan found, from the result screen. */
@RunWith(RobolectricTestRunner::class)
class MergeDuplicatesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)

    /** Welcome's Analyze (smart matching off) imports the contacts and scans them; returns the result screen. */
    private fun scan(): AnalysisActivity {
        prefs().edit().putBoolean("enable_smart_watch", false).commit()
        val welcome = AppHost.start(WelcomeActivity::class.java)
        welcome.findViewById<View>(R.id.tv_analyze).performClick()
        waitFor { shadowOf(welcome).peekNextStartedActivity() != null }
        val analysis = AppHost.next(welcome) as AnalysisActivity
        waitFor { analysis.findViewById<View>(R.id.rl_full_partial_contacts) != null }
        return analysis
    }

    /** Lets background work run until [done] holds (at most about 30 s). */
    private fun waitFor(done: () -> Boolean) {
        repeat(30) { if (done()) return; AppHost.settle() }
    }

    private fun open(from: Activity, row: Int): Activity {
        from.findViewById<View>(row).performClick()
        return AppHost.next(from)!!
    }

    private fun clickRow(list: RecyclerView, position: Int, id: Int) {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    private fun confirm(until: () -> Boolean) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(until)
    }

    /** Each raw contact on the device with its phones and emails. */
    private fun device(): List<Pair<Set<String>, Set<String>>> {
        val rows = HashMap<Long, Pair<MutableSet<String>, MutableSet<String>>>()
        app.contentResolver.query(RawContacts.CONTENT_URI, arrayOf(RawContacts._ID), null, null, null)!!.use {
            while (it.moveToNext()) rows[it.getLong(0)] = Pair(HashSet(), HashSet())
        }
        app.contentResolver.query(Data.CONTENT_URI, arrayOf(Data.RAW_CONTACT_ID, Data.MIMETYPE, Data.DATA1), null, null, null)!!.use {
            while (it.moveToNext()) when (it.getString(1)) {
                Phone.CONTENT_ITEM_TYPE -> rows[it.getLong(0)]!!.first.add(it.getString(2))
                Email.CONTENT_ITEM_TYPE -> rows[it.getLong(0)]!!.second.add(it.getString(2))
            }
        }
        return rows.values.toList()
    }

    /** Reads the app's Room database off the main thread, as Room requires. */
    private fun <T> db(a: Activity, read: (com.fenratix.cleanup.database.ContactDatabase) -> T): T =
        java.util.concurrent.Executors.newSingleThreadExecutor().submit<T> { read((a as app.base.BaseActivity).contactDatabase) }.get()

    @Test
    fun mergingFullPartialGroupLeavesOneContactWithBothContactsData() {
        AppHost.boot()
        prefs().edit().putBoolean("backup_before_clean", false).commit()
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0199"), listOf("anna@acme-corp.com", "anna@home.org"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf("bob@fabrikam.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf("bob@fabrikam.com"))
        val review = open(scan(), R.id.rl_full_partial_contacts) as FullPartialResultActivity
        // Unticking one of Bob's two contacts leaves his group out of the merge.
        val bobGroup = review.binding.recycler.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
            .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.list)
        clickRow(bobGroup, 0, R.id.outer_layout)
        review.onOptionsItemSelected(RoboMenuItem(R.id.merge))
        confirm { review.isFinishing }

        assertEquals(app.getString(R.string.merge_completed), ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.next(review) is HomeActivity)
        val anna = setOf("+1 650 555 0101", "+1 650 555 0199") to setOf("anna@acme-corp.com", "anna@home.org")
        val bob = setOf("+1 650 555 0102") to setOf("bob@fabrikam.com")
        assertEquals(mapOf(anna to 1, bob to 2), device().groupingBy { it }.eachCount())
        val stored = db(review) { it.contactDao().getAllContacts() }
        assertEquals(3, stored.size)
        val merged = stored.single { it.firstName == "Anna" }
        assertEquals(anna.first, merged.phoneNumbers.map { it.value }.toSet())
        assertEquals(anna.second, merged.emails.map { it.value }.toSet())
    }

    @Test
    fun backupBeforeCleanWritesFilesAndRowBeforeMerging() {
        AppHost.boot()
        // Every permission the app declares is granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0199"), listOf("anna@acme-corp.com"))
        val review = open(scan(), R.id.rl_full_partial_contacts) as FullPartialResultActivity
        review.onOptionsItemSelected(RoboMenuItem(R.id.merge))
        confirm { review.isFinishing }

        val backups = db(review) { it.backupDao().getBackups() }
        assertEquals(1, backups.size)
        assertEquals(2, backups[0].totalContact)
        val json = File(backups[0].backupJSONPath).readText()
        assertTrue(json.contains("+1 650 555 0101") && json.contains("+1 650 555 0199"))
        assertTrue(File(backups[0].backupPath).exists())
        assertEquals(1, device().size)
    }

    @Test
    fun filterShowsOnlyItsKindOfGroup() {
        AppHost.boot()
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0199"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf("bob@fabrikam.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf("bob@home.org"))
        val review = open(scan(), R.id.rl_full_partial_contacts) as FullPartialResultActivity
        assertEquals(2, review.viewModel.adapter.itemCount)
        review.onOptionsItemSelected(RoboMenuItem(R.id.filter))
        AppHost.settle()
        val sheet = review.supportFragmentManager.findFragmentByTag("select_filter")!!
        sheet.requireView().findViewById<View>(R.id.tv_partial_email).performClick()
        AppHost.settle()

        assertEquals(129, prefs().getInt("sort_contacts_duplicate", 0))
        val shown = review.viewModel.adapter.items.map { it as app.duplicates.DuplicateContactData }
        assertEquals(listOf(listOf("Anna Lee", "Anna Lee")), shown.map { g -> g.items.map { it.lNameToDisplay } })
        // The group's header and both rows show the name.
        review.binding.recycler.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        assertEquals(3, AppHost.visibleTexts(review).count { it == "Anna Lee" })
    }

    @Test
    fun singleGroupMergeFromPhoneListMergesJustThatGroup() {
        AppHost.boot()
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Ann", "Brown", listOf("+1 650 555 0101"), listOf("ann@home.org"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf("bob@fabrikam.com"))
        AppHost.addContact("Rob", "Field", listOf("+1 650 555 0102"), listOf("rob@home.org"))
        val other = open(scan(), R.id.rl_duplicate_phone_contacts) as OtherActivity
        val list = other.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertTrue(AppHost.visibleTexts(other).containsAll(listOf("Anna Lee, Ann Brown", "Bob Stone, Rob Field")))
        clickRow(list, 0, R.id.outer_layout)
        val merge = AppHost.next(other) as MergeContactActivity
        assertTrue(AppHost.visibleTexts(merge).containsAll(listOf("Anna Lee", "Ann Brown")))
        merge.findViewById<View>(R.id.btn_merge).performClick()
        AppHost.settle()
        // The primary-contact dialog: pick the first contact, then merge.
        val primary = merge.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("select_primary_contact")!!
        val rows = primary.requireView().findViewById<RecyclerView>(R.id.recycler).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        AppHost.settle()
        assertEquals(listOf("Anna Lee", "Ann Brown"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        clickRow(rows, 0, R.id.outer_layout)
        primary.requireView().findViewById<View>(R.id.btn_merge).performClick()
        confirm { merge.isFinishing }

        assertEquals(3, device().size)
        assertTrue(device().any { it.second == setOf("anna@acme-corp.com", "ann@home.org") })
        assertEquals(3, db(merge) { it.contactDao().getAllContacts() }.size)
        assertEquals(Activity.RESULT_OK, shadowOf(merge).resultCode)
        shadowOf(other).receiveResult(merge.intent, Activity.RESULT_OK, shadowOf(merge).resultIntent)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
