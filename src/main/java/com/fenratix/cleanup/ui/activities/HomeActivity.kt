/*
 * Drives the home dashboard. It binds the layout and observes the home view model's contact,
 * missing-information, signature, suggestion and sorted-contact streams, writing their counts into
 * the cards. onCreate also picks which promoted app the promotion card shows, rotating it weekly
 * through preferences. It starts a one-thread scheduled executor running SuggestionsTask, wires
 * the session view model for signed-in users, and may show a rate dialog. State is shared mainly
 * through the cleanup_preferences file, read and written under the same keys across methods, plus
 * contactCount, which the signature observer sets and onClick forwards; onDestroy detaches
 * observers and shuts the executor down.
 */
package com.fenratix.cleanup.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.base.SuggestionsTask
import app.databinding.HomeBinding
import app.duplicates.ContactMatch
import app.network.di.ViewModelFactory
import app.prefs.TokenType
import app.ui.listeners.SettingsClickListener
import app.viewmodel.HomeViewModel
import b.d.a.a.g0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.Token
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import com.google.gson.Gson
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DownloadDialogListener
import unnamed.RateDialogListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * logEvent, showSnackbar, getSessionViewModel, startPeriodicUpdates, cancelUpdatesPolling,
 * updatesAPIHandle and viewModelFactory are used here without being declared in this class.
 */
class HomeActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun openPlayStore(activity: HomeActivity, packageName: String, buttonText: String) {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    /**
     * Assigned in onCreate before any observer is registered, so every observer and onClick can
     * read it without an initialization check.
     */
    private lateinit var activityHomeBinding: HomeBinding

    /**
     * Set only by signatureObserver, which resets it to 0 and fills it only when signed in;
     * onClick sends it as totalContacts or escCount, so those screens get 0 until a signed-in
     * signature list arrives.
     */
    private var contactCount = 0

    /**
     * Held so onDestroy can shut the polling thread down; it stays null when onCreate found an
     * active handle and scheduled nothing.
     */
    private var suggestionsExecutor: ScheduledExecutorService? = null

    @Inject
    lateinit var viewModelFactory9: ViewModelFactory

    /**
     * Lazy, so the factory is read on first access; that happens after AndroidInjection.inject in
     * onCreate, which must stay first.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(HomeViewModel::class.java)
    }

    /**
     * Ignores every value; registering it only keeps loadingData observed while this screen is
     * started.
     */
    class BooleanObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {}
    }

    /**
     * One class serves two cards: index 0 fills the total-contacts text and index 1 the
     * missing-information text; any other index writes nothing.
     */
    class CountObserver(private val index: Int, private val activity: HomeActivity) :
        Observer<List<ContactDataEntity>> {
        override fun onChanged(value: List<ContactDataEntity>) {
            when (index) {
                // Produces the count, a space, then the resource string; 42 contacts gives "42 "
                // followed by the total-contacts text.
                0 -> activity.activityHomeBinding.tvSubContact.text = "" +
                        value?.size + " " + activity.resources.getString(R.string.total_contacts_in_your_address_book)
                1 -> activity.activityHomeBinding.tvSubMissing.text = "" +
                        value?.size + " " +
                        activity.resources.getString(R.string.contacts_have_missing_information)
            }
        }
    }

    private val updatesObserver = object : Observer<List<ContactMatch>> {
        override fun onChanged(values: List<ContactMatch>) {
            // Stays 0 unless the signed-in flag is set, so signed-out users always see 0
            // regardless of the list size.
            var count = 0
            if (applicationContext!!.getSharedPreferences(
                    "cleanup_preferences",
                    Context.MODE_PRIVATE
                ).getBoolean("key_signedin_sso", false)
            ) {
                values?.let { list -> count = list.size }
            }
            activityHomeBinding.tvSubUpdates.text =
                "" + count + " " + resources.getString(R.string.zero_new_contacts_available)
        }
    }

    private val signatureObserver = object : Observer<List<SignatureDataEntity>> {
        override fun onChanged(signaturesData: List<SignatureDataEntity>) {
            // Reset on every emission so a sign-out between emissions cannot leave an earlier list
            // size in contactCount.
            contactCount = 0
            var count = 0
            val settings = applicationContext!!.getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            )
            if (settings.getBoolean("key_signedin_sso", false)) {
                signaturesData?.let { list -> contactCount = list.size }
                signaturesData?.let { list -> count = list.size }
            }
            activityHomeBinding.tvSubSignature.text =
                "" + count + " " + resources.getString(R.string.zero_new_contacts_available)
        }
    }

    private var missingCountObserver: Observer<List<ContactDataEntity>> =
        CountObserver(1, this)

    private var contactsCountObserver: Observer<List<ContactDataEntity>> =
        CountObserver(0, this)

    private var booleanObserver: Observer<Boolean> =
        BooleanObserver()

    /**
     * Each sorted-contacts emission reloads the paged contacts, and a non-empty list also records
     * its size and clears the two upload flags.
     */
    private val uploadObserver: Observer<ArrayList<ContactDataEntity>> =
        object : Observer<ArrayList<ContactDataEntity>> {
            override fun onChanged(contacts: ArrayList<ContactDataEntity>) {

                // Runs in the view model's scope, so the reload is not cancelled with this
                // activity's lifecycle.
                viewModel.viewModelScope.launch {
                    viewModel.getContactsPaged()
                }
                if (!contacts.isNullOrEmpty()) {
                    // edit(commit = false) applies asynchronously, so these three writes are not
                    // guaranteed to be on disk when onChanged returns.
                    applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).edit(commit = false) {
                        putInt(
                            "total_contacts",
                            contacts.size
                        )
                    }

                    applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).edit(commit = false) {
                        putBoolean(
                            "nab_upload_completed",
                            false
                        )
                    }
                    // Clearing this flag lets the session token observer in onCreate call
                    // uploadUContacts again on its next emission.
                    applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).edit(commit = false) {
                        putBoolean(
                            "first_time_ucontact_uploaded",
                            false
                        )
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate and any viewModel access, since the lazy viewModel reads the
        // injected factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        activityHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Gives the layout a reference to this activity, which lets layout click bindings reach
        // onClick.
        activityHomeBinding.activity = this

        setSupportActionBar(activityHomeBinding.mToolBar.toolbar)
        activityHomeBinding.mToolBar.title.visibility = View.VISIBLE
        activityHomeBinding.mToolBar.title.text = resources.getString(R.string.app_name)
        activityHomeBinding.mToolBar.back.visibility = View.GONE
        activityHomeBinding.mToolBar.logo.visibility = View.VISIBLE

        activityHomeBinding.mToolBar.settings.visibility = View.VISIBLE
        activityHomeBinding.mToolBar.settings.setOnClickListener(SettingsClickListener(activity = this))

        // All six observers are bound to this lifecycle and are removed again in
        // unregisterObservers.
        viewModel.contactsData.observe(this, contactsCountObserver)
        viewModel.duplicatesData.observe(this, missingCountObserver)
        viewModel.loadingData.observe(this, booleanObserver)

        viewModel.signaturesData.observe(this, signatureObserver)

        viewModel.suggestionsData.observe(this, updatesObserver)

        viewModel.sortedContactsData.observe(this, uploadObserver)

        // The promotion card is shown only when neither promoted app is installed
        var promotedAppInstalled = try {
            packageManager.getPackageInfo("com.example.partnerapp", 0)
            true
        } catch (ex: PackageManager.NameNotFoundException) {
            false
        }
        if (!promotedAppInstalled) {
            promotedAppInstalled = try {
                packageManager.getPackageInfo("com.example.businessapp", 0)
                true
            } catch (ex: PackageManager.NameNotFoundException) {
                false
            }
        }

        if (!promotedAppInstalled) {
            activityHomeBinding.playStoreOuter.visibility = View.VISIBLE

            // A stored end time of 0 means the rotation was never started: the card is shown but
            // its title, text and icon stay as the layout defines them.
            if (getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getLong(
                    "user_app_end_time",
                    0
                ) > 0
            ) {
                val saveTime = System.currentTimeMillis()
                val prefEndTime = getSharedPreferences(
                    "cleanup_preferences",
                    Context.MODE_PRIVATE
                ).getLong("user_app_end_time", 0)

                // Once the stored end time has passed, a new end one week from now is saved and
                // the visible app flips; a stored 1 becomes 2 and a 2 becomes 1.
                if (saveTime > prefEndTime) {

                    val addWeekMillis = System.currentTimeMillis() + DateUtils.WEEK_IN_MILLIS

                    getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit(commit = false) {
                        putLong("user_app_end_time", addWeekMillis)
                    }

                    // A missing key counts as 1, so the first rotation always switches to 2.
                    val firstAppVisible = getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).getInt(
                        "user_visible_app", 1
                    ) == 1

                    var appType = 1

                    if (firstAppVisible) {
                        appType = 2
                    }

                    getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).edit(commit = false) {
                        putInt(
                            "user_visible_app",
                            appType
                        )
                    }
                }

                // Read back from preferences rather than from appType, so the apply above is
                // relied on to update the in-memory value this read sees.
                if (getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).getInt("user_visible_app", 1) == 1
                ) {
                    activityHomeBinding.tvPlayStoreTitle.text =
                        resources.getString(R.string.scan_card)
                    activityHomeBinding.tvPlayStoreDesc.text =
                        resources.getString(R.string.sbc_desc)
                    activityHomeBinding.playStoreIcon.setImageResource(R.drawable.scan_biz_cards_premium_app)
                } else {
                    activityHomeBinding.tvPlayStoreTitle.text =
                        resources.getString(R.string.circle_back)
                    activityHomeBinding.tvPlayStoreDesc.text =
                        resources.getString(R.string.cb_desc)
                    activityHomeBinding.playStoreIcon.setImageResource(R.drawable.cb_icon)
                }
            }
        } else {
            activityHomeBinding.playStoreOuter.visibility = View.GONE
        }

        startPeriodicUpdates()

        // The polls report to the session view model: new suggestions refresh the counts. Signed
        // in, the session is resumed, then what is not uploaded yet goes up.
        val session = getSessionViewModel()
        session.suggestionsData.observe(this) { viewModel.viewModelScope.launch { viewModel.getContactsPaged() } }
        if (getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getBoolean("key_signedin_sso", false)) {
            observeUploads(session)
            // Each token emission uploads only while first_time_ucontact_uploaded is false;
            // uploadObserver resets it to false whenever a non-empty sorted list arrives.
            session.token.observe(this) {
                if (!getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                        .getBoolean("first_time_ucontact_uploaded", false)) session.uploadUContacts()
            }
            session.resumeSession()
        }

        // Only schedules when no handle exists or the existing one was cancelled, so a live handle
        // is not replaced by a second executor.
        val suggestionsHandle: ScheduledFuture<*>? = updatesAPIHandle

        if (suggestionsHandle == null || suggestionsHandle.isCancelled) {
            val executor: ScheduledExecutorService =
                Executors.newScheduledThreadPool(1)
            // One thread, first run after 60000 ms (one minute), then every 300000 ms (five
            // minutes) from the scheduled start times.
            val future: ScheduledFuture<*> = executor.scheduleAtFixedRate(
                SuggestionsTask(this@HomeActivity),
                60000L,
                300000L,
                TimeUnit.MILLISECONDS
            )
            updatesAPIHandle = future
            suggestionsExecutor = executor
        }

        // Opens the contact whose id came with the launch intent by appending it to the Contacts
        // content URI.
        if (intent.hasExtra("contact_id")) {
            val contactUri = ContactsContract.Contacts.CONTENT_URI
            val contactIntent = Intent(Intent.ACTION_VIEW)
            contactIntent.data = Uri.withAppendedPath(contactUri, intent.getStringExtra("contact_id"))
            startActivity(contactIntent)
            // Removing the extra means a later check of this same intent no longer finds it and
            // does not reopen the contact.
            intent.removeExtra("contact_id")
        }

        // The dialog needs all three: the show flag still true (its default), an end time that was
        // set (above 0), and that time already passed.
        if (getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            ).getBoolean("show_rate_dialog", true) && getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            ).getLong("rate_visible_end_time", 0) > 0 && getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            ).getLong(
                "rate_visible_end_time",
                0
            ) < System.currentTimeMillis()) {

            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(R.string.enjoying_app)
            alertDialogBuilder.setMessage(R.string.rate_us_msg)

            alertDialogBuilder.setPositiveButton(
                getString(R.string.rate),
                RateDialogListener(0, this)
            )

            alertDialogBuilder.setNegativeButton(
                getString(R.string.no_thanks),
                RateDialogListener(1, this)
            )

            // Not cancelable, so the dialog closes only through one of its two RateDialogListener
            // buttons.
            alertDialogBuilder.setCancelable(false)

            alertDialogBuilder.show()
        }
    }

    /** Drops this screen's observers from the view model's data. */
    private fun unregisterObservers() {
        viewModel.contactsData.removeObserver(contactsCountObserver)
        viewModel.duplicatesData.removeObserver(missingCountObserver)
        viewModel.loadingData.removeObserver(booleanObserver)
        viewModel.signaturesData.removeObserver(signatureObserver)
        viewModel.suggestionsData.removeObserver(updatesObserver)
        viewModel.sortedContactsData.removeObserver(uploadObserver)
    }

    /**
     * Observers are detached and polling stopped before the executor is shut down and dropped.
     */
    override fun onDestroy() {
        super.onDestroy()

        unregisterObservers()

        cancelUpdatesPolling()

        // shutdownNow also interrupts a SuggestionsTask that is running at that moment.
        suggestionsExecutor?.shutdownNow()
        suggestionsExecutor = null
    }


    override fun onResume() {
        super.onResume()

        // Rewritten on every resume, so any sort choice saved under these keys elsewhere is reset
        // here each time this screen returns.
        applicationContext!!.getSharedPreferences(
            "cleanup_preferences",
            Context.MODE_PRIVATE
        ).edit(commit = false) {
            putInt(
                "sort_contacts",
                123
            )
        }

        applicationContext!!.getSharedPreferences(
            "cleanup_preferences",
            Context.MODE_PRIVATE
        ).edit(commit = false) {
            putInt(
                "sort_contacts_duplicate",
                126
            )
        }

        // Kept equal to the value just stored under sort_contacts.
        ContactDataEntity.sorting = 123

        g0.a(
            this,
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        ) {
            // This callback reloads the paged contacts, which feeds the count observers again.
            viewModel.viewModelScope.launch {
                viewModel.getContactsPaged()
            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.re_analyze_outer -> {
                logEvent(eventName = "analyze pressed")
                startActivity(Intent(this, AnalysisActivity::class.java))
            }
            R.id.contacts_outer -> {
                logEvent(eventName = "contacts pressed")
                // Passes the current list through a static field; if contactsData has no value
                // yet, the field keeps whatever it held before.
                viewModel.contactsData.value?.let { list -> ContactListActivity.contacts = list }
                startActivity(Intent(this, ContactListActivity::class.java))
            }
            R.id.missing_information_outer -> {
                logEvent(eventName = "missing information pressed")
                viewModel.duplicatesData.value?.let { list -> MissingInformationActivity.dataSet = list }
                startActivity(Intent(this, MissingInformationActivity::class.java))
            }
            R.id.backup_outer -> {
                logEvent(eventName = "backup pressed")
                startActivity(Intent(this, BackupActivity::class.java))
            }
            R.id.signature_outer -> {
                logEvent(eventName = "sigcapture pressed")

                // Connected means an active cellular, Wi-Fi or ethernet network
                val context = applicationContext
                val isConnected = if (context == null) {
                    false
                } else {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From API 29 the active network's capabilities are checked for a transport;
                    // older versions fall back to activeNetworkInfo.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        manager.activeNetworkInfo?.isConnected == true
                    }
                }

                if (isConnected) {

                    // Cleared before any screen is chosen, whether the signature screen or sign-in
                    // is launched next.
                    EmailSignatureActivity.finishRequested = false

                    val settings = applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    )
                    if (settings.getBoolean("key_signedin_sso", false)) {
                        val tokenJson = applicationContext!!.getSharedPreferences(
                            "cleanup_preferences",
                            Context.MODE_PRIVATE
                        ).getString("key_acc_token", null)
                        // The token is stored as JSON; Gson returns null for a null string, so a
                        // missing key leads to sign-in like a missing token.
                        val accessToken: Token? = Gson().fromJson(tokenJson, TokenType().type)
                        if (accessToken != null) {
                            startActivity(
                                Intent(
                                    this,
                                    EmailSignatureActivity::class.java
                                ).putExtra("totalContacts", contactCount)
                            )
                        } else {
                            startActivity(Intent(this, SignInInitialActivity::class.java))
                        }
                    } else {
                        startActivity(Intent(this, SignInInitialActivity::class.java))
                    }
                } else {
                    showSnackbar(
                        coordinator = activityHomeBinding.coordinator,
                        message = resources.getString(R.string.no_internet),
                        duration = null, action = null
                    )
                }
            }
            R.id.updates_outer -> {
                logEvent(eventName = "updates pressed")

                // Connected means an active cellular, Wi-Fi or ethernet network
                val context = applicationContext
                val isConnected = if (context == null) {
                    false
                } else {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        manager.activeNetworkInfo?.isConnected == true
                    }
                }

                if (isConnected) {
                    val settings = applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    )
                    if (settings.getBoolean("key_signedin_sso", false)) {
                        val tokenJson = applicationContext!!.getSharedPreferences(
                            "cleanup_preferences",
                            Context.MODE_PRIVATE
                        ).getString("key_acc_token", null)
                        val accessToken: Token? = Gson().fromJson(tokenJson, TokenType().type)
                        if (accessToken != null) {
                            // Signed-in users with a token see the help screen first until
                            // key_updates_help_seen is set, then go straight to UpdatesActivity.
                            if (applicationContext!!.getSharedPreferences(
                                    "cleanup_preferences",
                                    Context.MODE_PRIVATE
                                )
                                    .getBoolean("key_updates_help_seen", false)
                            ) {
                                startActivity(
                                    Intent(this, UpdatesActivity::class.java).putExtra(
                                        "escCount",
                                        contactCount
                                    )
                                )
                            } else {
                                startActivity(Intent(this, UpdatesEducationActivity::class.java))
                            }
                        } else {
                            // Signed-out users and users without a stored token get the same
                            // sign-in message rather than being sent to sign in.
                            showSnackbar(
                                coordinator = activityHomeBinding.coordinator,
                                message = resources.getString(R.string.required_esc_sign_in),
                                duration = null, action = null
                            )
                        }
                    } else {
                        showSnackbar(
                            coordinator = activityHomeBinding.coordinator,
                            message = resources.getString(R.string.required_esc_sign_in),
                            duration = null, action = null
                        )
                    }
                } else {
                    showSnackbar(
                        coordinator = activityHomeBinding.coordinator,
                        message = resources.getString(R.string.no_internet),
                        duration = null, action = null
                    )
                }
            }

            R.id.play_store_outer -> {
                // Download and No thanks are both handled by DownloadDialogListener, told apart by
                // index 0 and 1; the dialog cannot be dismissed otherwise.
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle(R.string.download_app)
                alertDialogBuilder.setMessage(R.string.download_app_msg)

                alertDialogBuilder.setPositiveButton(
                    getString(R.string.download),
                    DownloadDialogListener(0, this)
                )

                alertDialogBuilder.setNegativeButton(
                    getString(R.string.no_thanks),
                    DownloadDialogListener(1, this)
                )

                alertDialogBuilder.setCancelable(false)

                alertDialogBuilder.show()
            }

        }
    }

}
