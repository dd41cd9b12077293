package com.fenratix.cleanup

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.contacts.sort.SelectSortFragment
import com.fenratix.cleanup.ui.activities.AnalysisActivity
import com.fenratix.cleanup.ui.activities.BackupActivity
import com.fenratix.cleanup.ui.activities.ContactListActivity
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.MissingInformationActivity
import com.fenratix.cleanup.ui.activities.OtherActivity
import com.fenratix.cleanup.ui.activities.SignInInitialActivity
import com.fenratix.cleanup.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Home and the screens it opens: the contact list, its sort sheet, missing information. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Three contacts (and [more]) on the phone; the app started as a returning user and followed to Home. */
    private fun home(more: () -> Unit = {}): HomeActivity {
        AppHost.boot()
        AppHost.addContact("Ann", "Zeller", listOf("+1 650 555 0101"), listOf("ann@example.com"))
        AppHost.addContact("Bob", "Young", listOf("+1 650 555 0102"), listOf())
        AppHost.addContact("Cid", "Xu", listOf(), listOf("cid@example.com"))
        more()
        app.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("is_user_first_time", false).commit()
        var screen: Activity = AppHost.start(SplashActivity::class.java)
        while (screen !is HomeActivity) {
            AppHost.settle()
            screen = AppHost.next(screen)!!
        }
        AppHost.settle()
        return screen
    }

    private fun <T : Activity> open(from: Activity, id: Int): T {
        from.findViewById<View>(id).performClick()
        AppHost.settle()
        @Suppress("UNCHECKED_CAST")
        return (AppHost.next(from) as T).also { AppHost.settle() }
    }

    /** The contact rows of the list (header rows left out), keyed by the name each shows (or its no-name text), in their order. */
    private fun rows(list: ContactListActivity): Map<String, View> {
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.id == R.id.outer_layout }
            .associateBy { row -> listOf(R.id.phone, R.id.address).map { row.findViewById<TextView>(it) }
                .first { it.visibility == View.VISIBLE }.text.toString().trim() }
    }

    private fun names(list: ContactListActivity) = rows(list).keys.toList()

    private fun confirm() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(60)
    }

    private fun phoneNames(): List<String> = app.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
        arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, ContactsContract.Contacts.DISPLAY_NAME)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    private fun roomNames(list: ContactListActivity): List<String> = Executors.newSingleThreadExecutor().submit(Callable {
        list.contactsHelper.getLocalContacts().map { it.firstName + " " + it.surname }.sorted()
    }).get()

    @Test
    fun homeCountsTheContactsAndEachTileOpensItsScreen() {
        val home = home()
        val texts = AppHost.visibleTexts(home)
        assertTrue(texts.toString(), texts.contains("3 " + home.getString(R.string.total_contacts_in_your_address_book)))
        assertTrue(texts.toString(), texts.contains("3 " + home.getString(R.string.contacts_have_missing_information)))
        mapOf(R.id.re_analyze_outer to AnalysisActivity::class.java, R.id.contacts_outer to ContactListActivity::class.java,
            R.id.missing_information_outer to MissingInformationActivity::class.java, R.id.backup_outer to BackupActivity::class.java,
            R.id.signature_outer to SignInInitialActivity::class.java, R.id.settings to OtherActivity::class.java
        ).forEach { (id, screen) ->
            home.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
        home.findViewById<View>(R.id.play_store_outer).performClick()
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theListSortsByLastNameAfterThatChoice() {
        val list = open<ContactListActivity>(home(), R.id.contacts_outer)
        assertEquals(listOf("Ann Zeller", "Bob Young", "Cid Xu"), names(list))
        shadowOf(list).clickMenuItem(R.id.filter)
        AppHost.settle()
        val sheet = list.supportFragmentManager.findFragmentByTag("select_sort") as SelectSortFragment
        sheet.requireView().findViewById<View>(R.id.tv_last_name).performClick()
        AppHost.settle()
        assertEquals(listOf("Cid Xu", "Bob Young", "Ann Zeller"), names(list))
    }

    @Test
    fun deletingASelectedContactRemovesItFromThePhoneAndRoom() {
        val list = open<ContactListActivity>(home(), R.id.contacts_outer)
        rows(list).getValue("Bob Young").performLongClick()
        shadowOf(list).clickMenuItem(R.id.delete)
        confirm()
        assertEquals(listOf("Ann Zeller", "Cid Xu"), phoneNames())
        assertEquals(listOf("Ann Zeller", "Cid Xu"), roomNames(list))
        assertEquals(list.getString(R.string.delete_completed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mergingTwoSelectedContactsLeavesOne() {
        val list = open<ContactListActivity>(home(), R.id.contacts_outer)
        rows(list).getValue("Ann Zeller").performLongClick()
        rows(list).getValue("Cid Xu").performClick()
        shadowOf(list).clickMenuItem(R.id.merge)
        confirm()
        assertEquals(2, phoneNames().size)
        assertEquals(2, roomNames(list).size)
        assertEquals(list.getString(R.string.merge_completed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aContactOpenedAfterASearchComesBackRefreshedAndTheOthersStay() {
        val list = open<ContactListActivity>(home(), R.id.contacts_outer)
        val search = list.activityContactListBinding.mToolBar.toolbar.menu.findItem(R.id.search).actionView as SearchView
        search.setQuery("bo", false)
        AppHost.settle()
        assertEquals(listOf("Bob Young"), names(list))
        search.setQuery("", false)
        AppHost.settle()
        rows(list).getValue("Ann Zeller").performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(list).nextStartedActivity.action)
        app.contentResolver.update(ContactsContract.Data.CONTENT_URI, ContentValues().apply { put(StructuredName.GIVEN_NAME, "Anna") },
            "data2 = ?", arrayOf("Ann"))
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(list); callActivityOnResume(list) }
        AppHost.settle()
        assertEquals(listOf("Anna Zeller", "Bob Young", "Cid Xu"), list.viewModel.adapter.getContacts().map { it.nameToDisplay })
    }

    @Test
    fun theMissingEmailAndNameRowsOpenTheirContacts() {
        val missing = open<MissingInformationActivity>(home {
            AppHost.addContact("", "", listOf(), listOf("desk@example.com"))
            AppHost.addContact("Dan", "", listOf(), listOf())
        }, R.id.missing_information_outer)
        val counts = listOf(R.id.tv_missing_name_company_count, R.id.tv_missing_email_phone_count,
            R.id.tv_missing_first_name_count, R.id.tv_missing_last_name_count, R.id.tv_missing_first_last_name_count,
            R.id.tv_missing_company_count, R.id.tv_missing_email_count, R.id.tv_missing_phone_count)
            .map { missing.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("1", "1", "1", "2", "1", "5", "2", "3"), counts)
        val list = open<ContactListActivity>(missing, R.id.rl_missing_email_outer)
        assertEquals(listOf("Bob Young", "Dan"), names(list))
        // The contact without a name or company shows the no-name text in place of a name.
        assertEquals(listOf(list.getString(R.string.no_name)), names(open(missing, R.id.rl_missing_name_company_outer)))
    }
}
