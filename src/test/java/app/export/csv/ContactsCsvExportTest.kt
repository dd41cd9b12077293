package app.export.csv

import app.contact.model.Email2
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactsCsvExportTest {

    @Test
    fun twoContactsGiveAHeaderAndOneRowEachPaddedToTheLongestLists() {
        val ann = ContactDataEntity("Ann", "", "Lee", "", arrayListOf(
            PhoneNumber("555-0101", 2, "Mobile", null), PhoneNumber("555-0102", 3, "Work", null)),
            arrayListOf(Email2("ann@example.com", 1, "Home")), arrayListOf(), arrayListOf(),
            Organization2("Acme", "Engineer"), arrayListOf())
        val bob = ContactDataEntity("Bob", "J", "Stone", "Bobby", arrayListOf(PhoneNumber("555-0200", 2, "Mobile", null)),
            arrayListOf(Email2("bob@example.com", 1, "Home"), Email2("bob@work.example", 2, "Work")),
            arrayListOf(), arrayListOf(), null, arrayListOf("https://bob.example"))
        bob.notes = "met at the fair, 2020"
        val file = File.createTempFile("contacts", ".csv")

        ContactsCsvExport(SettingFragment(), file, listOf(ann, bob)).export()

        assertEquals(listOf(
            "Prefix,First Name,Middle Name,Last Name,Suffix,Nick Name,Company,Job Position,Phone 1,Phone 2," +
                "Email 1,Email 2,Address 1,Event 1,Notes,Website 1",
            ",Ann,,Lee,,,Acme,Engineer,555-0101,555-0102,ann@example.com,,,,,",
            ",Bob,J,Stone,,Bobby,,,555-0200,,bob@example.com,bob@work.example,,,\"met at the fair, 2020\",https://bob.example"
        ), file.readText().split("\r\n").filter { it.isNotEmpty() })
    }
}
