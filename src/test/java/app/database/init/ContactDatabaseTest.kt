package app.database.init

import android.app.Application
import app.contact.model.AddressSig
import app.contact.model.Email2
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.fenratix.cleanup.database.entity.BackupEntity
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The database as the app opens it: ContactDatabaseProvider building it for the DatabaseHolder. */
@RunWith(RobolectricTestRunner::class)
class ContactDatabaseTest {
    private lateinit var holder: DatabaseHolder
    private lateinit var db: ContactDatabase

    @Before
    fun open() {
        holder = DatabaseHolder(RuntimeEnvironment.getApplication())
        db = ContactDatabaseProvider(holder).get() as ContactDatabase
    }

    @After
    fun close() = db.close()

    /** Room refuses queries on the main thread, as the app's jobs know. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun contact(id: Int, first: String, org: Organization2?) = ContactDataEntity(
        first, "", "Lee", "", arrayListOf(PhoneNumber("+1 555 010$id", 2, "Mobile", "+1555010$id")),
        arrayListOf(Email2("$first@example.com", 1, "Home")), arrayListOf(), arrayListOf(), org, arrayListOf(),
        id = id, prefix = "", suffix = "", photoUri = "", source = "me@example.com", contactId = id, mimetype = "name")

    @Test
    fun contactsRoundTripWithTheirListsAndOrganization() {
        assertSame(db, holder.database)
        val ann = contact(1, "Ann", Organization2("Acme", "CEO"))
        val bob = contact(2, "Bob", null)
        val stored = io {
            db.contactDao().insertContact(ann)
            db.contactDao().insertContact(bob)
            db.contactDao().getAllContacts()
        }
        assertEquals(listOf(ann, bob), stored)
        assertEquals(bob, io { db.contactDao().getContact(2) })
        io { db.contactDao().deleteContacts(listOf(2)) }
        assertEquals(listOf(1), io { db.contactDao().getContactIds() })
    }

    @Test
    fun uploadBatchesPageThroughPendingContactsAndMarkThemUploaded() {
        io { (1..3).forEach { db.contactDao().insertContact(contact(it, "N$it", null)) } }
        assertEquals(3, io { db.contactDao().getNewOrUpdatedCount() })
        assertEquals(listOf(1, 2), io { db.contactDao().getContactsRange(2, 0) }.map { it.id })
        assertEquals(2, io { db.contactDao().updateBatchStatus(2, 0, 1) })
        assertEquals(1, io { db.contactDao().getNewOrUpdatedCount() })
        assertEquals(listOf(3), io { db.contactDao().getContactsRange(2, 0) }.map { it.id })
    }

    @Test
    fun backupsAreListedAndDeletedById() {
        val id = io { db.backupDao().insertBackup(BackupEntity(null, "Monday", 1000L, 2, "/b.vcf", "/b.json")) }
        val listed = io { db.backupDao().getBackups() }
        assertEquals(listOf("Monday" to "/b.json"), listed.map { it.backupName to it.backupJSONPath })
        io { db.backupDao().deleteBackupById(id.toInt()) }
        assertTrue(io { db.backupDao().getBackups() }.isEmpty())
    }

    private fun signature(id: String, batch: String) = SignatureDataEntity(
        id, batch, "s", "c", "x", "u", 1L, 2L, "key", "Ann", "", "Lee", "Ann Lee", "", Organization2("Acme", "CEO"),
        "CEO", "Ann", "Lee", 0, "", 0, 0, 0, 0, 3L, "", "", arrayListOf(Phones("+1 555 0100", "WORK")),
        arrayListOf(Phones("ann@acme.com", "WORK")), arrayListOf(), "", "", "",
        arrayListOf(AddressSig("1 Main St", null, "CA", "Springfield", "12345", "US")))

    @Test
    fun signaturesRoundTripAndAreDeletedByBatch() {
        io {
            db.groupDao().insertSignature(signature("s1", "batch-1"))
            db.groupDao().insertSignature(signature("s2", "batch-2"))
        }
        val stored = io { db.groupDao().getAllSignatures() }.sortedBy { it.id }
        assertEquals(listOf(signature("s1", "batch-1"), signature("s2", "batch-2")), stored)
        io { db.groupDao().deleteByBatchId("batch-1") }
        assertEquals(listOf("s2"), io { db.groupDao().getAllSignatures() }.map { it.id })
    }

    @Test
    fun accountsRoundTripAndTheirJobStatusIsUpdated() {
        io {
            db.accountsDao().insertAccount(AccountsEntity("ext-1", "user", "ann@gmail.com", "GOOGLE", "c", "u", "PENDING", 5, false))
            db.accountsDao().update("ext-1", "DONE")
        }
        val account = io { db.accountsDao().getAll() }.single()
        assertEquals(listOf("ext-1", "ann@gmail.com", "DONE"), listOf(account.externalPrincipalId, account.oAuthUserId, account.jobStatus))
        assertEquals(5, account.totalContacts)
    }
}
