/*
 * Finds groups of duplicate contacts in the view model's contact list using merge settings read
 * from shared preferences, then passes what is left to the view model's grouping by phone, email
 * and name. Each contact not yet grouped is compared with every later ungrouped contact; a pair
 * matches on equal hash codes, or on a name match plus matching email or phone lists. Groups of
 * two or more are collected and all their members are added to processedContacts, which both loops
 * check, so a contact joins at most one group in this pass. Progress goes out through currentIndex
 * and selectedContact, results through the view model's value holders, and analysisComplete is set
 * true only after every grouping has been published.
 */
package app.viewmodel

import android.content.Context
import android.util.Patterns
import app.duplicates.DuplicateContactData
import app.util.ContactField
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.util.ArrayList

/**
 * Runs one full duplicate analysis over the view model's contacts, reading and writing the view
 * model's shared state as it goes.
 */
class ContactAnalysisTask(private val viewModel: AnalysisViewModel, private val context: Context) {

    suspend operator fun invoke() {
        val listOutBoundStatus: ArrayList<DuplicateContactData> = ArrayList()

        // Read analysis merge settings
        val analysisPrefs = context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        // Every setting defaults to true, so with no stored preferences all match kinds are
        // enabled and sources may be mixed.
        val analysisRemove100 = analysisPrefs.getBoolean("analysis_remove_hundred_percent", true)
        val analysisMergeAcrossSources = analysisPrefs.getBoolean("merge_across_sources", true)
        val analysisMergeNoName = analysisPrefs.getBoolean("analysis_merge_no_name", true)
        val analysisMergeNameEmail = analysisPrefs.getBoolean("analysis_merge_name_email", true)
        val analysisMergePartialName = analysisPrefs.getBoolean("analysis_merge_partial_name", true)
        val analysisMergeNamePhone = analysisPrefs.getBoolean("analysis_merge_name_phone", true)

        // The range is inclusive, so the last index is size - 1; an empty list gives 0..-1, which
        // runs no iterations.
        val numContacts = viewModel.contacts.size - 1
        for (i in 0..numContacts) {
            val currentContact = viewModel.contacts[i]
            // The index and selected contact are published before comparing, so observers see
            // which contact is being analysed; isProcessing is raised and lowered around that same
            // step.
            viewModel.currentIndex = i
            viewModel.isProcessing.value = true
            viewModel.selectedContact.value = currentContact
            viewModel.isProcessing.value = false
            val duplicates: ArrayList<ContactDataEntity> = ArrayList()
            // A contact already placed in a group is skipped; its duplicates list stays empty, so
            // the size check below adds nothing for it.
            if (!viewModel.processedContacts.contains(currentContact)) {
                // Always include the reference contact
                duplicates.add(currentContact)

                // Inner loop
                for (j in i + 1..numContacts) {
                    val contact1 = viewModel.contacts[j]
                    // Only later contacts are compared (j starts at i + 1), so each pair is
                    // checked once, from the earlier contact's side.
                    if (viewModel.processedContacts.contains(contact1)) {
                        continue
                    }

                    // Source check
                    if (!analysisMergeAcrossSources && !currentContact.source.equals(contact1.source)) {
                        // With merging across sources turned off, only contacts whose source
                        // equals the reference contact's source are compared.
                        continue
                    }

                    var duplicate: ContactDataEntity? = null
                    var duplicateReason = ""

                    // 100% match
                    if (analysisRemove100) {
                        // The exact check needs both names empty (only if no-name merging is on)
                        // or both names present; a named contact never matches an unnamed one
                        // here.
                        if ((currentContact.lFirstLastName.isEmpty() && contact1.lFirstLastName.isEmpty() && analysisMergeNoName) ||
                            (currentContact.lFirstLastName.isNotEmpty() && contact1.lFirstLastName.isNotEmpty())) {
                            // Equal hashCode values are taken as a 100% match.
                            if (currentContact.hashCode() == contact1.hashCode()) {
                                duplicate = contact1
                                duplicateReason = "100% match"
                            }
                        }
                    }

                    if (duplicate != null) {
                        duplicate.reason = duplicateReason
                        duplicates.add(duplicate)
                        // An exact match skips the partial checks, so its reason stays "100%
                        // match".
                        continue
                    }

                    // Name + email / Name + phone checks
                    val nameMatch = (currentContact.lFirstLastName.isEmpty() && contact1.lFirstLastName.isEmpty() && analysisMergeNoName) ||
                        (currentContact.lFirstLastName.isNotEmpty() && contact1.lFirstLastName.isNotEmpty() &&
                            (currentContact.firstName.isEmpty() || currentContact.surname.isEmpty() || contact1.firstName.isEmpty() || contact1.surname.isEmpty()) &&
                            analysisMergePartialName &&
                            (currentContact.lFirstLastName.contains(contact1.lFirstLastName) || contact1.lFirstLastName.contains(currentContact.lFirstLastName))) ||
                        (currentContact.lFirstLastName.isNotEmpty() && contact1.lFirstLastName.isNotEmpty() &&
                            currentContact.lFirstLastName.equals(contact1.lFirstLastName, ignoreCase = true))

                    // A name match is one of three cases: both names empty with no-name merging
                    // on; both present, at least one of the four first/surname fields empty,
                    // partial merging on, and one name containing the other (e.g. "john" inside
                    // "john smith"); or both names equal ignoring case. Email is tested first and
                    // phone only if email found nothing, so a pair matching both is reported as
                    // Name + Email.
                    if (nameMatch) {
                        // Check email match
                        if (analysisMergeNameEmail && currentContact.emails.size > 0 && contact1.emails.size > 0) {
                            // Only non-blank values that match the platform email pattern take
                            // part; a contact whose emails all fail this cannot match by email.
                            val emails1 = currentContact.emails.filter { !android.text.TextUtils.isEmpty(it.value.trim()) && Patterns.EMAIL_ADDRESS.matcher(it.value).matches() }
                            val emails2 = contact1.emails.filter { !android.text.TextUtils.isEmpty(it.value.trim()) && Patterns.EMAIL_ADDRESS.matcher(it.value).matches() }
                            if (emails1.isNotEmpty() && emails2.isNotEmpty()) {
                                val emailSet1 = emails1.map { it.value }
                                val emailSet2 = emails2.map { it.value }

                                // The comparison ignores order; the superset branches
                                // compare the filtered email entries, not the mapped strings.
                                if (emailSet1.size == emailSet2.size && emailSet1.toSet() == emailSet2.toSet()) {
                                    // Same length and same distinct values: [a, b] against [b, a]
                                    // matches, while [a, a] against [a, b] has equal length but
                                    // different sets and falls through.
                                    duplicate = contact1
                                    duplicateReason = "Partial Match: Name + Email"
                                } else if (emails1.size > emails2.size && emails1.containsAll(emails2)) {
                                    duplicate = contact1
                                    duplicateReason = "Partial Match: Name + Email"
                                } else if (emails2.size > emails1.size && emails2.containsAll(emails1)) {
                                    duplicate = contact1
                                    duplicateReason = "Partial Match: Name + Email"
                                }
                            }
                        }

                        // Check phone match
                        if (duplicate == null && analysisMergeNamePhone && currentContact.phoneNumbers.size > 0 && contact1.phoneNumbers.size > 0) {
                            // Kept numbers need a non-blank normalized form longer than five
                            // characters and a raw value matching the phone pattern; a normalized
                            // "12345" is dropped, "123456" is kept.
                            val phones1 = currentContact.phoneNumbers.filter { !android.text.TextUtils.isEmpty(it.normalizedNumber?.trim()) && Patterns.PHONE.matcher(it.value).matches() && it.normalizedNumber!!.length > 5 }
                            val phones2 = contact1.phoneNumbers.filter { !android.text.TextUtils.isEmpty(it.normalizedNumber?.trim()) && Patterns.PHONE.matcher(it.value).matches() && it.normalizedNumber!!.length > 5 }
                            if (phones1.isNotEmpty() && phones2.isNotEmpty()) {
                                val phoneSet1 = phones1.map { it.normalizedNumber }
                                val phoneSet2 = phones2.map { it.normalizedNumber }

                                // Normalized numbers are compared regardless of order.
                                if (phoneSet1.size == phoneSet2.size && phoneSet1.toSet() == phoneSet2.toSet()) {
                                    // Matching uses the normalized numbers, so two differently
                                    // formatted raw values with the same normalized form count as
                                    // equal.
                                    duplicate = contact1
                                    duplicateReason = "Partial Match: Name + Phone"
                                } else if (phones1.size > phones2.size && phones1.containsAll(phones2)) {
                                    duplicate = contact1
                                    duplicateReason = "Partial Match: Name + Phone"
                                } else if (phones2.size > phones1.size && phones2.containsAll(phones1)) {
                                    duplicate = contact1
                                    duplicateReason = "Partial Match: Name + Phone"
                                }
                            }
                        }
                    }

                    // If the match has been found, add it to the list of duplicates
                    if (duplicate != null) {
                        // The reason is stored on the matched contact itself, so it is overwritten
                        // if that contact is matched again later.
                        duplicate.reason = duplicateReason
                        duplicates.add(duplicate)
                    }
                }
            }

            // The reference contact is always first in the list, so a size above one means at
            // least one real duplicate; the recorded count includes the original.
            if (duplicates.size > 1) {
                // The reference contact is labelled "Original" so it can be told apart from the
                // matched contacts in the group.
                currentContact.reason = "Original"
                // Add to final list
                listOutBoundStatus.add(
                    DuplicateContactData(ContactField.NAME, currentContact.getAvatarLetter, currentContact.lDisplayName, duplicates.size, "", duplicates)
                )

                // Mark every contact of the group as processed
                viewModel.processedContacts.addAll(duplicates)
            }
        }

        // Name-based groups from this pass are published before the field-based grouping starts.
        viewModel.duplicateGroups.value = listOutBoundStatus

        // Remove processed contacts from original list
        viewModel.contacts.removeAll(viewModel.processedContacts)

        // Group other duplicates
        val phoneGroups = viewModel.groupDuplicates(viewModel.contacts, ContactField.PHONE_NUMBER)
        // Phone groups are built from contacts left after removing those already grouped by the
        // pass above.
        viewModel.phoneGroups.value = phoneGroups

        // Removing again before each later pass drops any contacts added to processedContacts
        // since the previous removal, so they are not grouped by email.
        viewModel.contacts.removeAll(viewModel.processedContacts)
        val emailGroups = viewModel.groupDuplicates(viewModel.contacts, ContactField.EMAIL)
        viewModel.emailGroups.value = emailGroups

        viewModel.contacts.removeAll(viewModel.processedContacts)
        val nameGroups = viewModel.groupDuplicates(viewModel.contacts, ContactField.NAME)
        // Name grouping runs last, on whatever remains after the phone and email passes.
        viewModel.nameGroups.value = nameGroups

        // Notify fragments that analysis is complete
        viewModel.analysisComplete.value = true
    }

}
