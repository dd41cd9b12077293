package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import app.contacts.sync.ContactSyncManager
import app.database.init.ContactDatabaseProvider
import app.database.init.DatabaseHolder
import app.duplicates.DuplicateContactData
import com.fenratix.cleanup.database.ContactDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import standin.ContactsProviderStandIn
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The duplicate scan: ContactAnalysisTask's pairwise rules and DuplicatesViewModel.groupDuplicates, on
 * device contacts imported through ContactSyncManager.
 */
@RunWith(RobolectricTestRunner::class)
class DuplicateAnalysisTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var db: ContactDatabase
    private lateinit var manager: ContactSyncManager

    @Before
    fun setUp() {
        ContactsProviderStandIn.attach(app) { authority, provider -> ShadowContentResolver.registerProviderInternal(authority, provider) }
        db = ContactDatabaseProvider(DatabaseHolder(app)).get() as ContactDatabase
        manager = ContactSyncManager(app).apply { contactDatabase = db }
    }

    @After
    fun close() = db.close()

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun add(given: String, family: String, phones: List<String>, emails: List<String>) =
        ContactsProviderStandIn.addContact(app.contentResolver, "me@example.com", "com.google", given, family, phones, emails)

    /** Imports the device contacts into the database, as the welcome screen does. */
    private fun importContacts() = io { manager.saveContacts(manager.loadAllContacts()) }

    /** Runs the scan the analysis screen starts, with the given rule switches off. */
    private fun analyse(vararg switchesOff: String): DuplicatesViewModel {
        app.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit(commit = true) {
            clear()
            switchesOff.forEach { putBoolean(it, false) }
        }
        val viewModel = DuplicatesViewModel(manager)
        runBlocking {
            viewModel.processNabContacts()
            viewModel.processContacts(app)
        }
        assertTrue(viewModel.canMergeLive.value!!)
        return viewModel
    }

    private fun reasons(groups: List<DuplicateContactData>) = groups.map { it.items.last().reason }.sorted()

    private fun names(groups: List<DuplicateContactData>) = groups.map { group -> group.items.map { it.lNameToDisplay } }

    private fun addPairs() {
        add("Ann", "Lee", listOf("+1 650 555 0100"), listOf("ann@example.com"))
        add("Ann", "Lee", listOf("+1 650 555 0100"), listOf("ann@example.com"))
        add("Bob", "Ray", listOf("+1 650 555 0200"), listOf("bob@example.com"))
        add("Bob", "Ray", listOf("+1 650 555 0299"), listOf("bob@example.com"))
        add("Cy", "Roe", listOf("+1 650 555 0300"), listOf("cy@example.com"))
        add("Cy", "Roe", listOf("+1 650 555 0300"), listOf("cy@work.example.com"))
        add("Dee", "Poe", listOf("+1 650 555 0400"), listOf("dee@example.com"))
    }

    @Test
    fun fullAndPartialMatchesAreGroupedAndTheRestIsLeft() {
        addPairs()
        importContacts()
        val groups = analyse().duplicateGroups.value!!
        assertEquals(listOf(listOf("Ann Lee", "Ann Lee"), listOf("Bob Ray", "Bob Ray"), listOf("Cy Roe", "Cy Roe")), names(groups))
        assertEquals(listOf("100% match", "Partial Match: Name + Email", "Partial Match: Name + Phone"), reasons(groups))
    }

    @Test
    fun eachPreferenceSwitchTurnsItsRuleOff() {
        addPairs()
        importContacts()
        assertEquals(listOf("Partial Match: Name + Email", "Partial Match: Name + Email", "Partial Match: Name + Phone"),
            reasons(analyse("analysis_remove_hundred_percent").duplicateGroups.value!!))
        assertEquals(listOf("100% match", "Partial Match: Name + Phone"),
            reasons(analyse("analysis_merge_name_email").duplicateGroups.value!!))
        assertEquals(listOf("100% match", "Partial Match: Name + Email"),
            reasons(analyse("analysis_merge_name_phone").duplicateGroups.value!!))
    }

    @Test
    fun emailOrderDoesNotMatterAndAContactJoinsOneGroupOnly() {
        add("Kay", "Orr", listOf(), listOf("k1@example.com", "k2@example.com"))
        add("Kay", "Orr", listOf(), listOf("k2@example.com", "k1@example.com"))
        add("Lou", "Fox", listOf(), listOf("l1@example.com"))
        add("Lou", "Fox", listOf(), listOf("l2@example.com"))
        add("Lou", "Fox", listOf(), listOf("l1@example.com", "l2@example.com"))
        importContacts()
        val groups = analyse().duplicateGroups.value!!
        assertEquals(listOf("Kay Orr", "Kay Orr"), names(groups).first { it.contains("Kay Orr") })
        val ids = groups.flatMap { it.items }.map { it.id }
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun contactsLeftOverAreGroupedByPhoneEmailAndName() {
        add("Eve", "Kim", listOf("+1 650 555 0500"), listOf())
        add("Finn", "Oak", listOf("+1 650 555 0500"), listOf())
        add("Gus", "Ash", listOf(), listOf("desk@example.com"))
        add("Hal", "Elm", listOf(), listOf("desk@example.com"))
        add("Ivy", "Lin", listOf("+1 650 555 0701"), listOf())
        add("Ivy", "Lin", listOf("+1 650 555 0702"), listOf())
        add("Jo", "Nye", listOf("+1 650 555 0600"), listOf("jo@example.com"))
        importContacts()
        val viewModel = analyse()
        assertEquals(listOf<List<String>>(), names(viewModel.duplicateGroups.value!!))
        assertEquals(listOf(listOf("Eve Kim", "Finn Oak")), names(viewModel.phoneGroups.value!!))
        assertEquals(listOf(listOf("Gus Ash", "Hal Elm")), names(viewModel.emailGroups.value!!))
        assertEquals(listOf(listOf("Ivy Lin", "Ivy Lin")), names(viewModel.nameGroups.value!!))
    }
}
