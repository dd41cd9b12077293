package app.contacts.sync

import app.contact.model.Organization2
import org.junit.Assert.assertEquals
import org.junit.Test

class ConvertersTest {

    @Test
    fun organizationAndStringListsSurviveTheDatabaseColumnFormat() {
        val converters = Converters()
        val org = converters.parseGroup(converters.toJson(Organization2("Acme", "Engineer")))!!
        assertEquals("Acme", org.company)
        assertEquals("Engineer", org.jobPosition)
        assertEquals(arrayListOf("a", "b"), converters.parseStrings("[\"a\",\"b\"]"))
    }
}
