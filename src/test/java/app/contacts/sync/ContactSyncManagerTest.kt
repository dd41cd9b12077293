package app.contacts.sync

import android.app.Application
import app.database.init.ContactDatabaseProvider
import app.database.init.DatabaseHolder
import com.fenratix.cleanup.database.ContactDatabase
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

/** ContactSyncManager between the device's contacts (the stand-in provider) and the app's database. */
@RunWith(RobolectricTestRunner::class)
class ContactSyncManagerTest {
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

    /** The manager reads the database, which Room keeps off the main thread. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun addDeviceContact(given: String, family: String, phones: List<String>, emails: List<String>) =
        ContactsProviderStandIn.addContact(app.contentResolver, "me@example.com", "com.google", given, family, phones, emails)

    @Test
    fun deviceContactsAreLoadedSavedAndReadBack() {
        addDeviceContact("Ann", "Lee", listOf("+1 555 0100"), listOf("ann@example.com"))
        addDeviceContact("Bob", "Ray", listOf("+1 555 0200"), listOf())
        val loaded = io { manager.loadAllContacts() }
        assertEquals(listOf("Ann Lee", "Bob Ray"), loaded.map { it.lNameToDisplay })
        assertEquals(listOf("+1 555 0100"), loaded[0].phoneNumbers.map { it.value })
        assertEquals(listOf("ann@example.com"), loaded[0].emails.map { it.value })
        assertEquals("me@example.com", loaded[1].source)
        io { manager.saveContacts(loaded) }
        assertEquals(loaded, io { manager.getLocalContacts() })
    }

    @Test
    fun mergingKeepsOneContactWithBothNumbersAndDeletesTheOther() {
        addDeviceContact("Ann", "Lee", listOf("+1 555 0100"), listOf("ann@example.com"))
        addDeviceContact("Ann", "Lee", listOf("+1 555 0199"), listOf())
        val (keep, other) = io { manager.loadAllContacts() }
        io { manager.saveContacts(arrayListOf(keep, other)) }
        manager.mergeContacts(keep, arrayListOf(other))
        assertTrue(io { manager.updateContact(keep) })
        assertTrue(io { manager.deleteContacts(arrayListOf(other)) })
        assertEquals(listOf(keep.id), io { db.contactDao().getContactIds() })
        val device = io { manager.loadAllContacts() }.single()
        assertEquals(keep.id, device.id)
        assertEquals(setOf("+1 555 0100", "+1 555 0199"), device.phoneNumbers.map { it.value }.toSet())
        assertEquals(listOf("ann@example.com"), device.emails.map { it.value })
    }
}
