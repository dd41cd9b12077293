/*
 * Filters contacts by the view model's current missing-info criterion, sorts the matches by a
 * stored preference, and puts a header entity before each new sort name. The result mixes header
 * rows and real contacts. It reads contactsHelper and missingInfoCriteria from the view model and
 * writes the shared ContactDataEntity.sorting field on every call. The extension at the end
 * removes nulls before building and invoking the class.
 */
package app.viewmodel

import android.content.Context
import app.util.MissingContactInfo
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.util.Locale

class ContactsByCriteria(
    private val viewModel: ContactListViewModel,
    private val contacts:List<ContactDataEntity>
) {
    suspend operator fun invoke():List<ContactDataEntity>{
        val contactsHelper = viewModel.contactsHelper
        val criteria = viewModel.missingInfoCriteria
        val contacts=contacts
        val filterContacts=ArrayList<ContactDataEntity>(contacts.size)
        val finalList=ArrayList<ContactDataEntity>(contacts.size)
        when (criteria) {

            // Matches only when all three name parts are null or empty and organization is
            // non-null but empty; a null organization does not match.
            MissingContactInfo.Name -> {
                filterContacts.addAll( contacts.filter {
                    (it.firstName.isNullOrEmpty() && it.middleName.isNullOrEmpty() && it.surname.isNullOrEmpty() && (it.organization?.isEmpty() == true))
                })
            }
            MissingContactInfo.EmailAndPhone -> {
                filterContacts.addAll( contacts.filter {
                    // Emails may be null or empty, but phoneNumbers is only checked for emptiness
                    // here.
                    it.emails.isNullOrEmpty() && it.phoneNumbers.isEmpty()
                })

            }
            MissingContactInfo.FirstName -> {

                filterContacts.addAll( contacts.filter {
                    it.firstName.isNullOrEmpty()
                })
            }
            MissingContactInfo.LastName -> {
                filterContacts.addAll( contacts.filter {
                    it.surname.isNullOrEmpty()
                })
            }
            MissingContactInfo.FirstAndLastName -> {
                filterContacts.addAll(contacts.filter {
                    it.lFirstLastName.isNullOrEmpty()
                })
            }
            MissingContactInfo.Organization -> {
                filterContacts.addAll( contacts.filter {
                    // A null organization is excluded; only a present, empty one counts as
                    // missing.
                    it.organization?.isEmpty() == true
                })
            }
            MissingContactInfo.Email -> {
                filterContacts.addAll( contacts.filter {
                    it.emails.isNullOrEmpty()
                })
            }
            MissingContactInfo.PhoneNumber -> {
                filterContacts.addAll( contacts.filter {
                    it.phoneNumbers.isNullOrEmpty()
                })
            }
            else -> {
                // Any other criterion keeps every contact unfiltered.
                filterContacts.addAll(contacts)
            }

        }

        // The preference is read on each call, and the !! throws if the helper has no context;
        // with no stored value the default 0 goes to the else branch.
        ContactDataEntity.sorting = contactsHelper.context!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .getInt("sort_contacts", 0)

        // 123, 124 and 125 select comparators 0, 1 and 2; every other value, including the default
        // 0, selects comparator 3.
        when(ContactDataEntity.sorting){
            123 -> {
                // The size guard skips sorting when there are zero or one matches.
                if(filterContacts.size>1) {
                    filterContacts.sortWith(ContactsComparator(0))
                }

            }
            124 ->{
                if(filterContacts.size>1) {
                    filterContacts.sortWith(ContactsComparator(1))
                }
            }
            125 ->{
                if(filterContacts.size>1) {
                    filterContacts.sortWith(ContactsComparator(2))
                }
            }
            else -> {
                if(filterContacts.size>1) {
                    filterContacts.sortWith(ContactsComparator(3))
                }
            }
        }

         val tempSortedNames=ArrayList<String>(contacts.size)

        // A header row is inserted before the first contact of each sort name
        for(contact in filterContacts) {
            val nameAsPerSort=contact.nameAsPerSort
            if(!tempSortedNames.contains(nameAsPerSort)){
                // The header copies the contact's three name parts and organization, with empty
                // lists for everything else.
                val contactEntity=ContactDataEntity(contact.firstName,contact.middleName,contact.surname,"", ArrayList(), ArrayList(), ArrayList()
                    ,ArrayList(),
                    contact.organization, ArrayList()
                )
                contactEntity.rowType=1
                contactEntity.lNameToDisplay=""
                finalList.add(contactEntity)
                tempSortedNames.add(nameAsPerSort.uppercase(Locale.getDefault()))
            }
            finalList.add(contact)
        }
        // The list holds every filtered contact plus one extra entry for each header inserted.
        return finalList
    }
}

/**
 * A null list becomes empty and null entries are dropped, so the class never sees nulls.
 */
suspend fun ContactListViewModel.contactsByCriteria(contacts: List<ContactDataEntity?>?) =
    ContactsByCriteria(this, contacts.orEmpty().filterNotNull()).invoke()
