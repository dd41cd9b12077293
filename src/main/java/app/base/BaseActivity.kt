package app.base

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.callback.ApiRequestManager
import app.contacts.sync.ContactSyncManager
import app.network.di.ViewModelFactory
import app.setup.CleverTapHelper
import app.util.isNetworkAvailable
import app.viewmodel.NabUploadViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.parameter.AddressType
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address
import ezvcard.property.Anniversary
import ezvcard.property.Birthday
import ezvcard.property.Impp
import ezvcard.property.Organization
import ezvcard.property.StructuredName
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Base of every screen. AppComponent's injectors fill the four injected fields before
 * super.onCreate; the rest are the helpers the screens, their listeners and fragments share:
 * snackbars and toasts, analytics events, fragment swaps, the backup files, the rate and relogin
 * dialogs and the periodic server polling.
 */
open class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var contactsHelper: ContactSyncManager

    @Inject
    lateinit var contactDatabase: ContactDatabase

    @Inject
    lateinit var eSCRepository: ApiRequestManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** The suggestions poll HomeActivity schedules; cancelUpdatesPolling stops it. */
    var updatesAPIHandle: ScheduledFuture<*>? = null

    /** The email-scan operations poll started by startPeriodicUpdates. */
    var emailOperationsHandle: ScheduledFuture<*>? = null

    private var emailOperationsExecutor: ScheduledExecutorService? = null

    val escRepository: ApiRequestManager
        get() = eSCRepository

    val apiManager: ApiRequestManager
        get() = eSCRepository

    @JvmName("escRepositoryOf")
    fun getESCRepository(): ApiRequestManager = eSCRepository

    /** The view model the polling tasks report to, shared by this screen's fragments. */
    fun getSessionViewModel(): NabUploadViewModel =
        ViewModelProvider(this, viewModelFactory).get(NabUploadViewModel::class.java)

    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable

    fun showSnackbar(rootView: View, message: String) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * duration is the action's text: with both it and action given, the snackbar stays until the
     * action is tapped.
     */
    fun showSnackbar(coordinator: View, message: String, duration: String?, action: View.OnClickListener?) {
        if (duration != null && action != null) {
            Snackbar.make(coordinator, message, Snackbar.LENGTH_INDEFINITE).setAction(duration, action).show()
        } else {
            Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show()
        }
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun logEvent(eventName: String) {
        CleverTapHelper.getInstance(applicationContext).getInstance().pushEvent(eventName)
    }

    fun logEventWithParams(eventName: String, params: Map<out String?, Any?>) {
        val eventActions = HashMap<String, Any?>()
        for ((key, value) in params) eventActions[key.toString()] = value
        CleverTapHelper.getInstance(applicationContext).getInstance().pushEvent(eventName, eventActions)
    }

    fun logEventWithType(eventName: String, type: String) {
        logEventWithParams(eventName, hashMapOf("type" to type))
    }

    fun replaceFragment(containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    /** Backups live under the app's external files: JSON for the backup details, VCF for restore. */
    fun getBackupFile(time: String): File =
        File(getExternalFilesDir(null), "Cleanup/JSON/Backup_$time.json").also { it.parentFile?.mkdirs() }

    fun getVcfFile(time: String): File =
        File(getExternalFilesDir(null), "Cleanup/VCF/Backup_$time.vcf").also { it.parentFile?.mkdirs() }

    /** The whole list as one Gson array, the form BackupDetailsLoader reads back. */
    fun writeDataToJsonFile(contacts: List<ContactDataEntity>, file: File) {
        file.writeText(Gson().toJson(contacts))
    }

    /** One vCard 3.0 card a contact, the form BackupRestoreContinuation imports. */
    fun writeDataToVCFFile(contacts: List<ContactDataEntity>, file: File) {
        val cards = ArrayList<VCard>()
        for (contact in contacts) {
            val card = VCard()
            card.structuredName = StructuredName().apply {
                family = contact.surname
                given = contact.firstName
                if (contact.middleName.isNotEmpty()) additionalNames.add(contact.middleName)
                if (contact.prefix.isNotEmpty()) prefixes.add(contact.prefix)
                if (contact.suffix.isNotEmpty()) suffixes.add(contact.suffix)
            }
            card.setFormattedName(listOf(contact.prefix, contact.firstName, contact.middleName,
                contact.surname, contact.suffix).filter { it.isNotEmpty() }.joinToString(" "))
            if (contact.nickname.isNotEmpty()) card.setNickname(contact.nickname)
            for (phone in contact.phoneNumbers) {
                card.addTelephoneNumber(phone.value, *when (phone.type) {
                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> arrayOf(TelephoneType.HOME)
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> arrayOf(TelephoneType.CELL)
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> arrayOf(TelephoneType.WORK)
                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> arrayOf(TelephoneType.FAX, TelephoneType.WORK)
                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> arrayOf(TelephoneType.FAX, TelephoneType.HOME)
                    ContactsContract.CommonDataKinds.Phone.TYPE_PAGER -> arrayOf(TelephoneType.PAGER)
                    else -> arrayOf<TelephoneType>()
                })
            }
            for (email in contact.emails) {
                card.addEmail(email.value, *when (email.type) {
                    ContactsContract.CommonDataKinds.Email.TYPE_HOME -> arrayOf(EmailType.HOME)
                    ContactsContract.CommonDataKinds.Email.TYPE_WORK -> arrayOf(EmailType.WORK)
                    else -> arrayOf<EmailType>()
                })
            }
            for (address in contact.addresses) {
                card.addAddress(Address().apply {
                    streetAddress = address.value
                    when (address.type) {
                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME -> types.add(AddressType.HOME)
                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK -> types.add(AddressType.WORK)
                    }
                })
            }
            contact.organization?.let { org ->
                if (org.company.isNotEmpty()) card.organization = Organization().apply { values.add(org.company) }
                if (org.jobPosition.isNotEmpty()) card.addTitle(org.jobPosition)
            }
            for (event in contact.events) {
                when (event.type) {
                    ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY -> card.birthday = Birthday(event.value)
                    ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY -> card.anniversary = Anniversary(event.value)
                }
            }
            if (contact.notes.isNotEmpty()) card.addNote(contact.notes)
            for (website in contact.websites) card.addUrl(website)
            for (im in contact.IMs) {
                card.addImpp(when (im.type) {
                    ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM -> Impp.aim(im.value)
                    ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN -> Impp.msn(im.value)
                    ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO -> Impp.yahoo(im.value)
                    ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE -> Impp.skype(im.value)
                    ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ -> Impp.icq(im.value)
                    ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER -> Impp.xmpp(im.value)
                    else -> Impp("x-" + im.label.ifEmpty { "im" }.lowercase().replace(" ", ""), im.value)
                })
            }
            cards.add(card)
        }
        file.outputStream().use { Ezvcard.write(cards).version(VCardVersion.V3_0).go(it) }
    }

    /**
     * Arms the rate dialog HomeActivity shows: the first call after a clean-up stamps
     * rate_visible_end_time, so the next Home start asks, until the user answers (show_rate_dialog).
     */
    fun showRateDialogIfNeeded() {
        val prefs = getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        if (prefs.getBoolean("show_rate_dialog", true) && prefs.getLong("rate_visible_end_time", 0) == 0L) {
            prefs.edit().putLong("rate_visible_end_time", System.currentTimeMillis()).apply()
        }
    }

    fun rateApp() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (ex: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /** The server refused the stored token (401): the user must sign in again. */
    fun showReloginDialog() {
        AlertDialog.Builder(this)
            .setTitle("Session expired")
            .setMessage("Please sign in again.")
            .setPositiveButton(R.string.ok, LogoutClickListener(this))
            .setCancelable(false)
            .show()
    }

    /**
     * Sends the address book in the batches the view model reads: to the NAB host (requests) until
     * none is left (nab_upload_completed), and to the signed-in user's contacts (contactList)
     * until none is left (first_time_ucontact_uploaded).
     */
    fun observeUploads(viewModel: NabUploadViewModel) {
        val prefs = getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        viewModel.requestsData.observe(this) { batch ->
            if (batch.isEmpty()) prefs.edit().putBoolean("nab_upload_completed", true).apply()
            else viewModel.uploadNab(batch)
        }
        viewModel.contactListData.observe(this) { batch ->
            if (batch.isNullOrEmpty()) prefs.edit().putBoolean("first_time_ucontact_uploaded", true).apply()
            else viewModel.addContacts(batch)
        }
    }

    /** Polls the email-scan operations (EmailOperationTask): first after 1 min, then every 5 min. */
    fun startPeriodicUpdates() {
        val handle = emailOperationsHandle
        if (handle == null || handle.isCancelled) {
            val executor = emailOperationsExecutor
                ?: Executors.newScheduledThreadPool(1).also { emailOperationsExecutor = it }
            emailOperationsHandle = executor
                .scheduleAtFixedRate(EmailOperationTask(this), 60000L, 300000L, TimeUnit.MILLISECONDS)
        }
    }

    fun cancelUpdatesPolling() {
        updatesAPIHandle?.cancel(true)
        emailOperationsHandle?.cancel(true)
    }

    override fun onDestroy() {
        emailOperationsExecutor?.shutdownNow()
        emailOperationsExecutor = null
        super.onDestroy()
    }

    /** Drops what the signed-in account brought: captured signatures and connected accounts. */
    fun clearAccountData() {
        GlobalScope.launch(Dispatchers.IO) {
            contactsHelper.clearSignatures()
            contactsHelper.saveAccounts(null)
        }
    }

    fun resetSession() {
        cancelUpdatesPolling()
    }

    /** Called once the sign-in flag and token are removed. */
    fun onSignedOut() {
        clearAccountData()
        resetSession()
    }

    fun signOut() {
        onSignedOut()
    }
}
