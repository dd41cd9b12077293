package com.fenratix.cleanup

import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.ContactsContract
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.SuggestionsTask
import com.fenratix.cleanup.ui.activities.EditContactActivity
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.UpdatesActivity
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity
import com.fenratix.cleanup.ui.activities.UpdatesEducationActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Suggested contact updates, from Home's poll and updates tile. */
@RunWith(RobolectricTestRunner::class)
class UpdatesJobsTest {
    @After
    fun stopPolls() = Session.stopPolls()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Bob Stone on the phone, [user] signed in, a suggestion for Bob's address on the server; the app started and
     * followed to Home (which uploads the address book), then Home's poll run once.
     */
    private fun polledHome(user: String, bob: String, suggestion: String): HomeActivity {
        AppHost.boot()
        AppHost.addContact("Bob", "Stone", listOf("+1 555 0101"), listOf(bob))
        Session.signIn(user)
        AppHost.server.addSuggestion(user, JsonParser.parseString("""{"match":"$bob",$suggestion}""").asJsonObject)
        val home = Session.home()
        SuggestionsTask(home).run()
        AppHost.settle()
        return home
    }

    private val newTitle = """"jobInfos":[{"titleSuggestedValue":"Sales Director","companySuggestedValue":"Stone Supplies",
        "type":"work","suggestionOperation":"Add"}],"phones":[],"emails":[]"""

    /** Home's updates tile opens the list (tour seen), whose first row opens the details. */
    private fun details(home: HomeActivity): UpdatesActivity {
        Session.prefs.edit().putBoolean("key_updates_help_seen", true).commit()
        home.findViewById<View>(R.id.updates_outer).performClick()
        val screen = AppHost.next(home) as UpdatesActivity
        AppHost.settle()
        screen.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        return screen
    }

    private fun confirm() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(40)
    }

    private fun menu(screen: UpdatesActivity, item: Int) {
        screen.findViewById<View>(R.id.btn_menu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** The device contacts' data rows of one kind, as "name|value". */
    private fun device(mimeType: String, column: String = ContactsContract.Data.DATA1): List<String> =
        app.contentResolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.MIMETYPE + "=?",
            arrayOf(mimeType), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME)) +
                "|" + c.getString(c.getColumnIndexOrThrow(column)) else null }.toList()
        }

    private val titles get() = device(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
        ContactsContract.CommonDataKinds.Organization.TITLE)

    @Test
    fun homeCountsTheSuggestionAfterThePoll() {
        val home = polledHome("j12@acme-corp.com", "bob.j12@stone.example", newTitle)
        assertEquals("1 new contacts available",
            home.findViewById<TextView>(R.id.tv_sub_updates).text.toString())
    }

    @Test
    fun theTourWalksTenStepsThenOpensTheUpdates() {
        val home = polledHome("j33@acme-corp.com", "bob.j33@stone.example", newTitle)
        home.findViewById<View>(R.id.updates_outer).performClick()
        val tour = AppHost.next(home) as UpdatesEducationActivity
        assertTrue(Session.prefs.getBoolean("key_updates_help_seen", false))
        val steps = listOf(R.id.ll_1_helpNext, R.id.ll_2_helpNext, R.id.ll_3_helpNext, R.id.ll_4_helpNext, R.id.ll_5_helpNext,
            R.id.ll_6_helpNext, R.id.ll_7_helpNext, R.id.ll_8_helpNext, R.id.ll_9_helpNext, R.id.ll_10_helpNext)
        for (step in steps) {
            AppHost.settle(25)
            tour.findViewById<View>(step).performClick()
        }
        assertTrue(tour.isFinishing)
        val updates = AppHost.next(tour) as UpdatesActivity
        AppHost.settle()
        assertEquals(1, updates.findViewById<RecyclerView>(R.id.recycler).childCount)
    }

    @Test
    fun acceptingWritesTheTitleToTheContact() {
        val user = "j34a@acme-corp.com"
        val screen = details(polledHome(user, "bob.j34a@stone.example", newTitle))
        assertEquals("Sales Director", screen.findViewById<TextView>(R.id.job_title).text.toString())
        screen.findViewById<View>(R.id.button_accept).performClick()
        confirm()
        assertEquals(listOf("Bob Stone|Sales Director"), titles)
        assertEquals(0, AppHost.server.suggestions(user).size)
    }

    @Test
    fun rejectingDropsTheSuggestionAndLeavesTheContact() {
        val user = "j34r@acme-corp.com"
        val screen = details(polledHome(user, "bob.j34r@stone.example", newTitle))
        screen.findViewById<View>(R.id.button_reject).performClick()
        confirm()
        assertEquals(listOf<String>(), titles)
        assertEquals(0, AppHost.server.suggestions(user).size)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.no_update_view).visibility)
    }

    @Test
    fun theAdvancedScreenAppliesOnlyTheCheckedPhone() {
        val user = "j35@acme-corp.com"
        val screen = details(polledHome(user, "bob.j35@stone.example", """"phones":[
            {"suggestedValue":"+1 555 0177","suggestedType":"Work","suggestionOperation":"Add"},
            {"suggestedValue":"+1 555 0188","suggestedType":"Mobile","suggestionOperation":"Add"},
            {"suggestedValue":"+1 555 0101","currentValue":"+1 555 0101","suggestionOperation":"Remove"}],"emails":[],"jobInfos":[]"""))
        menu(screen, R.id.actionAdvanced)
        val advanced = AppHost.next(screen) as UpdatesAdvanceActivity
        val mobile = UpdatesAdvanceActivity.pendingUpdate!!.suggestions!!.phones!!.first { it.suggestedValue!!.endsWith("0188") }
        val removal = UpdatesAdvanceActivity.pendingUpdate!!.suggestions!!.phones!!.first { it.suggestionOperation == "Remove" }
        for (unchecked in listOf(mobile, removal))
            advanced.findViewById<View>(R.id.siq_details_scroll_content).findViewWithTag<CheckBox>(unchecked).performClick()
        advanced.findViewById<View>(R.id.siq_bottom_nav).performClick()
        confirm()
        val phones = device(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
        assertTrue(phones.toString(), phones.containsAll(listOf("Bob Stone|+1 555 0177", "Bob Stone|+1 555 0101")))
        assertTrue(phones.toString(), phones.none { it.endsWith("0188") })
        assertTrue(advanced.isFinishing)
    }

    @Test
    fun editingAfterApplySavesTheEditedName() {
        val user = "j36@acme-corp.com"
        val screen = details(polledHome(user, "bob.j36@stone.example", newTitle))
        menu(screen, R.id.actionApplyUpdate)
        confirm()
        val edit = AppHost.next(screen) as EditContactActivity
        AppHost.settle()
        edit.findViewById<EditText>(R.id.firstname).setText("Robert")
        edit.findViewById<View>(R.id.btn_save).performClick()
        confirm()
        val names = device(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
        assertEquals(listOf("Robert Stone|Robert"), names)
        assertEquals(listOf("Robert Stone|Sales Director"), titles)
    }
}
