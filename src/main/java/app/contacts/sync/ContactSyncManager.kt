/*
 * Reads contacts from the Android contacts provider into ContactDataEntity objects, keeps a local
 * database copy and an upload queue in step with them, and writes edits, new contacts and
 * deletions back to the provider. loadAllContacts and refreshContact gather name rows first, then
 * attach phones, e-mails, addresses, organizations, IMs, notes and websites from separate per-kind
 * queries keyed by raw contact id, and finish with sort and display names. The per-kind readers
 * share buildSelection and buildSelectionArgs, which filter by the accountNames field, so that
 * field must be refreshed before a full read. Provider reads go through queryContacts, which
 * swallows errors and records them in queryFailed, while the write methods report failures through
 * showError and return false.
 */
package app.contacts.sync

import android.accounts.AccountManager
import android.app.Activity
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.SparseArray
import android.widget.Toast
import app.contact.model.Address2
import app.contact.model.ContactSource
import app.contact.model.Email2
import app.contact.model.IM
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import app.duplicates.ContactMatch
import app.util.ContactCache
import app.util2.CleanupUtils
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.request.Job
import com.fenratix.cleanup.api.request.ValueType
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import com.fenratix.cleanup.database.entity.UContactDataEntity
import com.fenratix.cleanup.ui.activities.UpdatesActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.text.Normalizer
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Provider and database calls run on the calling thread, except the writes that refreshContact
 * launches in GlobalScope; showError always moves its toast to the main looper.
 */
class ContactSyncManager(val context: Context) {

    /**
     * Assigned from outside after construction; reading it before that throws
     * UninitializedPropertyAccessException, so every method that touches the local database needs
     * it set first, including the background work refreshContact launches.
     */
    lateinit var contactDatabase: ContactDatabase
    /**
     * Number of raw-contact delete operations deleteContacts sends per applyBatch call.
     */
    val batchSize = 50
    /**
     * Account names that the account-filtered queries match, filled from filteredAccountNames by
     * loadAllContacts and getLocalContacts. buildSelection and buildSelectionArgs read it whenever
     * no raw contact id is given, and an empty name in it, or an empty list, also lets rows with a
     * null account name through.
     */
    var accountNames = ArrayList<String>()
    /**
     * Set by queryContacts when a query fails; loadAllContacts reads it before pruning.
     */
    private var queryFailed = false

    /**
     * Builds the whole in-memory contact list: name rows create one entity per raw contact, local
     * rows for raw contacts no longer seen are deleted, each data kind is attached from its own
     * account-filtered query, display names are computed, and the result is limited to contacts
     * whose source is in accountNames, or all of them when that list is empty. Everything runs
     * synchronously on the calling thread.
     */
    fun loadAllContacts(): ArrayList<ContactDataEntity> {

        // Keyed by raw contact id; every later lookup for phones, e-mails and the rest uses the
        // same key, so data rows whose raw contact has no name row are dropped.
        val map = SparseArray<ContactDataEntity>()
        // Refreshes the account filter before any query, because buildSelection uses accountNames
        // for the per-kind reads further down.
        accountNames = filteredAccountNames
        // Reset after filteredAccountNames has run, so failures in the account discovery queries,
        // which also go through queryContacts, do not block the pruning step; only failures in the
        // name queries below can stop it.
        queryFailed = false

        val dataUri = ContactsContract.Data.CONTENT_URI
        // The projection covers the StructuredName columns data2 to data6 plus the photo, star,
        // ringtone and account columns read from the name rows.
        val projection = getContactProjection()
        val rawContactIds = ArrayList<Int>()
        val mimeTypes = arrayOf(
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )

        // Four separate queries with no account filter: name rows from every account are read
        // here, and the account filter is applied to the finished list at the end.
        for (mimeType in mimeTypes) {
            // Sorting by data2 without case orders the name rows by given name before they reach
            // the mapper.
            queryContacts(
                uri = dataUri,
                projection = projection,
                selection = "mimetype = ?",
                selectionArgs = arrayOf(mimeType),
                sortOrder = "data2 COLLATE NOCASE",
                throwOnError = true,
            ) { cursor ->
                // The name row creates the contact; the other data kinds are attached below
                if (mimeType == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
                    // Raw contact id of this name row; the entity the mapper places in map under
                    // this id then receives its thumbnail, star flag and ringtone.
                    val rawId = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)
                    // If a raw contact has more than one name row, the later row replaces the
                    // earlier one. ContactCursorMapper builds the entity (names, search name, sort
                    // indexes, cId) into map and adds rawId to rawContactIds.
                    ContactCursorMapper(mimeType, this, dataUri, arrayOf(mimeType),
                        Ref.ObjectRef<ArrayList<Int>>().apply { element = rawContactIds }, map).invoke(cursor)
                    // Thumbnail, star and ringtone come from the same name row; a missing
                    // thumbnail or ringtone becomes an empty string.
                    map[rawId].apply {
                        thumbnailUri = cursor.getStringValue(ContactsContract.Data.PHOTO_THUMBNAIL_URI) ?: ""
                        starred = cursor.getIntValue(ContactsContract.Data.STARRED)
                        ringtone = cursor.getStringValue(ContactsContract.Data.CUSTOM_RINGTONE).orEmpty()
                    }
                }
            }
        }

        // Pruning step: every locally stored contact id that did not appear among the raw contact
        // ids just read is deleted, with at most 500 ids per DAO call.
        val roomDao = contactDatabase.contactDao()
        val ids = roomDao.getContactIds()
        // A HashSet gives constant-time membership checks while the stored ids are filtered.
        val idSet = rawContactIds.toHashSet()
        // If any name query failed, queryFailed makes the predicate drop every id, so an
        // incomplete read never removes local rows. Example: stored ids [1, 2, 3], ids read {1, 3}
        // and no failure delete [2].
        ids.filterNot { queryFailed || idSet.contains(it) }
            .chunked(500)
            .forEach { roomDao.deleteContacts(it) }

        // Passing null selects the account-filtered query instead of a single raw contact; raw
        // contact ids that are not in map, such as those without a name row, are skipped.
        val emailMap = getEmails(null)
        for (i in 0 until emailMap.size()) {
            val cid = emailMap.keyAt(i)
            map.get(cid)?.apply { emails = emailMap.valueAt(i) }
        }

        // Only contacts that have an organization row with a company or title get sortCN here;
        // computeSortName runs after the organization is attached because it reads the company.
        val organizationMap = getOrganizations(null)
        for (i in 0 until organizationMap.size()) {
            val cid = organizationMap.keyAt(i)
            map.get(cid)?.apply { organization = organizationMap.valueAt(i) }
            map.get(cid)?.apply { sortCN = computeSortName(map[cid]!!) }
        }

        // A contact without phone rows keeps the phone list it already had.
        val phoneMap = getPhones(null)
        for (i in 0 until phoneMap.size()) {
            val rawcontactId = phoneMap.keyAt(i)
            if (map[rawcontactId] != null)
                map[rawcontactId]!!.phoneNumbers = phoneMap.valueAt(i)
        }

        val addressMap = getAddresses(null)
        for (i in 0 until addressMap.size()) {
            val rawContactId = addressMap.keyAt(i)
            map.get(rawContactId)?.apply { addresses = addressMap.valueAt(i) }
        }

        val imMap = getIMs(null)
        for (i in 0 until imMap.size()) {
            val rawContactId = imMap.keyAt(i)
            map.get(rawContactId)?.apply { IMs = imMap.valueAt(i) }
        }

        // Notes hold one string per raw contact; when a raw contact has several note rows,
        // getNotes keeps the last one read.
        val notesMap = getNotes(null)
        for (i in 0 until notesMap.size()) {
            val rawContactId = notesMap.keyAt(i)
            map.get(rawContactId)?.apply { notes = notesMap.valueAt(i) }
        }

        val websitesMap = getWebsites(null)
        for (i in 0 until websitesMap.size()) {
            val rawContactId = websitesMap.keyAt(i)
            map.get(rawContactId)?.apply { websites = websitesMap.valueAt(i) }
        }

        // Runs after every kind is attached, because getDisplayName falls back to the organization
        // and then the first e-mail when all name parts are empty. The !! relies on the mapper
        // having put every id in rawContactIds into map.
        for (id in rawContactIds) {
            map[id]!!.lNameToDisplay = getDisplayName(map[id]!!)
        }

        // Values come out in ascending raw contact id order, which is the SparseArray's key order,
        // not the name order of the query.
        val values = ArrayList<ContactDataEntity>(map.size()).apply {
            for (i in 0 until map.size()) {
                add(map.valueAt(i))
            }
        }

        // An empty accountNames means no filter; otherwise a contact is kept only when its source
        // is in the list.
        val filtered = if (accountNames.isEmpty()) {
            values
        } else {
            values.filter { it.source in accountNames }
        }

        return ArrayList(filtered)
    }

    /**
     * Replaces the stored account list: all rows are deleted first, then each given entity is
     * inserted one by one; null or an empty list leaves the table empty.
     */
    fun saveAccounts(listAccounts: List<AccountsEntity>?) {
        val accountDao2 = contactDatabase.accountsDao()
        accountDao2.deleteAllAccounts()
        if (listAccounts != null) {
            for (account in listAccounts) {
                accountDao2.insertAccount(account)
            }
        }
    }

    /**
     * Re-reads one raw contact from the provider into a fresh entity, stores it in ContactCache
     * under index when index is not empty, and queues a database insert plus a pending upload row
     * in GlobalScope. Returns true when a name row was found; otherwise it queues deletion of the
     * local and upload rows for that id and returns false. The database writes run after the
     * return, so a caller cannot assume they are done.
     */
    fun refreshContact(index: String, rawContactId: Int): Boolean {
        // Assigned only inside the name-row callback, and read only when rawContactIds is not
        // empty, which guarantees the assignment happened.
        lateinit var contactData: ContactDataEntity

        val dataUri = ContactsContract.Data.CONTENT_URI
        val projection = getContactProjection()
        val rawContactIds = ArrayList<Int>()
        val mimeTypes = arrayOf(
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )

        for (mimeType in mimeTypes) {
            // The same four queries as loadAllContacts, limited to this raw contact; if it has
            // several name rows, the last one read wins.
            queryContacts(
                uri = dataUri,
                projection = projection,
                selection = "mimetype = ? AND raw_contact_id = ?",
                selectionArgs = arrayOf(mimeType, rawContactId.toString()),
                sortOrder = "data2 COLLATE NOCASE",
                throwOnError = true,
            ) { cursor ->
                if (mimeType == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
                    val rawId = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)
                    rawContactIds.add(rawId)
                    // Built directly from the name row: data4 is the prefix, data2 the given name,
                    // data5 the middle name, data3 the family name and data6 the suffix, matching
                    // the StructuredName columns; source is the row's account name, or empty when
                    // null.
                    contactData = ContactDataEntity(
                        id = rawId,
                        contactId = cursor.getIntValue(ContactsContract.Data.CONTACT_ID),
                        mimetype = mimeType,
                        prefix = cursor.getStringValue(ContactsContract.Data.DATA4).orEmpty(),
                        firstName = cursor.getStringValue(ContactsContract.Data.DATA2).orEmpty(),
                        middleName = cursor.getStringValue(ContactsContract.Data.DATA5).orEmpty(),
                        surname = cursor.getStringValue(ContactsContract.Data.DATA3).orEmpty(),
                        suffix = cursor.getStringValue(ContactsContract.Data.DATA6).orEmpty(),
                        photoUri = cursor.getStringValue(ContactsContract.Data.PHOTO_URI) ?: "",
                        thumbnailUri = cursor.getStringValue(ContactsContract.Data.PHOTO_THUMBNAIL_URI) ?: "",
                        starred = cursor.getIntValue(ContactsContract.Data.STARRED),
                        ringtone = cursor.getStringValue(ContactsContract.Data.CUSTOM_RINGTONE).orEmpty(),
                        source = cursor.getStringValue(ACCOUNT_NAME) ?: "",
                    )
                }
            }
        }

        // With no name row, this block is skipped and the code after it removes the raw contact
        // from the local tables.
        if (rawContactIds.size != 0) {

            // Each reader gets the raw contact id, so no account filter is applied and each map
            // holds at most this one key.
            val phoneMap = getPhones(rawContactId)
            val emailMap = getEmails(rawContactId)
            val addressMap = getAddresses(rawContactId)
            val notesMap = getNotes(rawContactId)
            val organizationMap = getOrganizations(rawContactId)
            val websitesMap = getWebsites(rawContactId)
            val imMap = getIMs(rawContactId)

            // Each kind falls back to an empty value when the raw contact has no rows of it, so
            // every field of the entity is set.
            contactData.phoneNumbers =
                if (phoneMap.indexOfKey(rawContactId) >= 0) {
                    phoneMap[rawContactId]
                } else {
                    ArrayList()
                }

            contactData.emails =
                if (emailMap.indexOfKey(rawContactId) >= 0) {
                    emailMap[rawContactId]
                } else {
                    ArrayList()
                }

            contactData.addresses =
                if (addressMap.indexOfKey(rawContactId) >= 0) {
                    addressMap[rawContactId]
                } else {
                    ArrayList()
                }

            contactData.notes =
                if (notesMap.indexOfKey(rawContactId) >= 0) {
                    notesMap[rawContactId]
                } else {
                    ""
                }

            // A missing organization becomes an entity with empty company and title rather than
            // null.
            contactData.organization =
                if (organizationMap.indexOfKey(rawContactId) >= 0) {
                    organizationMap[rawContactId]
                } else {
                    Organization2("", "")
                }

            contactData.websites =
                if (websitesMap.indexOfKey(rawContactId) >= 0) {
                    websitesMap[rawContactId]
                } else {
                    ArrayList()
                }
            contactData.IMs =
                if (imMap.indexOfKey(rawContactId) >= 0) {
                    imMap[rawContactId]
                } else {
                    ArrayList()
                }

            // The sort name and display name are computed after the organization and e-mails are
            // attached, because both read them.
            contactData.sortCN = computeSortName(contactData)

            contactData.lNameToDisplay = getDisplayName(contactData)
            // An empty index skips the cache, as insertContact does when it calls this method.
            if (index != "")
                ContactCache.contactCache.put(index, contactData)

            // The insert and the upload-queue entry are written off the calling thread;
            // toUploadEntity with pending true sets cid and is_uploaded to "0" without reading the
            // upload table.
            GlobalScope.launch {

                contactDatabase.contactDao().insertContact(contactData)

                contactDatabase.jobDao().insertUContact(toUploadEntity(contactData, true))

            }
            return true
        }

        // Removes the local row and its upload row for this raw contact id, also off the calling
        // thread.
        GlobalScope.launch {
            contactDatabase.contactDao().deleteContacts(listOf(rawContactId))
            contactDatabase.jobDao().deleteUContacts(listOf(rawContactId))
        }

        return false
    }

    /**
     * Collects postal addresses grouped by raw contact id. With null it uses the account filter
     * from buildSelection() with no mimetype clause, as the StructuredPostal URI already limits
     * rows to addresses; with an id it matches only that raw contact. Rows with a null formatted
     * address are skipped, and a list is created the first time a raw contact id is seen.
     */
    private fun getAddresses(optionalRawContactId: Int?): SparseArray<ArrayList<Address2>> {
        val result = SparseArray<ArrayList<Address2>>()
        val postalUri = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.StructuredPostal.DATA,
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.LABEL
        )
        val selection = if (optionalRawContactId == null) {
            buildSelection()
        } else {
            "${ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID} = ?"
        }
        // The arguments must match the placeholders of the selection just built: the non-empty
        // account names for the filter, or the single id.
        val selectionArgs = if (optionalRawContactId == null) {
            buildSelectionArgs()
        } else {
            arrayOf(optionalRawContactId.toString())
        }
        // throwOnError true only adds a toast on failure; a failed read returns the addresses
        // gathered so far.
        queryContacts(
            uri = postalUri,
            projection = projection,
            selection = selection,
            selectionArgs = selectionArgs,
            throwOnError = true,
        ) { cursor ->
            val rawContactId = cursor.getIntValue(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID)
            val data = cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredPostal.DATA)
            if (data != null) {
                val type = cursor.getIntValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE)
                val label = cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL) ?: ""

                val addressList = result.get(rawContactId) ?: ArrayList<Address2>().also {
                    result.put(rawContactId, it)
                }
                addressList.add(Address2(data, type, label))
            }
        }
        return result
    }

    /**
     * Reads organization rows; a raw contact keeps only the last row read with a non-empty company
     * or title, since put replaces any earlier value. Rows where both are empty are ignored, so
     * such contacts get no entry.
     */
    private fun getOrganizations(oRawId: Int?): SparseArray<Organization2> {
        val orgsSpArr = SparseArray<Organization2>()
        val dataUri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Organization.COMPANY,
            ContactsContract.CommonDataKinds.Organization.TITLE
        )
        // With mimeType true the selection starts with "mimetype = ?", and the arguments start
        // with the Organization item type to fill it; the second part is either the raw contact id
        // or the account filter.
        val selection = buildSelection(
            mimeType = true,
            hasRawId = oRawId != null
        )
        val selectionArgs = buildSelectionArgs(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, oRawId)
        queryContacts(
            uri = dataUri,
            projection = projection,
            selection = selection,
            selectionArgs = selectionArgs,
            throwOnError = true,
        ) { cursor ->
            val rawId = cursor.getIntValue("raw_contact_id")
            // A null company or title reads as empty, so a row with only a title still produces an
            // entry.
            val company = cursor.getStringValue(ContactsContract.CommonDataKinds.Organization.COMPANY).orEmpty()
            val jobTitle = cursor.getStringValue(ContactsContract.CommonDataKinds.Organization.TITLE).orEmpty()
            if (company.isNotEmpty() || jobTitle.isNotEmpty()) {
                val org = Organization2(company, jobTitle)
                orgsSpArr.put(rawId, org)
            }
        }
        return orgsSpArr
    }

    /**
     * Reads note rows into one string per raw contact; a later note row replaces an earlier one,
     * and null notes are skipped.
     */
    private fun getNotes(optionalRawContactId: Int?): SparseArray<String> {
        val notesSpArr = SparseArray<String>()
        val dataUri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Note.NOTE
        )
        val selection = buildSelection(
            mimeType = true,
            hasRawId = optionalRawContactId != null
        )
        val selectionArgs = buildSelectionArgs(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, optionalRawContactId)
        queryContacts(
            uri = dataUri,
            projection = projection,
            selection = selection,
            selectionArgs = selectionArgs,
            throwOnError = true,
        ) { cursor ->
            val rawContactId = cursor.getIntValue("raw_contact_id")
            val note = cursor.getStringValue(ContactsContract.CommonDataKinds.Note.NOTE)
            if (note != null) {
                notesSpArr.put(rawContactId, note)
            }
        }
        return notesSpArr
    }

    /**
     * Collects website URLs per raw contact in row order, skipping null URLs.
     */
    private fun getWebsites(optionalRawContactId: Int?): SparseArray<ArrayList<String>> {
        val websitesSpArr = SparseArray<ArrayList<String>>()
        val dataUri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Website.URL
        )
        val selection = buildSelection(
            mimeType = true,
            hasRawId = optionalRawContactId != null,
            useRawIdColumn = true
        )
        val selectionArgs = buildSelectionArgs(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, optionalRawContactId)

        queryContacts(
            uri = dataUri,
            projection = projection,
            selection = selection,
            selectionArgs = selectionArgs,
            throwOnError = true,
        ) { cursor ->
            val rawContactId = cursor.getIntValue("raw_contact_id")
            val url = cursor.getStringValue(ContactsContract.CommonDataKinds.Website.URL)
            if (url != null) {
                val websites = websitesSpArr.get(rawContactId) ?: ArrayList<String>().also { newList ->
                    websitesSpArr.put(rawContactId, newList)
                }
                websites.add(url)
            }
        }
        return websitesSpArr
    }

    /**
     * Names of the accounts used as the query filter: the account set from allAccounts minus those
     * whose type is in the listed type strings and those matched by ignoredSources. Each read
     * rebuilds allAccounts, with all the provider writes and queries that involves.
     */
    private val filteredAccountNames: ArrayList<String>
        get() {
            val accountsSources = ArrayList(allAccounts)
            val ignoredSources = hashSetOf("")
            // Messenger accounts are left out
            val excludedTypes = arrayListOf(
                "org.thoughtcrime.securesms",
                "org.telegram.messenger",
                "com.whatsapp",
                "ch.threema.app",
                "com.google.android.apps.tachyon"
            )
            val sources = ArrayList(accountsSources.filter { it.type !in excludedTypes })
            return ArrayList(sources.filter { "${it.name}:${it.type}" !in ignoredSources }.map { it.name })
        }

    /**
     * Builds the account set in three steps: an insert and delete of a raw contact with no
     * account, whose failures are ignored; every AccountManager account marked syncable for the
     * contacts authority (getIsSyncable returns 1), with the display name of two account types
     * taken from string resources; and every account name and type pair found in the Groups,
     * Settings and RawContacts tables. AccountManager entries come first in the set's order,
     * provider-only pairs follow with an empty display name.
     */
    private val allAccounts: LinkedHashSet<ContactSource>
        get() {
            val mAccounts = LinkedHashSet<ContactSource>()
            try {
                val ops = ArrayList<ContentProviderOperation>()
                // A raw contact with null account name and type is inserted and, when the batch
                // returns its URI, deleted again; if the insert or the delete throws, the
                // exception is dropped and the scan goes on.
                val insert = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                insert.withValue(ACCOUNT_NAME, null)
                insert.withValue(ACCOUNT_TYPE, null)
                ops.add(insert.build())

                // applyBatch returns one result per operation, so the first result's URI
                // identifies the inserted raw contact.
                val results = context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
                val rawContactUri = results.firstOrNull()?.uri

                if (rawContactUri != null) {
                    context.contentResolver.delete(rawContactUri, null, null)
                }
            } catch (ignored: Exception) {
            }

            val accountManager = AccountManager.get(context)
            val accounts = accountManager.accounts
            for (account in accounts) {
                if (ContentResolver.getIsSyncable(
                        account,
                        ContactsContract.AUTHORITY
                    ) == 1
                ) {
                    var accountName = account.name
                    // Only the display name changes; the stored name stays account.name, so
                    // filtering and type lookups still use the real account name.
                    if (account.type == "org.telegram.messenger")
                        accountName = context.getString(R.string.telegram)
                    else if (account.type == "com.viber.voip")
                        accountName = context.getString(R.string.viber)
                    mAccounts.add(ContactSource(account.name, account.type, accountName))
                }
            }

            val hashSet = HashSet<ContactSource>()

            val contentUris = arrayOf(
                ContactsContract.Groups.CONTENT_URI,
                ContactsContract.Settings.CONTENT_URI,
                ContactsContract.RawContacts.CONTENT_URI
            )
            val accountProjection =
                arrayOf(ContactsContract.Settings.ACCOUNT_NAME, ContactsContract.Settings.ACCOUNT_TYPE)

            // Reads with throwOnError false: a failing table shows no toast but still sets
            // queryFailed. Rows with a null account name are skipped and a null type becomes
            // empty.
            for (uri in contentUris) {
                queryContacts(
                    uri = uri,
                    projection = accountProjection,
                    throwOnError = false,
                ) { cursor ->
                    cursor.getStringValue(ContactsContract.Settings.ACCOUNT_NAME)?.let { name ->
                        val type = cursor.getStringValue(ContactsContract.Settings.ACCOUNT_TYPE) ?: ""
                        hashSet.add(ContactSource(name, type, ""))
                    }
                }
            }
            mAccounts.addAll(hashSet)
            return mAccounts
        }

    /**
     * Returns the type of the first account whose name matches, or an empty string for an unknown
     * name. Each call rebuilds allAccounts, including its provider insert and delete.
     */
    fun getAccountType(name: String): String {
        val entity = allAccounts.find { it.name == name }
        return entity?.type ?: ""
    }

    /**
     * Collects phone numbers per raw contact. The normalized number comes from the provider
     * column, or from PhoneNumberUtils.normalizeNumber when that column is null; the label is
     * derived from the type through CleanupUtils.getPhoneTypeLabel rather than read from the row.
     * Rows with a null number are skipped.
     */
    private fun getPhones(oRawId: Int?): SparseArray<ArrayList<PhoneNumber>> {
        val phoneSpArr = SparseArray<ArrayList<PhoneNumber>>()

        val dataUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL
        )
        val selection = if (oRawId == null) buildSelection() else "${ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID} = ?"
        val selectionArgs = if (oRawId == null) buildSelectionArgs() else arrayOf(oRawId.toString())
        queryContacts(
            uri = dataUri,
            projection = projection,
            selection = selection,
            selectionArgs = selectionArgs,
            throwOnError = true,
        ) { cursor ->
            val rawId = cursor.getIntValue("raw_contact_id")

            val number = cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.NUMBER)
            if (number != null) {
                val normalizedNumber = cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                    ?: PhoneNumberUtils.normalizeNumber(number)
                // data2 is the column behind Phone.TYPE, so this is the phone type.
                val type = cursor.getIntValue("data2")
                cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.LABEL)
                val phoneList = phoneSpArr.get(rawId) ?: ArrayList<PhoneNumber>().also {
                    phoneSpArr.put(rawId, it)
                }
                phoneList.add(
                    PhoneNumber(
                        value = number,
                        type = type,
                        label = CleanupUtils.getPhoneTypeLabel(type),
                        normalizedNumber = normalizedNumber
                    )
                )
            }
        }
        return phoneSpArr
    }

    /**
     * Collects e-mail addresses per raw contact in row order, skipping null addresses; as in
     * getPhones, the label is derived from the type through CleanupUtils.getAddressTypeLabel
     * instead of read from the row.
     */
    private fun getEmails(optionalRawContactId: Int?): SparseArray<ArrayList<Email2>> {
        val emailsSpArr = SparseArray<ArrayList<Email2>>()
        val emailUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.DATA,
            ContactsContract.CommonDataKinds.Email.TYPE,
            ContactsContract.CommonDataKinds.Email.LABEL
        )
        val selection = if (optionalRawContactId == null) {
            buildSelection()
        } else {
            "${ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID} = ?"
        }

        val selectionArgs = if (optionalRawContactId == null) {
            buildSelectionArgs()
        } else {
            arrayOf(optionalRawContactId.toString())
        }
        queryContacts(
            uri = emailUri,
            projection = projection,
            selection = selection,
            selectionArgs = selectionArgs,
            throwOnError = true,
        ) { cursor ->
            val rawId = cursor.getIntValue("raw_contact_id")

            val emailAddress = cursor.getStringValue(ContactsContract.CommonDataKinds.Email.DATA)
            if (emailAddress != null) {
                // data2 is the column behind Email.TYPE, so this is the e-mail type.
                val type = cursor.getIntValue("data2")
                cursor.getStringValue(ContactsContract.CommonDataKinds.Email.LABEL)

                val emailList = emailsSpArr.get(rawId) ?: ArrayList<Email2>().also {
                    emailsSpArr.put(rawId, it)
                }
                emailList.add(Email2(emailAddress, type, CleanupUtils.getAddressTypeLabel(type)))
            }
        }

        return emailsSpArr
    }

    /**
     * Collects IM handles per raw contact: PROTOCOL becomes the type and CUSTOM_PROTOCOL, or empty
     * when null, the label; null handles are skipped.
     */
    private fun getIMs(optionalRawContactId: Int?): SparseArray<ArrayList<IM>> {
        val imsSpArr = SparseArray<ArrayList<IM>>()

        val dataUri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Im.DATA,
            ContactsContract.CommonDataKinds.Im.PROTOCOL,
            ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL
        )
        val selection = buildSelection(
            mimeType = true,
            hasRawId = optionalRawContactId != null,
            useRawIdColumn = true
        )
        val selectionArgs = buildSelectionArgs(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE, optionalRawContactId)
        queryContacts(
            uri = dataUri,
            projection = projection,
            selection = selection,
            selectionArgs = selectionArgs,
            throwOnError = true,
        ) { cursor ->
            val rawContactId = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)

            val username = cursor.getStringValue(ContactsContract.CommonDataKinds.Im.DATA)
            if (username != null) {
                val type = cursor.getIntValue(ContactsContract.CommonDataKinds.Im.PROTOCOL)
                val label = cursor.getStringValue(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL) ?: ""

                val imList = imsSpArr.get(rawContactId) ?: ArrayList<IM>().also {
                    imsSpArr.put(rawContactId, it)
                }
                imList.add(IM(username, type, label))
            }
        }

        return imsSpArr
    }

    /**
     * Returns the stored contacts from the local database, limited to sources in accountNames
     * unless that list is empty. It also refreshes accountNames, which changes what later
     * account-filtered provider reads match.
     */
    fun getLocalContacts(): ArrayList<ContactDataEntity> {

        accountNames = filteredAccountNames
        val contactDao2 = contactDatabase.contactDao()
        val contacts = contactDao2.getAllContacts()

        val mergedContacts = ArrayList<ContactDataEntity>()
        if (accountNames.isNotEmpty()) {
            val filteredContacts = contacts.filter { contactData ->
                contactData.source in accountNames
            }
            mergedContacts.addAll(filteredContacts)

        } else {
            mergedContacts.addAll(contacts)
        }

        return mergedContacts
    }

    /**
     * Returns the same list it was given, whatever number of rows the DAO deleted.
     */
    fun deleteSignatures(mList: List<String>): List<String> {
        contactDatabase.groupDao().deleteSignatures(mList)
        return mList
    }

    fun getSignatures(): List<SignatureDataEntity> {
        val signatures = contactDatabase.groupDao().getAllSignatures()
        return ArrayList(signatures)
    }

    fun clearSignatures() {
        contactDatabase.groupDao().deleteAllSignatures()
    }

    /**
     * Empties every table of the local database, as on sign-out.
     */
    fun clearDatabase() {
        contactDatabase.clearAllTables()
    }

    /**
     * Called once the account is deleted on the server; the local data goes with it.
     */
    fun clearAll() {
        clearDatabase()
    }

    /**
     * Wraps each string as a ValueType with an empty second field, keeping order; an empty input
     * gives an empty list.
     */
    fun toValueTypeList(list: ArrayList<String>): ArrayList<ValueType> {
        val valueTypes = ArrayList<ValueType>()
        for (value in list) {
            valueTypes.add(ValueType(value, ""))
        }
        return valueTypes
    }

    /**
     * Folds the other contacts into primaryContactObj in place and returns that same object.
     * Entries whose contactId equals the primary's are skipped, so the primary itself may appear
     * in the list. Scalar fields are filled only while empty, so the first contact in list order
     * that has a value wins: primary firstName "" with contacts Ann then Anna gives "Ann". List
     * fields gain each element not already present. isUploaded is cleared at the end so the merged
     * result counts as not uploaded.
     */
    fun mergeContacts(
        primaryContactObj: ContactDataEntity,
        listContactData: ArrayList<ContactDataEntity>
    ): ContactDataEntity {
        for (contact in listContactData) {
            if (contact.contactId == primaryContactObj.contactId) continue

            // Empty fields of the primary contact are filled from the other contacts
            if (primaryContactObj.prefix.isEmpty()) primaryContactObj.prefix = contact.prefix
            if (primaryContactObj.firstName.isEmpty()) primaryContactObj.firstName = contact.firstName
            if (primaryContactObj.middleName.isEmpty()) primaryContactObj.middleName = contact.middleName
            if (primaryContactObj.surname.isEmpty()) primaryContactObj.surname = contact.surname
            if (primaryContactObj.suffix.isEmpty()) primaryContactObj.suffix = contact.suffix
            if (primaryContactObj.nickname.isEmpty()) primaryContactObj.nickname = contact.nickname
            if (primaryContactObj.photoUri.isEmpty()) primaryContactObj.photoUri = contact.photoUri
            if (primaryContactObj.mimetype.isEmpty()) primaryContactObj.mimetype = contact.mimetype
            // A null ringtone is left null; only an empty one is replaced.
            if (primaryContactObj.ringtone?.isEmpty() == true) primaryContactObj.ringtone = contact.ringtone
            // rowType here and starred below treat 0 as unset and take the next contact's value
            // then, even when that is also 0.
            if (primaryContactObj.rowType == 0) primaryContactObj.rowType = contact.rowType
            if (primaryContactObj.reason.isEmpty()) primaryContactObj.reason = contact.reason
            if (primaryContactObj.source.isEmpty()) primaryContactObj.source = contact.source
            if (primaryContactObj.starred == 0) primaryContactObj.starred = contact.starred
            if (primaryContactObj.thumbnailUri.isEmpty()) primaryContactObj.thumbnailUri = contact.thumbnailUri
            if (primaryContactObj.photo == null) primaryContactObj.photo = contact.photo
            if (primaryContactObj.notes.isEmpty()) primaryContactObj.notes = contact.notes

            // Duplicates are found with contains, which uses the element's equals; the primary's
            // entries keep their order and new ones are appended.
            for (phone in contact.phoneNumbers) {
                if (!primaryContactObj.phoneNumbers.contains(phone)) {
                    primaryContactObj.phoneNumbers.add(phone)
                }
            }
            for (email in contact.emails) {
                if (!primaryContactObj.emails.contains(email)) {
                    primaryContactObj.emails.add(email)
                }
            }
            for (address in contact.addresses) {
                if (!primaryContactObj.addresses.contains(address)) {
                    primaryContactObj.addresses.add(address)
                }
            }
            for (event in contact.events) {
                if (!primaryContactObj.events.contains(event)) {
                    primaryContactObj.events.add(event)
                }
            }

            // Company and job position are filled only when the primary already has an
            // organization object; a null organization stays null and nothing is copied into it.
            if (primaryContactObj.organization?.company?.isEmpty() == true) {
                primaryContactObj.organization?.company = contact.organization?.company.orEmpty()
            }
            if (primaryContactObj.organization?.jobPosition?.isEmpty() == true) {
                primaryContactObj.organization?.jobPosition = contact.organization?.jobPosition.orEmpty()
            }

            for (website in contact.websites) {
                if (!primaryContactObj.websites.contains(website)) {
                    primaryContactObj.websites.add(website)
                }
            }
            for (messenger in contact.IMs) {
                if (!primaryContactObj.IMs.contains(messenger)) {
                    primaryContactObj.IMs.add(messenger)
                }
            }
        }
        primaryContactObj.isUploaded = false
        return primaryContactObj
    }

    /**
     * Writes a changed contact back to the provider and then to the local database and upload
     * queue. The name columns are updated in place; every other kind is replaced by deleting all
     * its rows for the raw contact and inserting the entity's current values. An error while
     * building the operations returns false before anything is written; true is returned only when
     * all batches and local writes succeed.
     */
    fun updateContact(contact: ContactDataEntity): Boolean {

        val ops = ArrayList<ContentProviderOperation>()

        try {
            // The update selects by raw contact id and contact.mimetype, so the name columns are
            // written only to the raw contact's rows of that mimetype.
            val update = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
            val selection =
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?"
            val arguments = arrayOf(
                contact.id.toString(),
                contact.mimetype
            )
            update.withSelection(selection, arguments)
            update.withValue(
                ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                contact.prefix
            )
            update.withValue(
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                contact.firstName
            )
            update.withValue(
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                contact.middleName
            )
            update.withValue(
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                contact.surname
            )
            update.withValue(
                ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
                contact.suffix
            )
            ops.add(update.build())

            // Nickname is deleted and re-inserted, so the raw contact ends with exactly one
            // nickname row, even when the nickname is empty.
            var delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())
            var insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
            insert.withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE
            )
            insert.withValue(
                ContactsContract.CommonDataKinds.Nickname.NAME,
                contact.nickname
            )
            ops.add(insert.build())

            // Phones are replaced as a whole; the delete must come before the inserts in ops, and
            // the chunked apply below keeps that order. An empty phone list leaves the raw contact
            // with no phones.
            delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())
            for (phoneNum in contact.phoneNumbers) {
                insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
                insert.withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                // The normalized number and label are written back exactly as the entity holds
                // them, not recomputed.
                insert.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNum.value)
                insert.withValue(
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                    phoneNum.normalizedNumber
                )
                insert.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneNum.type)
                insert.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phoneNum.label)
                ops.add(insert.build())

            }

            delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())
            for (email in contact.emails) {
                insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
                insert.withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                )
                insert.withValue(ContactsContract.CommonDataKinds.Email.DATA, email.value)
                insert.withValue(ContactsContract.CommonDataKinds.Email.TYPE, email.type)
                insert.withValue(ContactsContract.CommonDataKinds.Email.LABEL, email.label)
                ops.add(insert.build())

            }

            delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())
            for (address in contact.addresses) {
                insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
                insert.withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
                )
                insert.withValue(
                    ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                    address.value
                )
                insert.withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, address.type)
                insert.withValue(
                    ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
                    address.label
                )
                ops.add(insert.build())

            }

            delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())

            for (messenger in contact.IMs) {
                insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
                insert.withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
                )
                insert.withValue(ContactsContract.CommonDataKinds.Im.DATA, messenger.value)
                insert.withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, messenger.type)
                insert.withValue(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, messenger.label)
                ops.add(insert.build())
            }

            delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())
            for (event in contact.events) {
                insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
                insert.withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                )
                insert.withValue(ContactsContract.CommonDataKinds.Event.DATA, event.value)
                insert.withValue(ContactsContract.CommonDataKinds.Event.TYPE, event.type)
                ops.add(insert.build())
            }

            delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())
            // A note row is always inserted, holding an empty string when the contact has no
            // notes.
            insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
            insert.withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
            )
            insert.withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.notes)
            ops.add(insert.build())

            delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())
            // An organization row is inserted only when the organization is non-empty, so clearing
            // it on the entity removes the row from the provider.
            if (contact.organization != null && contact.organization?.isNotEmpty() == true) {
                insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
                insert.withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                insert.withValue(
                    ContactsContract.CommonDataKinds.Organization.COMPANY,
                    contact.organization?.company
                )
                insert.withValue(
                    ContactsContract.CommonDataKinds.Organization.TYPE,
                    ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                )
                insert.withValue(
                    ContactsContract.CommonDataKinds.Organization.TITLE,
                    contact.organization?.jobPosition
                )
                insert.withValue(
                    ContactsContract.CommonDataKinds.Organization.TYPE,
                    ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                )
                ops.add(insert.build())

            }

            delete = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            delete.withSelection(
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                arrayOf(
                    contact.id.toString(),
                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
                )
            )
            ops.add(delete.build())

            // Every website is stored with TYPE_HOMEPAGE, whatever type it had before.
            for (website in contact.websites) {
                insert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                insert.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
                insert.withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
                )
                insert.withValue(ContactsContract.CommonDataKinds.Website.URL, website)
                insert.withValue(
                    ContactsContract.CommonDataKinds.Website.TYPE,
                    ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE
                )
                ops.add(insert.build())

            }

        } catch (e: Exception) {
            showError(e)
            return false
        }

        // Star and ringtone are columns of the aggregate contact, so they are written to the
        // Contacts row for contactId rather than to the raw contact. A failure here is reported
        // through showError and the batch below still runs.
        try {
            val lookupUri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_URI,
                contact.contactId.toString()
            )
            val contentValues = ContentValues(2)
            contentValues.put(
                ContactsContract.Contacts.STARRED,
                contact.starred
            )
            contentValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, contact.ringtone)
            context.contentResolver.update(lookupUri, contentValues, null, null)

        } catch (e: Exception) {
            try {
                showError(e)
            } catch (e2: Exception) {
                showError(e2)
                return false
            }
        }

        try {
            // Operations are sent in chunks of 400, each by its own applyBatch call, in the order
            // they were built. If a later chunk fails, the chunks already applied stay applied,
            // and the method returns false without touching the local database.
            ops.chunked(400).forEach { chunkedOperations ->
                context.contentResolver.applyBatch(
                    ContactsContract.AUTHORITY,
                    ArrayList(chunkedOperations)
                )
            }
            // The local copy is saved only after every chunk succeeded, with its selection flags
            // cleared first so the stored entity is not marked selected.
            contact.selected = false
            contact.checkboxEnabled = false
            contactDatabase.contactDao().insertContact(contact)

            contactDatabase.jobDao().insertUContact(toUploadEntity(contact, true))

            return true
        } catch (e: Exception) {
            showError(e)
        }
        return false
    }

    /**
     * Creates a new raw contact with all its data rows in a single applyBatch, then adds a SIM
     * phone book entry when the account type contains ".sim", stores the photo, sets star and
     * ringtone on the aggregate contact, and reloads it through refreshContact into the local
     * database and upload queue. Any exception shows an error and returns false.
     */
    fun insertContact(contact: ContactDataEntity): Boolean {

        try {
            val ops = ArrayList<ContentProviderOperation>()
            var op: ContentProviderOperation
            // Operation 0 creates the raw contact under contact.source and the type looked up for
            // that name; every later insert points at it through
            // withValueBackReference(RAW_CONTACT_ID, 0), so this operation must stay first.
            op = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ACCOUNT_NAME, contact.source)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, getAccountType(contact.source))
                .build()
            ops.add(op)

            op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                    contact.prefix
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    contact.firstName
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                    contact.middleName
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                    contact.surname
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
                    contact.suffix
                )
                .build()
            ops.add(op)

            op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE
                )
                .withValue(
                    ContactsContract.CommonDataKinds.Nickname.NAME,
                    contact.nickname
                )
                .build()
            ops.add(op)

            for (phoneNum in contact.phoneNumbers) {
                op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNum.value)
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                        phoneNum.normalizedNumber
                    )
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneNum.type)
                    .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phoneNum.label)
                    .build()
                ops.add(op)

            }

            for (email in contact.emails) {
                op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.value)
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, email.type)
                    .withValue(ContactsContract.CommonDataKinds.Email.LABEL, email.label)
                    .build()
                ops.add(op)
            }

            for (address in contact.addresses) {
                op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                        address.value
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                        address.type
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
                        address.label
                    )
                    .build()
                ops.add(op)
            }

            for (messenger in contact.IMs) {
                op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Im.DATA, messenger.value)
                    .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, messenger.type)
                    .withValue(
                        ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL,
                        messenger.label
                    )
                    .build()
                ops.add(op)
            }

            for (event in contact.events) {
                op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Event.DATA, event.value)
                    .withValue(ContactsContract.CommonDataKinds.Event.TYPE, event.type)
                    .build()
                ops.add(op)
            }

            op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
                )
                .withValue(
                    ContactsContract.CommonDataKinds.Note.NOTE,
                    contact.notes
                )
                .build()
            ops.add(op)
            // As in updateContact, an empty organization adds no row, while the note row above is
            // always added, even with empty text.
            if (contact.organization != null && contact.organization?.isNotEmpty() == true) {
                op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Organization.COMPANY,
                        contact.organization?.company
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Organization.TYPE,
                        ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Organization.TITLE,
                        contact.organization?.jobPosition
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Organization.TYPE,
                        ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                    )
                    .build()
                ops.add(op)
            }

            for (website in contact.websites) {
                op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Website.URL, website)
                    .withValue(
                        ContactsContract.CommonDataKinds.Website.TYPE,
                        ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE
                    )
                    .build()
                ops.add(op)
            }


            // The photo is read before the batch runs, so a photo URI that cannot be read throws
            // before anything is written to the provider.
            var photoBytes: ByteArray? = null
            if (contact.photoUri.isNotEmpty()) {
                val fileUri = Uri.parse(contact.photoUri)
                photoBytes = context.contentResolver.openInputStream(fileUri)?.use { it.readBytes() }
            }

            val contentProviderResults =
                context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            // A first result without a URI throws at the !!, and the outer catch turns that into a
            // false return.
            ContentUris.parseId(contentProviderResults[0].uri!!)

            // SIM accounts also get the entry in the SIM phone book
            if (getAccountType(contact.source).contains(".sim")) {
                // The SIM entry gets only the first phone number, or an empty one, and
                // lNameToDisplay as its tag.
                val ourUserUri: Uri = Uri.parse("content://icc/adn")
                val userCVS = ContentValues()
                val num = contact.phoneNumbers.firstOrNull()?.value ?: ""
                userCVS.put("number", num)
                userCVS.put("tag", contact.lNameToDisplay)
                context.contentResolver.insert(ourUserUri, userCVS)
            }

            // Holds the raw contact id parsed from the first result URI; uploadPhoto and
            // refreshContact take a raw contact id, while findContactId maps it to the aggregate
            // contact id.
            val contactId = ContentUris.parseId(contentProviderResults[0].uri!!)
            // The photo is written only when bytes were read; a URI that opened to a null stream
            // skips it.
            if (contact.photoUri.isNotEmpty() && photoBytes != null) {
                uploadPhoto(contactId, photoBytes)
            }

            // findContactId returns 0 when no name or organization row is found, and then star and
            // ringtone are not set.
            val id = findContactId(contactId)
            if (id != 0) {
                val lookupUri = Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_URI,
                    id.toString()
                )
                val contentValues = ContentValues(2)
                contentValues.put(
                    ContactsContract.Contacts.STARRED,
                    contact.starred
                )
                contentValues.put(
                    ContactsContract.Contacts.CUSTOM_RINGTONE,
                    contact.ringtone
                )
                context.contentResolver.update(lookupUri, contentValues, null, null)

            }

            // The empty index skips the cache; the Boolean result is not used, so a failed re-read
            // still lets this method return true.
            refreshContact("", contactId.toInt())

            return true
        } catch (e: Exception) {
            showError(e)
        }
        return false
    }

    /**
     * Deletes raw contacts from the provider by _ID in batches of batchSize, then removes their
     * local and upload-queue rows in chunks of 500 ids. Example: 120 contacts flush after the 50th
     * and 100th operations, and the last 20 go in the final call. If a provider batch throws,
     * earlier batches stay deleted, the local rows are kept, and false is returned.
     */
    fun deleteContacts(contacts: ArrayList<ContactDataEntity>): Boolean {
        try {

            val ops = ArrayList<ContentProviderOperation>()
            for (contact in contacts) {
                val op = ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(ContactsContract.RawContacts._ID + " = ?", arrayOf(contact.id.toString()))
                    .build()
                ops.add(op)
                // Flushing every batchSize operations bounds each applyBatch; clear() starts the
                // next batch empty.
                if (ops.size % batchSize == 0) {
                    context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
                    ops.clear()
                }
            }

            // Sends the operations left over; when the count was an exact multiple of batchSize,
            // this list is empty.
            context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                ops
            )

            val contactDao = contactDatabase.contactDao()
            val jobDao = contactDatabase.jobDao()

            // Local rows are removed only after every provider batch succeeded, and each 500-id
            // chunk goes to both the contact and the upload-queue tables.
            val ids = contacts.map { it.id }
            ids.chunked(500).forEach {
                @Suppress("UNCHECKED_CAST")
                val chunk = it as List<Int>
                contactDao.deleteContacts(chunk)
                jobDao.deleteUContacts(chunk)
            }

            return true

        } catch (e: Exception) {
            showError(e)
        }
        return false
    }

    /**
     * Writes each entity to the local database and queues it as a pending upload, one at a time
     * with no transaction here, so a failure midway leaves the earlier contacts written.
     */
    fun saveContacts(mData: ArrayList<ContactDataEntity>) {

        val contactDao = contactDatabase.contactDao()
        val jobDao = contactDatabase.jobDao()
        for (contact in mData) {
            contactDao.insertContact(contact)

            jobDao.insertUContact(toUploadEntity(contact, true))

        }
    }

    /**
     * Applies server suggestions to the locally stored contact with the same id and returns the
     * changed entity, or null when uContact.id is null or no such row exists. Nothing is written
     * back here, so the caller must save the result. Job suggestions replace or clear the
     * organization; e-mail and phone suggestions add an entry or remove every entry with the
     * suggested value, each acting on the result of the earlier ones.
     */
    fun applySuggestions(
        suggestionsData: ContactMatch
    ): ContactDataEntity? {

        val contactDao = contactDatabase.contactDao()
        val contact: ContactDataEntity? = suggestionsData.uContact.id?.let { contactDao.getContact(it) }

        val suggestions = suggestionsData.suggestions

        if (suggestions?.jobInfos != null && suggestions.jobInfos?.isNotEmpty() == true) {
            for (attribute in suggestions.jobInfos!!) {
                val reloadPending = UpdatesActivity.reloadPending
                // Job operations are matched without case, and any other operation clears the
                // organization; a missing suggested company or title becomes an empty string.
                if ("Add".equals(attribute.suggestionOperation, ignoreCase = true)) {
                    var title = ""
                    var company = ""

                    if (attribute.companySuggestedValue != null) {
                        company = attribute.companySuggestedValue.toString()
                    }
                    if (attribute.titleSuggestedValue != null) {
                        title = attribute.titleSuggestedValue.toString()
                    }
                    contact?.organization = Organization2(company, title)

                } else {
                    // A remove suggestion on a contact with no organization changes nothing.
                    if (contact?.organization == null) continue

                    contact.organization = null
                }
            }
        }
        if (suggestions?.emails != null && suggestions.emails?.isNotEmpty() == true) {
            for (attribute in suggestions.emails!!) {
                val reloadPending = UpdatesActivity.reloadPending
                // E-mail and phone operations compare "Add" with case, unlike job operations; adds
                // need suggestedValue and suggestedType, or the !! throws.
                if ("Add" == attribute.suggestionOperation) {
                    if (contact != null && contact.emails == null)
                        contact.emails = ArrayList<Email2>()

                    // The type number comes from CleanupUtils.mapAddressType, and the raw
                    // suggested type string is kept as the label.
                    val email = Email2(
                        attribute.suggestedValue!!,
                        CleanupUtils.mapAddressType(attribute.suggestedType!!),
                        attribute.suggestedType!!
                    )
                    contact?.emails?.add(email)
                } else {
                    // Removal builds a new list with every e-mail whose value differs from the
                    // suggested value, so all matching entries go.
                    if (contact == null || contact.emails == null) continue
                    val nList = ArrayList<Email2>()
                    for (email in contact.emails!!) {
                        if (email.value != attribute.suggestedValue) {
                            nList.add(email)
                        }
                    }

                    contact.emails = nList

                }
            }
        }

        if (suggestions?.phones != null && suggestions.phones?.isNotEmpty() == true) {
            for (attribute in suggestions.phones!!) {
                val reloadPending = UpdatesActivity.reloadPending
                if ("Add" == attribute.suggestionOperation) {
                    if (contact != null && contact.phoneNumbers == null)
                        contact.phoneNumbers = ArrayList<PhoneNumber>()
                    val value = attribute.suggestedValue!!
                    // Maps the suggested type name to the provider's phone type; names are matched
                    // with case and unknown ones fall back to TYPE_OTHER. Example: "Work Fax"
                    // gives TYPE_FAX_WORK, while "Fax" or "mobile" give TYPE_OTHER.
                    val type = when (attribute.suggestedType!!) {
                        "Custom" -> ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM
                        "Home" -> ContactsContract.CommonDataKinds.Phone.TYPE_HOME
                        "Mobile" -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                        "Work" -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                        "Work Fax" -> ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK
                        "Home Fax" -> ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME
                        "Pager" -> ContactsContract.CommonDataKinds.Phone.TYPE_PAGER
                        "Other" -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
                        "Callback" -> ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK
                        "Car" -> ContactsContract.CommonDataKinds.Phone.TYPE_CAR
                        "Company Main" -> ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN
                        "ISDN" -> ContactsContract.CommonDataKinds.Phone.TYPE_ISDN
                        "Main" -> ContactsContract.CommonDataKinds.Phone.TYPE_MAIN
                        "Other Fax" -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX
                        "Radio" -> ContactsContract.CommonDataKinds.Phone.TYPE_RADIO
                        "Telex" -> ContactsContract.CommonDataKinds.Phone.TYPE_TELEX
                        "TTY TTD" -> ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD
                        "Work Mobile" -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE
                        "Work Pager" -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER
                        "Assistant" -> ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT
                        "MMS" -> ContactsContract.CommonDataKinds.Phone.TYPE_MMS
                        else -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
                    }
                    // The suggested type string becomes the label of the new number.
                    val phone = PhoneNumber(
                        value,
                        type,
                        attribute.suggestedType!!,
                        attribute.suggestedValue
                    )
                    contact?.phoneNumbers?.add(phone)
                } else {
                    // Removal compares the stored value text exactly, so a number formatted
                    // differently from the suggestion is kept.
                    if (contact == null || contact.phoneNumbers == null) continue
                    val nList = ArrayList<PhoneNumber>()
                    for (phone in contact.phoneNumbers!!) {
                        if (phone.value != attribute.suggestedValue) {
                            nList.add(phone)
                        }
                    }

                    contact.phoneNumbers = nList

                }
            }
        }

        return contact
    }

    /**
     * Runs one provider query and calls onRow once per row, the cursor being closed by use
     * afterwards. Any exception, from the query or from onRow, is caught: queryFailed is set, the
     * trace printed, and a toast shown only when throwOnError is true. Nothing is rethrown, so
     * callers keep whatever rows were handled before a failure. A null cursor or an empty result
     * calls onRow zero times.
     */
    private fun queryContacts(
        uri: Uri,
        projection: Array<String>,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
        throwOnError: Boolean = false,
        onRow: (Cursor) -> Unit,
    ) {
        try {
            context.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        onRow(cursor)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            queryFailed = true
            e.printStackTrace()
            if (throwOnError) {
                showError(e)
            }
        }
    }

    /**
     * Returns the sort key: the company with diacritics stripped when it starts with a Latin
     * letter. Examples: company "Émile Co" gives "Emile Co"; company "1st Bank" with name Ann Lee
     * gives "#Ann Lee"; no company and no name parts give "#". With no company but some name part
     * set, the result is an empty string.
     */
    private fun computeSortName(contact: ContactDataEntity): String {
        val organization = contact.organization
        var sortName = ""

        organization?.company?.let {
            sortName = it.normalizeString()
        }
        if (sortName.isEmpty() && contact.firstName.isEmpty() && contact.middleName.isEmpty() && contact.surname.isEmpty()) {
            sortName = "#" + ("${contact.firstName} ${contact.middleName}".trim() + " " + contact.surname).trim()
        }
        val firstChar = sortName.firstOrNull()

        // Names that do not start with a latin letter are sorted under '#'
        if (firstChar != null && !isLatinLetter(firstChar)) {
            sortName = "#" + ("${contact.firstName} ${contact.middleName}".trim() + " " + contact.surname).trim()
        }
        return sortName
    }

    /**
     * Decomposes to NFD and removes combining marks, so "Ünal" becomes "Unal"; letters with no
     * decomposition stay as they are.
     */
    fun String.normalizeString(): String {
        val n = Normalizer.normalize(this, Normalizer.Form.NFD)
        val p = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        return p.matcher(n).replaceAll("")
    }

    /**
     * getColumnIndex returns -1 for a column that is not in the projection, so the key must be one
     * of the projected columns.
     */
    fun Cursor.getStringValue(key: String): String? {
        return getString(getColumnIndex(key))
    }

    fun Cursor.getIntValue(key: String): Int {
        return getInt(getColumnIndex(key))
    }

    /**
     * Builds the WHERE clause joined with AND: an optional "mimetype = ?", then either the id
     * column or the account filter. Example: mimeType true, no id and accountNames ["a", ""] give
     * "mimetype = ? AND (account_name IN (?) OR account_name IS NULL)"; accountNames ["a", "b"]
     * give "mimetype = ? AND account_name IN (?,?)". Parts and placeholders must stay in the order
     * buildSelectionArgs fills them.
     */
    private fun buildSelection(
        mimeType: Boolean = false,
        hasRawId: Boolean = false,
        useRawIdColumn: Boolean = true
    ): String {

        val parts = ArrayList<String>()
        if (mimeType) {
            parts.add("mimetype = ?")
        }

        if (hasRawId) {
            val idColumn =
                if (useRawIdColumn) {
                    ContactsContract.Data.RAW_CONTACT_ID
                } else {
                    ContactsContract.Data.CONTACT_ID
                }
            parts.add("$idColumn = ?")
        } else {
            val accountFilter = StringBuilder()
            // A blank account name also matches contacts without an account
            val includeEmpty = accountNames.contains("") || accountNames.isEmpty()
            if (includeEmpty) {
                accountFilter.append("(")
            }
            // Empty names are left out of both the IN list and buildSelectionArgs, so placeholder
            // and argument counts match; with no names left, the text is "IN ()".
            val namedAccounts = accountNames.filter { it.isNotEmpty() }
            accountFilter.append(
                ACCOUNT_NAME + " IN (" + "?,".repeat(namedAccounts.size)
                    .trimEnd(',') + ")"
            )
            if (includeEmpty) {
                accountFilter.append(" OR $ACCOUNT_NAME IS NULL)")
            }
            parts.add(accountFilter.toString())
        }

        return TextUtils.join(" AND ", parts)
    }

    /**
     * Builds the arguments in the order buildSelection places placeholders: the mimetype first
     * when given, then either the raw contact id or every non-empty account name. Example: the
     * Organization type with no id and accountNames ["a", ""] give [type, "a"].
     */
    private fun buildSelectionArgs(mimeType: String? = null, optionalRawContactId: Int? = null): Array<String> {
        val args = ArrayList<String>()
        if (mimeType != null) {
            args.add(mimeType)
        }
        if (optionalRawContactId != null) {
            args.add(optionalRawContactId.toString())
        } else {
            args.addAll(accountNames.filter { it.isNotEmpty() })
        }
        return args.toTypedArray()
    }

    /**
     * Column names are literal strings: data2 to data6 are the StructuredName given, family,
     * prefix, middle and suffix columns, and photo_thumb_uri is the thumbnail column read by
     * loadAllContacts and refreshContact.
     */
    private fun getContactProjection(): Array<String> {
        return arrayOf(
            "mimetype", "contact_id", "raw_contact_id", "data4", "data2", "data5", "data3", "data6",
            "photo_uri", "photo_thumb_uri", "starred", "custom_ringtone", "account_name", "account_type"
        )
    }

    /**
     * Maps a raw contact id to its aggregate contact id by reading the first name or organization
     * row of that raw contact, returning 0 when there is none. Unlike queryContacts, a failing
     * query here is not caught.
     */
    fun findContactId(rawContactId: Long): Int {
        val dataUri = ContactsContract.Data.CONTENT_URI
        val projection = getContactProjection()
        val selection =
            "(${ContactsContract.Data.MIMETYPE} = ? OR ${ContactsContract.Data.MIMETYPE} = ?) AND ${ContactsContract.Data.RAW_CONTACT_ID} = ?"
        val selectionArgs = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            rawContactId.toString()
        )

        context.contentResolver.query(dataUri, projection, selection, selectionArgs, null)?.use { cursor2 ->
            if (cursor2.moveToFirst()) {
                return cursor2.getIntValue(ContactsContract.Data.CONTACT_ID)
            }
        }
        return 0

    }

    /**
     * Turns an entity into an upload-queue row. With pending true, cid and is_uploaded are both
     * "0" and the upload table is not read; with pending false, the stored row for this id
     * supplies them, giving cid "" and is_uploaded "0" when there is none, and the entity's id
     * must not be null. Phones and e-mails both become Phones pairs of value and label; a present
     * organization becomes the jobs entry.
     */
    fun toUploadEntity(contactDataEntity: ContactDataEntity, pending: Boolean): UContactDataEntity {

        var isUploaded = "0"
        var cid = "0"
        if (!pending) {
            val uploadedContact = contactDatabase.jobDao().getUContactById(contactDataEntity.id!!.toLong())
            cid = uploadedContact?.cid ?: ""
            isUploaded = uploadedContact?.is_uploaded ?: "0"
        }

        val fName = contactDataEntity.firstName
        val sName = contactDataEntity.surname
        val mName = contactDataEntity.middleName

        val nickName = contactDataEntity.nickname

        val orgId = contactDataEntity.organization

        val emailsSize = contactDataEntity.emails.size

        val emails: Email2? =
            if (emailsSize > 0) {
                contactDataEntity.emails[0]
            } else {
                null
            }

        val phones: ArrayList<Phones> = ArrayList()
        for (item in contactDataEntity.phoneNumbers) {
            phones.add(Phones(item.value, item.label))
        }

        val emailsList: ArrayList<Phones> = ArrayList()
        for (item in contactDataEntity.emails) {
            emailsList.add(Phones(item.value, item.label))
        }

        val job: Job? =
            if (contactDataEntity.organization != null) {
                val name: String = contactDataEntity.organization!!.company
                val title: String = contactDataEntity.organization!!.jobPosition
                Job(true, name, title)
            } else {
                null
            }
        // Arguments are positional, so their order must follow the UContactDataEntity constructor.
        val uploadEntity = UContactDataEntity(
            contactDataEntity.id,
            contactDataEntity.contactId.toString(),
            cid,
            0,
            0,
            fName,
            mName,
            sName,
            "",
            nickName,
            0,
            "",
            0,
            phones,
            emailsList,
            null,
            true,
            true,
            contactDataEntity.contactId.toString(),
            isUploaded
        )
        if (contactDataEntity.organization != null) {
            val name: String = contactDataEntity.organization!!.company
            val title: String = contactDataEntity.organization!!.jobPosition
            uploadEntity.jobs = Job(true, name, title)
        }

        return uploadEntity
    }

    /**
     * Writes the photo bytes to the display photo of the given raw contact through a read-write
     * asset file descriptor from the provider; errors while opening or writing propagate to the
     * caller, and a null descriptor throws at the !!.
     */
    @Throws(IOException::class)
    fun uploadPhoto(rawContactId: Long, photoData: ByteArray) {
        val rawContactUri: Uri = ContentUris.withAppendedId(
            ContactsContract.RawContacts.CONTENT_URI,
            rawContactId
        )
        val photoUri: Uri = Uri.withAppendedPath(
            rawContactUri,
            ContactsContract.RawContacts.DisplayPhoto.CONTENT_DIRECTORY
        )
        val photoFd: AssetFileDescriptor? = context.contentResolver
            .openAssetFileDescriptor(photoUri, "rw")
        val photoOS = photoFd!!.createOutputStream()
        photoOS.write(photoData)
        photoOS.close()
        photoFd.close()
    }

    /**
     * Joins prefix, given and middle name, surname and a ", suffix" part, trimming the ends.
     * Example: Dr, Ann, no middle name, Lee and Jr give "Dr Ann Lee, Jr". With no name parts the
     * organization is used: Acme and CEO give "Acme, CEO", Acme alone gives "Acme" once the
     * trailing comma is trimmed, and CEO alone gives "CEO". Without an organization the first
     * e-mail is used, else an empty string.
     */
    private fun getDisplayName(contactEntity: ContactDataEntity): String {

        var dispName = contactEntity.firstName + " " + contactEntity.middleName
        dispName = dispName.trim()

        val dispSuffix = if (contactEntity.suffix.isEmpty()) "" else ", " + contactEntity.suffix
        dispName = "${contactEntity.prefix} $dispName ${contactEntity.surname}$dispSuffix"
        dispName = dispName.trim()
        // Without a name the organization, then the first e-mail address is shown
        if (dispName.isEmpty()) {
            dispName = if (contactEntity.organization != null && contactEntity.organization?.isNotEmpty() == true) {
                val company = contactEntity.organization!!.company
                val companyPart = if (company != null && company.isEmpty()) "" else "$company, "
                val jobPosition = contactEntity.organization!!.jobPosition ?: ""
                (companyPart + jobPosition).trim().trimEnd(',')
            } else {
                contactEntity.emails.firstOrNull()?.value?.trim() ?: ""
            }
        }
        return dispName
    }

    /**
     * Shows the formatted message, which embeds e.toString(), as a toast on the main thread:
     * directly when already there, otherwise posted to the main looper. Exceptions from showing or
     * posting are dropped; reading and formatting the resource string happen outside that try.
     */
    fun showError(e: Exception, duration: Int = Toast.LENGTH_LONG) {

        val userMessage = context.resources.getString(R.string.internal_error_occurred_try_again)
        val message = String.format(userMessage, e.toString())
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showToast(context, message, duration)
            } else {
                Handler(Looper.getMainLooper()).post { showToast(context, message, duration) }
            }

        } catch (ignored: Exception) {
        }
    }

    /**
     * With an Activity context the toast is skipped once the activity is finishing or destroyed;
     * any other context always shows it.
     */
    fun showToast(context: Context?, message: String, duration: Int) {
        if (context is Activity) {
            if (!context.isFinishing && !context.isDestroyed) {
                Toast.makeText(
                    context,
                    message,
                    duration
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                message,
                duration
            ).show()
        }
    }

    /**
     * Only ASCII letters count, so computeSortName's diacritic stripping decides whether a company
     * such as "Émile" sorts under E or under '#'.
     */
    fun isLatinLetter(c: Char): Boolean =
        ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z')

    /**
     * Raw column names used in place of the RawContacts constants in insert values and selections.
     */
    companion object {
        private const val ACCOUNT_NAME = "account_name"
        private const val ACCOUNT_TYPE = "account_type"
    }
}

/**
 * Cursor and text helpers reachable from the row collectors and mappers in this package.
 */
fun ContactSyncManager.getString(cursor: Cursor, key: String): String? = cursor.getStringValue(key)

/**
 * Cursor.getIntValue is a member extension of the class, callable only with a manager in scope;
 * this wrapper exposes it with the manager as explicit receiver.
 */
fun ContactSyncManager.getIntValue(cursor: Cursor, key: String): Int = cursor.getIntValue(key)

/**
 * Exposes the member String.normalizeString the same way, with the manager as receiver.
 */
fun ContactSyncManager.normalizeString(text: String): String = text.normalizeString()
