package app.viewmodel

import android.app.Application
import app.contact.model.Email2
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import app.contacts.sync.ContactSyncManager
import app.database.init.ContactDatabaseProvider
import app.database.init.DatabaseHolder
import app.util.MissingContactInfo
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.ContactDataEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The missing-information overview (J16): MissingInfoCategorizer on contacts stored through ContactSyncManager. */
@RunWith(RobolectricTestRunner::class)
class MissingInfoCategorizerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var db: ContactDatabase
    private lateinit var manager: ContactSyncManager

    @Before
    fun setUp() {
        db = ContactDatabaseProvider(DatabaseHolder(app)).get() as ContactDatabase
        manager = ContactSyncManager(app).apply { contactDatabase = db }
    }

    @After
    fun close() = db.close()

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private var nextId = 1

    private fun contact(first: String, last: String, phone: String?, email: String?, company: String): ContactDataEntity {
        val id = nextId++
        return ContactDataEntity(
            firstName = first, middleName = "", surname = last,
            phoneNumbers = if (phone == null) arrayListOf() else arrayListOf(PhoneNumber(phone, 2, "Mobile", phone)),
            emails = if (email == null) arrayListOf() else arrayListOf(Email2(email, 1, "Home")),
            organization = Organization2(company, ""), id = id, prefix = "", suffix = "", photoUri = "",
            source = "me@example.com", contactId = id, mimetype = "",
            lFirstLastName = "$first $last".trim(), lNameToDisplay = "$first $last".trim()
        )
    }

    @Test
    fun eachContactLandsInTheListsOfTheFieldsItLacks() {
        io {
            manager.saveContacts(arrayListOf(
                contact("Ann", "Lee", "+16505550100", "ann@example.com", "Acme"),
                contact("", "Ray", "+16505550200", "ray@example.com", "Acme"),
                contact("Cy", "", "+16505550300", "cy@example.com", "Acme"),
                contact("Dee", "Poe", null, "dee@example.com", "Acme"),
                contact("Eve", "Kim", "+16505550500", null, "Acme"),
                contact("Finn", "Oak", null, null, "Acme"),
                contact("Gus", "Ash", "+16505550700", "gus@example.com", ""),
                contact("", "", "+16505550800", "desk@example.com", "")
            ))
        }
        val lists = io { MissingInfoCategorizer(MissingInfoViewModel(manager)).invoke() }
        val names = lists.mapValues { (_, contacts) -> contacts.map { it.lNameToDisplay.ifEmpty { it.emails.single().value } } }
        assertEquals(listOf("desk@example.com"), names[MissingContactInfo.MISSING_NAME_AND_COMPANY])
        assertEquals(listOf("Finn Oak"), names[MissingContactInfo.MISSING_EMAIL_AND_PHONE])
        assertEquals(listOf("Ray", "desk@example.com"), names[MissingContactInfo.MISSING_FIRST_NAME])
        assertEquals(listOf("Cy", "desk@example.com"), names[MissingContactInfo.MISSING_LAST_NAME])
        assertEquals(listOf("desk@example.com"), names[MissingContactInfo.MISSING_FIRST_AND_LAST_NAME])
        assertEquals(listOf("Gus Ash", "desk@example.com"), names[MissingContactInfo.MISSING_COMPANY])
        assertEquals(listOf("Eve Kim", "Finn Oak"), names[MissingContactInfo.MISSING_EMAIL])
        assertEquals(listOf("Dee Poe", "Finn Oak"), names[MissingContactInfo.MISSING_PHONE])
    }
}
