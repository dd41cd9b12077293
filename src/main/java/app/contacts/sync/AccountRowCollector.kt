package app.contacts.sync

import android.database.Cursor
import android.provider.ContactsContract
import app.contact.model.ContactSource
import com.fenratix.cleanup.R

class AccountRowCollector(
    private val helper: ContactSyncManager,
    private val accounts: HashSet<ContactSource>
): Function1<Cursor, Unit> {
    /**
     * Called once per cursor row; every row adds one ContactSource to the caller's set.
     */
    override fun invoke(cursor: Cursor) {

        // A null name or type becomes "", so rows without an account still add an entry.
        val accountName = helper.getString(cursor, ContactsContract.RawContacts.ACCOUNT_NAME)?:""

        val accountType = helper.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE)?:""

        //Add the account to a set to avoid duplicates
        accounts.add(
            ContactSource(
                accountName,
                accountType,
                publicName = if(accountType == "org.telegram.messenger") {
                    // Telegram accounts show a localized app name instead of the account name.
                    helper.context.getString(R.string.telegram)
                }else{
                    accountName
                }
            )
        )
    }

}
