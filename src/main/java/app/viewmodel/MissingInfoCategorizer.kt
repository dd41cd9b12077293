/*
 * Makes one pass over the local contacts, read through the view model's helper on the calling
 * thread, and fills eight lists keyed by MissingContactInfo values. A contact goes into every list
 * whose test it fails, so the lists overlap.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.MissingContactInfo
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.io.Serializable

/*
* Sorts the local contacts into lists by the information they are missing
* */
class MissingInfoCategorizer(private val viewModel: MissingInfoViewModel) {

    /**
     * Returns a new map with all eight keys present, each list possibly empty; no contacts gives
     * eight empty lists.
     */
    operator fun invoke(): HashMap<Serializable, ArrayList<ContactDataEntity>> {
        val localContacts = viewModel.contactsHelper.getLocalContacts()
        val result: HashMap<Serializable, ArrayList<ContactDataEntity>> = HashMap()
        val noNameOrOrgList = ArrayList<ContactDataEntity>()
        val noEmailOrPhoneList = ArrayList<ContactDataEntity>()
        val noFirstNameList = ArrayList<ContactDataEntity>()
        val noLastNameList = ArrayList<ContactDataEntity>()
        val noFullNameList = ArrayList<ContactDataEntity>()
        val noOrgList = ArrayList<ContactDataEntity>()
        val noEmailList = ArrayList<ContactDataEntity>()
        val noPhoneList = ArrayList<ContactDataEntity>()

        localContacts.forEach {
            // Counts as lacking both only if first, middle and last names are null or empty and
            // organization is non-null and empty; a null organization keeps the contact out.
            if (TextUtils.isEmpty(it.firstName)
                && TextUtils.isEmpty(it.middleName)
                && TextUtils.isEmpty(it.surname)
                && it.organization?.isEmpty() == true
            ) {
                noNameOrOrgList.add(it)
            }
            // Both emails and phone numbers must be empty; either one present keeps the contact
            // out of this list.
            if (it.emails.isNullOrEmpty() && it.phoneNumbers.isEmpty()) {
                noEmailOrPhoneList.add(it)
            }

            if (TextUtils.isEmpty(it.firstName)) {
                noFirstNameList.add(it)
            }
            if (TextUtils.isEmpty(it.surname)) {
                noLastNameList.add(it)
            }
            // Tests lFirstLastName alone rather than firstName and surname, so this list can
            // differ from the overlap of the two lists above.
            if (TextUtils.isEmpty(it.lFirstLastName)) {
                noFullNameList.add(it)
            }
            // As in the first check, a null organization does not count as missing here.
            if (it.organization?.isEmpty() == true) {
                noOrgList.add(it)
            }
            if (it.emails.isNullOrEmpty()) {
                noEmailList.add(it)
            }

            if (it.phoneNumbers.isNullOrEmpty()) {
                noPhoneList.add(it)
            }
        }
        result[MissingContactInfo.MISSING_NAME_AND_COMPANY] = noNameOrOrgList
        result[MissingContactInfo.MISSING_EMAIL_AND_PHONE] = noEmailOrPhoneList
        result[MissingContactInfo.MISSING_FIRST_NAME] = noFirstNameList
        result[MissingContactInfo.MISSING_LAST_NAME] = noLastNameList
        result[MissingContactInfo.MISSING_FIRST_AND_LAST_NAME] = noFullNameList
        result[MissingContactInfo.MISSING_COMPANY] = noOrgList
        result[MissingContactInfo.MISSING_EMAIL] = noEmailList
        result[MissingContactInfo.MISSING_PHONE] = noPhoneList
        return result
    }
}
