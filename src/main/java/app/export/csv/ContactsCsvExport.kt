/*
 * Turns a list of contacts into a table with a header row and one row per contact, written to the
 * target file as UTF-8. The first pass finds the largest count of phones, emails, addresses,
 * websites and events across all contacts, never below 1. That count sets how many numbered
 * columns each field gets. Every row is then padded with empty strings to the same width as the
 * header. The header and each row are passed in turn to `it.b`.
 */
package app.export.csv

import net.evberex.a
import com.github.doyaaaaaken.kotlincsv.dsl.context.CsvWriterContext as b
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter

/**
 * The constructor fixes the file and the contacts, so each call to export writes the same data
 * again.
 */
@Suppress("BooleanLiteralArgument")
class ContactsCsvExport(private val owner: SettingFragment, private val targetFile: File, private val contacts: List<ContactDataEntity>) {

    fun export() {
        val writerContext = b()
        // The false flag truncates an existing file instead of appending, so a repeated export
        // replaces earlier output.
        val fileOutputStream = FileOutputStream(targetFile, false)
        val outputWriter = OutputStreamWriter(fileOutputStream, "UTF-8")
        a(writerContext, PrintWriter(outputWriter)).use {
            // Largest number of entries per multi-valued field decides how many columns it gets
            var phoneCount = 1
            var emailCount = 1
            var addressCount = 1
            var websiteCount = 1
            var eventsCount = 1
            // Example: contacts with 0, 2 and 3 phones leave phoneCount at 3, giving Phone 1 to
            // Phone 3. With no contacts every count stays 1, and only the header is produced.
            for (contact in contacts) {
                if (phoneCount < contact.phoneNumbers.size)
                    phoneCount = contact.phoneNumbers.size
                if (emailCount < contact.emails.size)
                    emailCount = contact.emails.size
                if (addressCount < contact.addresses.size)
                    addressCount = contact.addresses.size
                if (websiteCount < contact.websites.size)
                    websiteCount = contact.websites.size
                if (eventsCount < contact.events.size)
                    eventsCount = contact.events.size
            }
            // The five counts are unpacked in this order, so each name must match its position in
            // the list.
            val (maxPhones, maxEmails, maxAddresses, maxWebsites, maxEvents) = listOf(phoneCount, emailCount, addressCount, websiteCount, eventsCount)

            // Column order here must match the order values are added in each row below, including
            // Notes sitting between the event and website columns.
            val header = ArrayList<String?>()
            header.add("Prefix")
            header.add("First Name")
            header.add("Middle Name")
            header.add("Last Name")
            header.add("Suffix")
            header.add("Nick Name")
            header.add("Company")
            header.add("Job Position")
            for (i in 1..maxPhones) {
                header.add("Phone " + i)
            }
            for (i in 1..maxEmails) {
                header.add("Email " + i)
            }
            for (i in 1..maxAddresses) {
                header.add("Address " + i)
            }
            for (i in 1..maxEvents) {
                header.add("Event " + i)
            }
            header.add("Notes")
            for (i in 1..maxWebsites) {
                header.add("Website " + i)
            }
            it.b(header)

            for (contact in contacts) {
                val data = ArrayList<String?>()
                data.add(contact.prefix)
                data.add(contact.firstName)
                data.add(contact.middleName)
                data.add(contact.surname)
                data.add(contact.suffix)
                data.add(contact.nickname)
                // A null or empty organization yields an empty cell for both Company and Job
                // Position.
                data.add(if (contact.organization?.isNotEmpty() == true) {
                    contact.organization?.company.toString()
                } else "")
                data.add(if (contact.organization?.isNotEmpty() == true) {
                    contact.organization?.jobPosition.toString()
                } else "")
                // Indexes past the end of a contact's list get an empty string, so a contact with
                // 1 phone and maxPhones 3 fills Phone 2 and Phone 3 with blanks.
                for (i in 0 until maxPhones) {
                    data.add(if (contact.phoneNumbers.isNotEmpty() && contact.phoneNumbers.size > i) contact.phoneNumbers[i].value else "")
                }
                for (i in 0 until maxEmails) {
                    data.add(if (contact.emails.isNotEmpty() && contact.emails.size > i) contact.emails[i].value else "")
                }
                for (i in 0 until maxAddresses) {
                    data.add(if (contact.addresses.isNotEmpty() && contact.addresses.size > i) contact.addresses[i].value else "")
                }
                for (i in 0 until maxEvents) {
                    data.add(if (contact.events.isNotEmpty() && contact.events.size > i) contact.events[i].value else "")
                }
                data.add(contact.notes)
                for (i in 0 until maxWebsites) {
                    // Website entries are added as they are, without reading a value property.
                    data.add(if (contact.websites.isNotEmpty() && contact.websites.size > i) contact.websites[i] else "")
                }
                it.b(data)
            }
        }
    }
}
