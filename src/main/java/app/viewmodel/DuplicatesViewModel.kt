/*
 * Holds the state of a contact duplicate analysis: the loaded contacts, progress, merge flags and
 * four LiveData lists of duplicate groups, plus alias properties that give callers other names for
 * the same objects. processNabContacts and processContacts hand the view model to job classes that
 * fill these fields, while groupDuplicates does its grouping here. groupDuplicates compares each
 * contact with every later one on one field, gathers the matches into a group and excludes grouped
 * contacts from later groups. It also appends them to mergedContacts, which nothing here clears,
 * so that list grows with each call.
 */
package app.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contacts.sync.ContactSyncManager
import app.duplicates.DuplicateContactData
import app.util.ContactField
import com.fenratix.cleanup.database.entity.ContactDataEntity
import kotlin.text.equals

class DuplicatesViewModel(
    val contactsHelper: ContactSyncManager,
) : ViewModel() {
    var type = 0
    val selectedContact = MutableLiveData<ContactDataEntity>()
    val selectedContactLive: LiveData<ContactDataEntity> = selectedContact
    /**
     * Starts as an empty list, so observers never read null here.
     */
    val selectedContacts: MutableLiveData<List<ContactDataEntity>> =
        MutableLiveData<List<ContactDataEntity>>().apply { value = listOf<ContactDataEntity>() }
    private val mergeInProgress = MutableLiveData<Boolean>()
    val mergeInProgressLive: LiveData<Boolean> = mergeInProgress
    private val statusMessage = MutableLiveData<Any>()
    val statusMessageLive: LiveData<Any> = statusMessage
    private val progress = MutableLiveData<Int>()
    /**
     * Typed as MutableLiveData, unlike the other exposed fields, so callers can write progress
     * through this name.
     */
    val progressLive: MutableLiveData<Int> = progress
    /**
     * Both the contacts and nabContacts aliases below return this one list.
     */
    val remainingContacts: ArrayList<ContactDataEntity> = ArrayList<ContactDataEntity>()
    /**
     * Each group list starts empty, and each ...Live field is the same object as its groups field.
     */
    val groupsA: MutableLiveData<ArrayList<DuplicateContactData>> =
        MutableLiveData<ArrayList<DuplicateContactData>>().apply { value = ArrayList() }
    val groupsALive: MutableLiveData<ArrayList<DuplicateContactData>> = groupsA
    val groupsB: MutableLiveData<ArrayList<DuplicateContactData>> =
        MutableLiveData<ArrayList<DuplicateContactData>>().apply { value = ArrayList() }
    val groupsBLive: MutableLiveData<ArrayList<DuplicateContactData>> = groupsB
    val groupsC: MutableLiveData<ArrayList<DuplicateContactData>> =
        MutableLiveData<ArrayList<DuplicateContactData>>().apply { value = ArrayList() }
    val groupsCLive: MutableLiveData<ArrayList<DuplicateContactData>> = groupsC
    val groupsD: MutableLiveData<ArrayList<DuplicateContactData>> =
        MutableLiveData<ArrayList<DuplicateContactData>>().apply { value = ArrayList() }
    val groupsDLive: MutableLiveData<ArrayList<DuplicateContactData>> = groupsD
    private val canMerge = MutableLiveData<Boolean>()
    val canMergeLive: LiveData<Boolean> = canMerge
    /**
     * groupDuplicates adds every grouped contact here.
     */
    val mergedContacts: ArrayList<ContactDataEntity> = ArrayList<ContactDataEntity>()

    /** Index of the contact the analysis is at. */
    var currentIndex = 0

    // The names the analysis jobs and the analysis and result screens use for the fields above.
    val contacts get() = remainingContacts
    /**
     * Aliases return the same instances, so a write through either name changes the same object.
     */
    val nabContacts get() = remainingContacts
    /**
     * nabContactsCount and totalContactsLive both resolve to progress.
     */
    val nabContactsCount get() = progress
    val totalContactsLive get() = progressLive
    val processedContacts get() = mergedContacts
    val isProcessing get() = mergeInProgress
    val analysisComplete get() = canMerge
    val duplicateGroups get() = groupsA
    val phoneGroups get() = groupsB
    val emailGroups get() = groupsC
    val nameGroups get() = groupsD
    val fullPartialLive get() = groupsALive
    val duplicatePhoneLive get() = groupsBLive
    val duplicateEmailLive get() = groupsCLive
    val similarNameLive get() = groupsDLive
    /**
     * Converts currentIndex to a Float, so for example 3 becomes 3.0.
     */
    val selectionState: Float get() = currentIndex.toFloat()

    /** Loads the stored contacts to analyse; their count arrives on progressLive. */
    suspend fun processNabContacts() = AnalysisNabContactsCoroutine(this).run()

    /** Finds the duplicate groups among the loaded contacts; analysisComplete turns true at the end. */
    suspend fun processContacts(context: Context) = ContactAnalysisTask(this, context).invoke()

    /** Groups contacts that share a phone number, last name or email, depending on [contactField]. */
    fun groupDuplicates(
        contactsList: ArrayList<ContactDataEntity>,
        contactField: ContactField,
    ): ArrayList<DuplicateContactData> {
        val duplicateContactsList = ArrayList<DuplicateContactData>()
        // Contacts already placed in a group. The contains checks rely on ContactDataEntity
        // equality and scan the whole list each time.
        val orderedContacts: MutableList<ContactDataEntity> = ArrayList<ContactDataEntity>()
        // Holds the matched value shown for the group. It is reset for each outer contact, and the
        // EMAIL branch also uses it as the value to match once it is set.
        var similarTextText =""
        // Set by any match in the when below and cleared after contactB is added, so each later
        // contact must match on its own.
        var foundDuplicates = false
        for (i in contactsList.indices) {
            similarTextText= ""


            val similarContacts = ArrayList<ContactDataEntity>()


            val contactA: ContactDataEntity = contactsList.get(i)
            similarContacts.add(contactA)
            // A contact that is already grouped keeps similarContacts at size 1, so it yields no
            // new group.
            if (!orderedContacts.contains(contactA)) {
                // Once set, later contacts must match this number rather than any of contactA's
                // numbers. For example, if A has 111 and 222 and B has 222, the number is fixed at
                // 222, and a C that has only 111 is not added.
                var normalizedNumber = ""
                // Only later contacts are compared, because earlier pairs were handled when the
                // earlier contact was contactA.
                for (j in i + 1..<contactsList.size) {
                    val contactB: ContactDataEntity = contactsList.get(j)
                    if (orderedContacts.contains(contactB)) continue
                    val phoneNumbers = contactB.phoneNumbers
                    when (contactField) {
                        // Compares lNameToDisplay case-sensitively, so "Smith" and "smith" do not
                        // match. An empty or null name on contactA never matches.
                        ContactField.NAME -> {
                            val aFirstName: String? = contactA.lNameToDisplay
                            val bFirstName: String? = contactB.lNameToDisplay
                            if (!TextUtils.isEmpty(aFirstName) && aFirstName.equals(
                                    bFirstName,
                                    ignoreCase = false
                                )
                            ) {
                                foundDuplicates = true
                                // bFirstName is equal to a non-empty aFirstName here, so it is not
                                // null.
                                similarTextText = bFirstName!!
                            }
                        }

                        ContactField.PHONE_NUMBER -> {
                            val numPhones = phoneNumbers.size
                            if (numPhones > 0) {
                                val numAPhones = contactA.phoneNumbers.size
                                    for (k in 0..<numAPhones) {
                                        for (l in 0..<numPhones) {
                                            // Before a number is fixed, any non-null equal
                                            // normalized pair between A and B matches. After it is
                                            // fixed, only B's numbers are compared with it, and
                                            // the k loop only repeats that check.
                                            if (TextUtils.isEmpty(normalizedNumber) && contactA.phoneNumbers[k].normalizedNumber != null && contactA.phoneNumbers[k].normalizedNumber == phoneNumbers[l].normalizedNumber
                                                || !TextUtils.isEmpty(normalizedNumber) && phoneNumbers[l].normalizedNumber
                                                    .toString() == normalizedNumber
                                            ) {
                                                foundDuplicates = true
                                                // The group shows B's raw number, while the fixed
                                                // value used for matching is its normalized form.
                                                similarTextText = phoneNumbers[l].value
                                                normalizedNumber =
                                                    phoneNumbers[l].normalizedNumber ?: ""
                                            }
                                        }
                                    }
                            }
                        }

                        ContactField.EMAIL -> {
                            val emails = contactB.emails
                            val numEmails = emails.size
                            if (numEmails > 0) {
                                    val numAEmails = contactA.emails.size
                                    for (k in 0..<numAEmails) {
                                        for (l in 0..<numEmails) {
                                            // Works like the phone branch but exact and
                                            // case-sensitive. Before a match, any email pair
                                            // between A and B counts. After a match, B's emails
                                            // must equal the first matched value, so if A has a@x
                                            // and b@x and B has b@x, a later C with only a@x is
                                            // not added.
                                            if (TextUtils.isEmpty(similarTextText) && contactA.emails[k].value.equals(
                                                    emails[l].value,
                                                    ignoreCase = false
                                                )
                                                || !TextUtils.isEmpty(similarTextText) && emails[l].value.equals(
                                                    similarTextText,
                                                    ignoreCase = false
                                                )
                                            ) {
                                                foundDuplicates = true
                                                similarTextText = emails[l].value
                                            }
                                        }
                                    }

                            }
                        }
                    }

                    // Clearing the flag here keeps one match from carrying over to the next
                    // contactB.
                    if (foundDuplicates) {
                        foundDuplicates = false
                        similarContacts.add(contactB)
                    }
                }
            }
            // Lone contacts produce no group. For Ann, Bob and Cy, the group has count 3, the text
            // "Ann, Bob, Cy", and the avatar letter of Ann.
            if (similarContacts.size > 1) {
                duplicateContactsList.add(
                    DuplicateContactData(
                        contactField,
                        similarContacts.first().getAvatarLetter,
                        similarTextText,
                        similarContacts.size,
                        similarContacts.joinToString(separator = ", ") { contact -> contact.displayName },
                        similarContacts
                    )
                )
                mergedContacts.addAll(similarContacts)
                // Marks these contacts so that later outer iterations skip them.
                orderedContacts.addAll(similarContacts)
            }
        }
        return duplicateContactsList
    }


}
