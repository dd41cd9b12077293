/*
 * Loads a backup's JSON file into a list of contacts ready for display. The file is read whole,
 * parsed with Gson through ContactListTypeToken, and then a header row is inserted before the
 * first contact of each distinct sort key.
 */
package app.ui.listeners

import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.BackupDetailActivity
import app.contact.model.Address2
import app.contact.model.Email2
import app.contact.model.Event
import app.contact.model.PhoneNumber
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

fun BackupDetailActivity.getBackupDetailsFromJSON(): ArrayList<ContactDataEntity> {
    val result = ArrayList<ContactDataEntity>()
    val vcfFile = File(backup?.backupJSONPath)
    // If the file does not exist, an empty list is returned.
    if (vcfFile.exists()) {
        //read data
        val inputStream = FileInputStream(vcfFile)
        val isw = InputStreamReader(inputStream)
        val bufferedRead = BufferedReader(isw)
        val stringBuilder = StringBuilder()

        // Lines are joined without separators, which JSON parsing tolerates because line breaks
        // are only whitespace.
        var line: String?
        while (bufferedRead.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }
        inputStream.close()

        val gson = Gson()
        val listContactData: ArrayList<ContactDataEntity> =
            gson.fromJson(stringBuilder.toString(), ContactListTypeToken().type)
        // Only contacts parsed as selected have both flags reset, and the same objects are later
        // added to the result.
        val selectedListContacts = ArrayList<ContactDataEntity>()
        for (contact in listContactData) {
            if (contact.selected) selectedListContacts.add(contact)
        }

        for (contact in selectedListContacts) {
            contact.selected = false
            contact.checkboxEnabled = false
        }
        // firstLetters records every nameAsPerSort key already headed. For keys A, A, B the result
        // is header A, contact, contact, header B, contact. A key that reappears later, even after
        // other keys, gets no second header.
        val firstLetters = ArrayList<String>(listContactData.size)
        for (contact in listContactData) {
            val firstName: String = contact.nameAsPerSort
            if (!firstLetters.contains(firstName)) {
                // The header copies the contact's name fields and organization but has empty
                // phone, email, address, event and string lists.
                val businessCardInfo = ContactDataEntity(
                    contact.firstName, contact.middleName, contact.surname, "",
                    ArrayList<PhoneNumber>(),
                    ArrayList<Email2>(), ArrayList<Address2>(),
                    ArrayList<Event>(), contact.organization, ArrayList<String>()
                )

                // A rowType of 1 marks this entry as a header rather than a contact.
                businessCardInfo.rowType = 1
                businessCardInfo.lNameToDisplay = ""
                result.add(businessCardInfo)
                firstLetters.add(firstName)
            }
            result.add(contact)
        }
    }
    return result
}
