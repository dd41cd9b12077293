/*
 * Shows the captured email signatures as a list that can be narrowed to one connected account,
 * opens a detail card for one signature, and sends save or ignore requests for one or many
 * signatures. onCreate hands two RecyclerView adapters to the view model and subscribes observers
 * to its LiveData; the accountsList and filteredList emissions refill those adapters and the
 * toolbar counts, then show either the list or a detail card. Companion flags hold state that
 * outlives one instance and that other screens can set, and onResume and the observers consume
 * them. Each save or ignore first asks for confirmation, then builds an authorization header from
 * a stored token and a UTC seconds timestamp. selectedAccount must be set before the toolbar or
 * detail methods run; accountListObserver sets it to a synthetic all-signatures entry when it is
 * still unset.
 */
package com.fenratix.cleanup.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.AbstractEmailSignatureBinding
import app.network.di.ViewModelFactory
import app.prefs.TokenType
import app.api.callback.RawBodyCallback as ApiResponseCallback
import app.contacts.adapters.AccountsAdapter
import app.contacts.adapters.SignatureAdapter
import app.ui.listeners.AddNetworkClickListener
import app.ui.listeners.EmailSignatureBackListener
import app.ui.listeners.EmailSignatureCheckedListener
import app.ui.listeners.EmailSignatureToggleListener
import app.ui.listeners.EmailSignatureToggleListener2
import app.ui.listeners.ManageAccountClickListener
import app.ui.listeners.SignatureDetailClickListener
import app.network.settings.ItemActionHandler as AccountSettings
import app.contacts.viewholder.AccountViewHolder
import app.contacts.viewholder.SignatureViewHolder
import app.viewmodel.EmailSignatureViewModel
import app.viewmodel.ResponseCallback as IgnoreSignaturesCallback
import app.viewmodel.SaveSignaturesCallback
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.request.SaveIgnoreSigRequest
import com.fenratix.cleanup.api.response.SignatureData
import com.fenratix.cleanup.api.response.SignatureResponse
import com.fenratix.cleanup.api.response.Token
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import com.google.gson.Gson
import dagger.android.AndroidInjection
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject

/**
 * Receives row callbacks from the signature and account view holders, so the adapters created in
 * onCreate call back into onSignatureClick, onSignatureLongClick and onAccountClick.
 */
class EmailSignatureActivity : BaseActivity(), SignatureViewHolder.SignatureListener,
    AccountViewHolder.AccountActionListener {

    /**
     * Process-wide state: it survives this activity being destroyed and recreated, and other
     * screens can read or set it.
     */
    companion object {
        /**
         * Gates sigCaptureFlag and accountLoadFlag; while it is false, their emissions are
         * ignored.
         */
        @JvmStatic
        var sigLoaded = false

        /**
         * The signature shown in the detail card, set in showSignatureDetails and onSignatureClick
         * and read by the accept and reject buttons in onClick; reading it before any detail has
         * been shown throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var signatureDataEntity: SignatureDataEntity

        /**
         * Adapter position of the opened signature; after a confirmed save or ignore from the
         * detail card, accountListObserver reopens the item at this position of the refreshed,
         * account-filtered list.
         */
        @JvmStatic
        var selectedIndex = 0

        /**
         * Set by reloadObserver; the next onResume clears it and reloads signatures and screen
         * type.
         */
        @JvmStatic
        var pendingRefresh: Boolean = false

        /**
         * Set when save or ignore is confirmed while the detail card is showing (recycler GONE);
         * accountListObserver consumes it to reopen a detail instead of the list, and while it is
         * set onResume skips its refresh handling.
         */
        @JvmStatic
        var pendingSelection: Boolean = false

        /**
         * Cleared either by onResume, which then calls refreshSignatures, or by
         * filteredListObserver, which only clears it.
         */
        @JvmStatic
        var pendingReload: Boolean = false

        /**
         * When true at onResume, the activity finishes instead of refreshing.
         */
        @JvmStatic
        var finishRequested: Boolean = false

        /**
         * Current account filter; the code treats an entry with an empty externalPrincipalId, or
         * with an oAuthUserId equal to the all_captured_signatures text, as the unfiltered view.
         */
        lateinit var selectedAccount: AccountsEntity

        /**
         * Tests the lateinit through its property reference, so callers can check before first use
         * without triggering the uninitialized-access exception.
         */
        fun isAccountSelected(): Boolean = ::selectedAccount.isInitialized

        /** Set on sign-out from the account screens; the same request as finishRequested. */
        var ssoSignedOut: Boolean
            get() = finishRequested
            set(value) {
                finishRequested = value
            }
    }

    /**
     * Assigned in onCreate; every view access before that throws.
     */
    lateinit var activityEmailSignatureBinding: AbstractEmailSignatureBinding
    /**
     * Obtained through ViewModelProvider on first access, so the instance is kept for this
     * activity across configuration changes.
     */
    val viewModel: EmailSignatureViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            EmailSignatureViewModel::class.java
        )
    }
    /**
     * Assigned twice in onCreate; each recycler keeps the instance it was given, and the field
     * ends up holding the accounts list's manager.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Registered while the activity is being constructed, which registerForActivityResult
     * requires; any result, whatever its code, refreshes signatures, so returning from the
     * education screen continues the load.
     */
    var escResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refreshSignatures()
        }
    /**
     * Handles results the same way as escResultLauncher.
     */
    var editResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refreshSignatures()
        }

    @Inject
    lateinit var viewModelFactory7: ViewModelFactory

    /**
     * Read from the "totalContacts" intent extra (0 when missing); shown as the first subtitle and
     * used as the count of the all-signatures entry built in onDestroy.
     */
    private var totalContacts = 0

    /**
     * Observes checkFlag but requires loadFlag to have a value, and accountLoadFlag does the
     * reverse, so neither reloads until both flags have emitted at least once; both also need
     * sigLoaded, a visible progress bar (isProgressVisible false) and a selected account.
     */
    val sigCaptureFlag = Observer<Boolean> {
        if (sigLoaded) {
            if (!isProgressVisible && viewModel.loadFlag.value != null && isAccountSelected()) {
                viewModel.getScreenType()
                viewModel.loadSignatures(false)
            }
        }
    }

    val accountLoadFlag = Observer<Boolean> {
        if (sigLoaded) {
            if (!isProgressVisible && viewModel.checkFlag.value != null && isAccountSelected()) {
                viewModel.loadSignatures(false)
                viewModel.getScreenType()
            }
        }
    }

    /**
     * LiveData also delivers while the activity is only STARTED; the RESUMED check drops those
     * messages, along with null or empty ones.
     */
    private val messageObserver = Observer<String> {
        if (lifecycle.currentState == Lifecycle.State.RESUMED
            && !it.isNullOrEmpty()
        ) {
            showSnackbar(activityEmailSignatureBinding.mainView, it, null, null)
        }
    }
    /**
     * A save response clears local records with no response and false; the ignore observer below
     * passes the response and true.
     */
    private val saveResultObserver = Observer<SignatureResponse> {
        viewModel.deleteSavedRecords(null, false)
    }
    private val ignoreResultObserver = Observer<SignatureResponse> {
        viewModel.deleteSavedRecords(it, true)
    }
    /**
     * Mode 0 is MODE_PRIVATE. Until key_esc_help_seen is true, arriving signatures open the
     * education screen, and its result then calls refreshSignatures through escResultLauncher;
     * otherwise refreshSignatures runs at once, so both paths end in a refresh.
     */
    private val signatureListObserver = Observer<List<SignatureData>> {
        val sharedPrefs = applicationContext.getSharedPreferences(
            "cleanup_preferences", 0
        )
        if (!sharedPrefs.getBoolean("key_esc_help_seen", false)) {
            escResultLauncher.launch(Intent(this, ESCEducationalActivity::class.java))
        } else {
            viewModel.refreshSignatures()
        }
    }


    private val emptyStateObserver = Observer<List<SignatureData>> {
    }


    /**
     * Refills the signature adapter from the emission, then reapplies the filter for the current
     * toolbar title and recounts the subtitle from this emission.
     */
    private val filteredListObserver = Observer<List<SignatureDataEntity>> { list ->

        val signatureAdapter = viewModel.signatureAdapter()
        // Both lists get the same items; every count in this class reads fullList.
        signatureAdapter.list.clear()
        signatureAdapter.list.addAll(list)
        signatureAdapter.fullList.clear()
        signatureAdapter.fullList.addAll(list)
        signatureAdapter.notifyDataSetChanged()
        if (pendingReload) {
            pendingReload = false
        }

        viewModel.getScreenType()


        // The title equals the all-signatures text whenever the unfiltered entry is selected,
        // because updateToolbarSubtitle and showAllSignatures copy selectedAccount.oAuthUserId
        // into it; an empty title is treated the same way.
        if (activityEmailSignatureBinding.mToolBar.title.text == resources.getString(R.string.all_captured_signatures)
            || activityEmailSignatureBinding.mToolBar.title.text == ""
        ) {
            // android.widget.Filter works asynchronously, so the adapter's visible rows update
            // after this observer returns.
            viewModel.signatureAdapter().filter.filter("")
            activityEmailSignatureBinding.mToolBar.subTitle.text =
                list.size.toString() + " " + resources.getString(R.string.contacts)
        } else {
            // Example: 10 signatures, 3 with batchId equal to the selected account's
            // externalPrincipalId, give a subtitle of "3" followed by the contacts string.
            viewModel.signatureAdapter().filter.filter(selectedAccount.externalPrincipalId)

            val size = list.filter {
                (it.batchId == selectedAccount.externalPrincipalId)
            }.size

            activityEmailSignatureBinding.mToolBar.subTitle.text =
                size.toString() + " " + resources.getString(R.string.contacts)
        }
        activityEmailSignatureBinding.mToolBar.subTitle.visibility = View.VISIBLE
    }
    private val batchObserver = Observer<List<String>> {
    }
    /**
     * Refreshes now and also sets pendingRefresh so the next onResume loads signatures again.
     */
    private val reloadObserver = Observer<ArrayList<SignatureDataEntity>> {

        pendingRefresh = true
        viewModel.refreshSignatures()
        viewModel.loadSignatures(false)
    }

    private val loadingObserver = Observer<List<String>> {
    }
    private val checkedObserver = Observer<Boolean> {
    }
    private val selectedListObserver = Observer<ArrayList<AccountsEntity>> {
    }
    private val deletedObserver = Observer<ArrayList<AccountsEntity>> {
    }
    /**
     * When edit mode turns off while signatures are still selected, offers to save them.
     */
    private val editModeObserver = Observer<Boolean> {
        if (!it) {
            val selectedSignatures = viewModel.signatureAdapter().selectedItems()
            if (selectedSignatures.isNotEmpty()) {
                showSaveDialog(selectedSignatures)
            }
        }
    }
    /**
     * Rebuilds the account filter list with a synthetic all-signatures entry at index 0, keeps or
     * sets the selection, recounts each account, and then shows either a detail card or the list.
     */
    private val accountListObserver = Observer<List<AccountsEntity>> {
        // Copied, so inserting the synthetic entry leaves the emitted list unchanged.
        val list = ArrayList<AccountsEntity>(it)
        val title = resources.getString(R.string.all_captured_signatures)
        val size = viewModel.signatureAdapter().fullList.size
        // The synthetic entry's count is the current size of fullList.
        val entity = AccountsEntity(
            "",
            "",
            title,
            "",
            "",
            "",
            "Completed",
            size,
            false,
            false
        )

        // First emission with no selection yet: the synthetic entry becomes selectedAccount and
        // every real account is unselected.
        if (!isAccountSelected()) {
            entity.setSelected(true)
            list.forEach {
                it.setSelected(false)
            }
            selectedAccount = entity
            list.add(0, entity)
        } else {
            list.add(0, entity)
            list.forEach {
                it.setSelected(false)
            }

            // The selection is matched by oAuthUserId, so the synthetic entry is reselected when
            // the stored selection is also the all-signatures entry, such as the one onDestroy
            // leaves behind.
            list.forEach { account ->
                if (account.oAuthUserId == selectedAccount.oAuthUserId) account.setSelected(true)

                // Only real accounts are recounted, by matching batchId against their
                // externalPrincipalId; the synthetic entry keeps its count from construction.
                if (account.oAuthUserId != resources.getString(R.string.all_captured_signatures)) {
                    val externalPrincipalId = account.externalPrincipalId
                    val filtered = viewModel.signatureAdapter().fullList.filter {
                        it?.batchId == externalPrincipalId
                    }
                    account.totalContacts = filtered.size
                }
            }
        }

        updateToolbarSubtitle()
        val accountsAdapter = viewModel.adapterAccount
        accountsAdapter.list.clear()
        accountsAdapter.list.addAll(list)
        accountsAdapter.notifyDataSetChanged()
        // Reopens a detail after a confirmed save or ignore from the detail card. Example: viewing
        // position 4 of 5 items and removing it leaves 4 items, so selectedIndex equals the size,
        // drops to 3 and shows the new last item; below the size, the same position now holds the
        // next signature.
        if (pendingSelection) {
            pendingSelection = false
            val filtered = if (selectedAccount.externalPrincipalId == "") {
                viewModel.signatureAdapter().fullList
            } else {
                viewModel.signatureAdapter().fullList.filter {
                    (it?.batchId == selectedAccount.externalPrincipalId)
                }
            }

            if (filtered.isEmpty()) {
                showAllSignatures()
            } else if (selectedIndex == filtered.size) {
                selectedIndex -= 1
                filtered[selectedIndex]?.let {
                    showSignatureDetails(it)
                }
            } else {
                filtered[selectedIndex]?.let {
                    showSignatureDetails(it)
                }
            }
        } else {
            showAllSignatures()
        }
    }

    /**
     * Any title emission while resumed leads to the relogin dialog; the emitted text itself is not
     * read.
     */
    private val titleObserver = Observer<String> {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            handleStatusMessage()
        }
    }

    /** The status posted while this screen is resumed is the server's 401: sign in again. */
    private fun handleStatusMessage() {
        showReloginDialog()
    }

    // True when neither progress bar is showing.
    val isProgressVisible: Boolean
        get() = (activityEmailSignatureBinding.progressBar.outer.visibility == View.GONE && activityEmailSignatureBinding.extPriProgressBar.outer.visibility == View.GONE)

    /**
     * Enters selection mode: sets checkedState, selects the pressed row and turns on checkboxes
     * for every row, so later taps toggle selection in onSignatureClick instead of opening
     * details.
     */
    override fun onSignatureLongClick(signatureData: SignatureDataEntity, position: Int) {

        viewModel.checkedState.value = true
        viewModel.adapter
            .selectItem(signatureData, position)
        val signatureAdapter = viewModel.adapter
        signatureAdapter.list.forEach {
            it.checkboxEnabled = (true)
        }
        signatureAdapter.notifyDataSetChanged()
    }

    /**
     * Fills the detail card from one signature and records it for the accept and reject buttons;
     * the subtitle here counts "remaining" signatures for the selected account, not the whole
     * list.
     */
    fun showSignatureDetails(mSignatureData: SignatureDataEntity) {
        signatureDataEntity = mSignatureData
        if (selectedAccount.externalPrincipalId == "") {
            activityEmailSignatureBinding.mToolBar.subTitle.text =
                viewModel.signatureAdapter().fullList.size.toString() + " " + resources.getString(R.string.remaining)
        } else {
            val size = viewModel.signatureAdapter().fullList.filter {
                (it?.batchId == selectedAccount.externalPrincipalId)
            }.size
            activityEmailSignatureBinding.mToolBar.subTitle.text =
                size.toString() + " " + resources.getString(R.string.remaining)
        }

        activityEmailSignatureBinding.mToolBar.btnProblem.visibility = View.VISIBLE
        activityEmailSignatureBinding.mToolBar.title.setCompoundDrawablesWithIntrinsicBounds(
            null, null, null, null
        )

        // Each present part except the suffix is followed by a space and the result is trimmed,
        // e.g. prefix "Dr", first "Ana", last "Li" give "Dr Ana Li ", shown as "Dr Ana Li".
        var fullName = ""
        if (mSignatureData.prefix.isNotBlank()) {
            fullName += mSignatureData.prefix + " "
        }
        if (!mSignatureData.firstName.isNullOrBlank()) {
            fullName += (mSignatureData.firstName + " ")
        }
        if (!mSignatureData.middleName.isNullOrBlank()) {
            fullName += (mSignatureData.middleName + " ")
        }
        if (!mSignatureData.lastName.isNullOrBlank()) {
            fullName += (mSignatureData.lastName + " ")
        }
        if (!mSignatureData.suffix.isNullOrBlank()) {
            fullName += mSignatureData.suffix
        }
        activityEmailSignatureBinding.contactName?.text = fullName.trim()

        // The job section is hidden when both company and position are empty; otherwise the label
        // shows and each value row appears only when its own text is non-empty.
        if (mSignatureData.organization?.company.isNullOrEmpty() && mSignatureData.organization?.jobPosition.isNullOrEmpty()) {
            activityEmailSignatureBinding.jobLabel?.visibility = View.GONE
            activityEmailSignatureBinding.jobTitle?.visibility = View.GONE
            activityEmailSignatureBinding.jobCompany?.visibility = View.GONE
        } else {
            activityEmailSignatureBinding.jobLabel?.visibility = View.VISIBLE
            activityEmailSignatureBinding.jobCompany.visibility = View.GONE
            activityEmailSignatureBinding.jobTitle.visibility = View.GONE
            if (mSignatureData.organization?.company?.isNotEmpty() == true) {
                activityEmailSignatureBinding.jobCompany.visibility = View.VISIBLE
                activityEmailSignatureBinding.jobCompany.text = mSignatureData.organization!!.company
            }
            if (mSignatureData.organization?.jobPosition?.isNotEmpty() == true) {
                activityEmailSignatureBinding.jobTitle.visibility = View.VISIBLE
                activityEmailSignatureBinding.jobTitle.text =
                    mSignatureData.organization!!.jobPosition
            }
        }

        // Chooses the label by which values are present: both, position only, or company only.
        if (!mSignatureData.organization?.jobPosition.isNullOrEmpty() || !mSignatureData.organization?.company.isNullOrEmpty()) {
            if (!mSignatureData.organization?.jobPosition.isNullOrEmpty() && !mSignatureData.organization?.company.isNullOrEmpty()) {
                activityEmailSignatureBinding.jobLabel?.text =
                    getString(R.string.comp_and_job)
            } else if (!mSignatureData.organization?.jobPosition.isNullOrEmpty()) {
                activityEmailSignatureBinding.jobLabel?.text =
                    getString(R.string.title_only)
            } else if (!mSignatureData.organization?.company.isNullOrEmpty()) {
                activityEmailSignatureBinding.jobLabel?.text =
                    getString(R.string.comp_only)
            }
        }

        // All three rows are hidden first, so rows left from a previously shown signature
        // disappear; a later entry of the same type overwrites an earlier one, and types other
        // than phone, mobile and fax are skipped.
        if ((mSignatureData.phones).isNotEmpty()) {
            activityEmailSignatureBinding.viewPhone.visibility = View.GONE
            activityEmailSignatureBinding.viewMobile.visibility = View.GONE
            activityEmailSignatureBinding.viewFax.visibility = View.GONE
            var showTitle = false
            for (phoneMobileData in mSignatureData.phones) {
                when (phoneMobileData.type) {
                    "phone" -> {
                        activityEmailSignatureBinding.viewPhone.visibility =
                            View.VISIBLE
                        activityEmailSignatureBinding.phoneLabel.text =
                            phoneMobileData.type
                        activityEmailSignatureBinding.phoneValue.text =
                            phoneMobileData.value
                        showTitle = true
                    }
                    "mobile" -> {
                        activityEmailSignatureBinding.viewMobile.visibility =
                            View.VISIBLE
                        activityEmailSignatureBinding.mobileLabel.text =
                            phoneMobileData.type
                        activityEmailSignatureBinding.mobileValue.text =
                            phoneMobileData.value
                        showTitle = true
                    }
                    "fax" -> {
                        activityEmailSignatureBinding.viewFax.visibility =
                            View.VISIBLE
                        activityEmailSignatureBinding.faxLabel.text =
                            phoneMobileData.type
                        activityEmailSignatureBinding.faxValue.text =
                            phoneMobileData.value
                    }
                }
            }
            // The section header shows only for a phone or mobile entry; a fax-only signature
            // keeps it hidden even though the fax row is visible.
            activityEmailSignatureBinding.viewPersonalInfo.visibility =
                if (showTitle) View.VISIBLE else View.GONE
        } else {
            activityEmailSignatureBinding.viewPersonalInfo.visibility = View.GONE
            activityEmailSignatureBinding.viewPhone.visibility = View.GONE
            activityEmailSignatureBinding.viewMobile.visibility = View.GONE
            activityEmailSignatureBinding.viewFax.visibility = View.GONE
        }

        // Only the first email is shown, and its row is hidden when that value is empty.
        if ((mSignatureData.emails).isNotEmpty()) {
            activityEmailSignatureBinding.viewEmail.visibility =
                View.VISIBLE
            activityEmailSignatureBinding.emailLabel.text =
                mSignatureData.emails[0].type
            if (mSignatureData.emails[0].value.isNotEmpty()) {
                activityEmailSignatureBinding.emailValue.text =
                    mSignatureData.emails[0].value
            } else {
                activityEmailSignatureBinding.viewEmail.visibility = View.GONE
            }
        } else {
            activityEmailSignatureBinding.viewEmail.visibility = View.GONE
        }

        // Handled like email: only the first URL, hidden when its value is empty.
        if ((mSignatureData.url).isNotEmpty()) {
            activityEmailSignatureBinding.viewUrl.visibility = View.VISIBLE
            activityEmailSignatureBinding.urlLabel.text =
                mSignatureData.url[0].type
            if (mSignatureData.url[0].value.isNotEmpty()) {
                activityEmailSignatureBinding.urlValue.text =
                    mSignatureData.url[0].value
            } else {
                activityEmailSignatureBinding.viewUrl.visibility = View.GONE
            }
        } else {
            activityEmailSignatureBinding.viewUrl.visibility = View.GONE
        }
    }

    /**
     * Asks to ignore the given signatures; on yes it leaves selection mode, shows loading and
     * sends an ignore request with the signatures' ids.
     */
    fun showIgnoreDialog(w: List<SignatureDataEntity>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.ignore_dialog_title)
        builder.setMessage(R.string.ignore_dialog_msg)
        builder.setPositiveButton(
            getString(R.string.yes)
        ) { dialog, _ ->
            dialog.dismiss()
            // A hidden recycler means the detail card is showing, so the refreshed accounts list
            // should reopen a detail at selectedIndex.
            if (activityEmailSignatureBinding.recycler.visibility == View.GONE){
                pendingSelection = true
            }
            viewModel.selectionMode(false)
            val list = ArrayList(w)
            viewModel.loading.value = true
            // timeInMillis is epoch time regardless of zone, so this is Unix seconds, e.g. 12_345
            // ms gives 12.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val timestamp = calendar.timeInMillis / 1000
            val sharedPrefs = viewModel.context.getSharedPreferences("cleanup_preferences", 0)
            // Gson returns null for a null JSON string, so with no stored token the header becomes
            // "CB-API null".
            val token: Token? = Gson().fromJson(
                sharedPrefs.getString("key_acc_token", null),
                TokenType().type
            )
            val hMac = "CB-API " + token?.value
            val request = SaveIgnoreSigRequest(list.map { it.id })
            val repository = viewModel.repository
            val callback = IgnoreSignaturesCallback(viewModel, list)
            // Unlike save, the ignore call is built here from apiService and stored as
            // repository.currentCall before it is enqueued; the view model callback receives the
            // copied list.
            val call = repository.apiService.ignoreSignatures(hMac, timestamp, request)
            repository.currentCall = call
            call?.enqueue(ApiResponseCallback(callback))
        }
        builder.setNegativeButton(
            getString(R.string.no)
        ) { _, _ ->
        }
        // Not cancelable, so only the yes or no buttons close the dialog.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Same flow as showIgnoreDialog, except that the request goes through
     * repository.saveSignatures with a SaveSignaturesCallback.
     */
    fun showSaveDialog(w: List<SignatureDataEntity>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.save_dialog_title)
        builder.setMessage(R.string.save_dialog_msg)
        builder.setPositiveButton(
            getString(R.string.yes)
        ) { dialog, _ ->
            dialog.dismiss()
            if (activityEmailSignatureBinding.recycler.visibility == View.GONE){
                pendingSelection = true
            }
            viewModel.selectionMode(false)
            val list = ArrayList(w)
            viewModel.loading.value = true
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val timestamp = calendar.timeInMillis / 1000
            val sharedPrefs = viewModel.context.getSharedPreferences("cleanup_preferences", 0)
            val token: Token? = Gson().fromJson(
                sharedPrefs.getString("key_acc_token", null),
                TokenType().type
            )
            val hMac = "CB-API " + token?.value
            val request = SaveIgnoreSigRequest(list.map { it.id })
            viewModel.repository.saveSignatures(timestamp, hMac, request, SaveSignaturesCallback(viewModel, list))
        }
        builder.setNegativeButton(
            getString(R.string.no)
        ) { _, _ ->

        }
        builder.setCancelable(false)
        builder.show()
    }


    /**
     * Sets up bindings, adapters, listeners and observers, then starts the first load of contacts
     * and signatures.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before anything below
        // reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        activityEmailSignatureBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_email_signature)
        setSupportActionBar(activityEmailSignatureBinding.mToolBar.toolbar)
        // The layout's save/ignore/accept/reject buttons reach onClick through this variable.
        activityEmailSignatureBinding.setActivity(this)

        // Lets binding expressions in the layout observe LiveData with this activity's lifecycle.
        activityEmailSignatureBinding.lifecycleOwner = this

        totalContacts = intent?.getIntExtra("totalContacts", 0) ?: 0

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        activityEmailSignatureBinding.recycler.apply {
            layoutManager = this@EmailSignatureActivity.layoutManager
            // The adapter is stored on the view model before the recycler takes it back through
            // signatureAdapter(), so the observers and this recycler share one instance.
            viewModel.adapter = SignatureAdapter(this@EmailSignatureActivity)
            adapter = viewModel.signatureAdapter()
        }

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        activityEmailSignatureBinding.networkOption.accountsRecycler.apply {
            layoutManager = this@EmailSignatureActivity.layoutManager
            viewModel.adapterAccount = AccountsAdapter(this@EmailSignatureActivity)
            adapter = this@EmailSignatureActivity.viewModel.adapterAccount
        }

        activityEmailSignatureBinding.mToolBar.title.visibility = View.VISIBLE
        activityEmailSignatureBinding.mToolBar.back.apply {
            visibility = View.VISIBLE
            setOnClickListener(EmailSignatureBackListener(this@EmailSignatureActivity))
        }
        activityEmailSignatureBinding.mToolBar.title.setOnClickListener(
            EmailSignatureToggleListener(
                this
            )
        )
        activityEmailSignatureBinding.mToolBar
            .btnProblem.setOnClickListener(SignatureDetailClickListener(this))
        activityEmailSignatureBinding.selectAllBar.checkbox.setOnCheckedChangeListener(
            EmailSignatureCheckedListener(this)
        )

        activityEmailSignatureBinding.networkOption.filterToggle.setOnClickListener(
            EmailSignatureToggleListener2(this)
        )
        activityEmailSignatureBinding.networkOption.addNetwork.setOnClickListener(
            AddNetworkClickListener(this)
        )
        activityEmailSignatureBinding.networkOption.manageAccounts.setOnClickListener(
            ManageAccountClickListener(this)
        )

        // The observers are registered before the loads below start, so the first results reach
        // them.
        viewModel.checkFlag.observe(this@EmailSignatureActivity, sigCaptureFlag)

        viewModel.loadFlag.observe(this@EmailSignatureActivity, accountLoadFlag)

        viewModel.errorMessage.observe(this@EmailSignatureActivity, messageObserver)
        viewModel.saveResult.observe(this@EmailSignatureActivity, saveResultObserver)
        viewModel.ignoreResult.observe(this@EmailSignatureActivity, ignoreResultObserver)
        viewModel.signatureListResult.observe(this@EmailSignatureActivity, signatureListObserver)
        viewModel.emptyState.observe(this@EmailSignatureActivity, emptyStateObserver)
        viewModel.filteredList.observe(this@EmailSignatureActivity, filteredListObserver)
        viewModel.batch.observe(this@EmailSignatureActivity, batchObserver)
        viewModel.reloadSignature.observe(this@EmailSignatureActivity, reloadObserver)
        viewModel.loadingSignature.observe(this@EmailSignatureActivity, loadingObserver)
        viewModel.checked.observe(this@EmailSignatureActivity, checkedObserver)
        viewModel.list.observe(this@EmailSignatureActivity, selectedListObserver)
        viewModel.delete.observe(this@EmailSignatureActivity, deletedObserver)
        viewModel.editMode.observe(this@EmailSignatureActivity, editModeObserver)
        viewModel.accountsList.observe(this@EmailSignatureActivity, accountListObserver)
        viewModel.title.observe(this@EmailSignatureActivity, titleObserver)
        // Selection mode shows the select-all bar and the save/ignore bar; the filter flag shows the account filter.
        viewModel.checked.observe(this@EmailSignatureActivity, VisibilityCallback(2, this))
        viewModel.filterVisible.observe(this@EmailSignatureActivity, VisibilityCallback(3, this))

        // Both branches load current contacts and signatures. Until the help has been seen, the
        // arriving signatures open the education screen first (signatureListObserver).
        val sharedPrefs = applicationContext.getSharedPreferences(
            "cleanup_preferences", 0
        )
        if (!sharedPrefs.getBoolean("key_esc_help_seen", false)) {
            viewModel.currentContacts(true)
            viewModel.loadSignatures(true)
        } else {
            viewModel.currentContacts(true)
            viewModel.loadSignatures(true)
            viewModel.getScreenType()
        }
        // Starts on the all-signatures title, so filteredListObserver takes the unfiltered branch
        // until an account is chosen; the subtitle shows the intent count until the first filtered
        // emission.
        activityEmailSignatureBinding.mToolBar.title.text =
            getString(R.string.all_captured_signatures)
        activityEmailSignatureBinding.mToolBar.subTitle.text =
            totalContacts.toString()
    }

    /**
     * Because selectedAccount lives in the companion, it is reset to an all-signatures entry; the
     * next instance therefore finds an account already selected and reselects the synthetic entry
     * by oAuthUserId.
     */
    override fun onDestroy() {
        super.onDestroy()
        val title = resources.getString(R.string.all_captured_signatures)
        selectedAccount =
            AccountsEntity(
                "",
                "",
                title,
                "",
                "",
                "",
                "Completed",
                totalContacts,
                false,
                true
            )
    }

    /**
     * finishRequested takes priority; while pendingSelection is set the refresh flags are left
     * untouched until a later resume after accountListObserver clears it.
     */
    public override fun onResume() {
        super.onResume()
        if (finishRequested) {
            finish()
        } else if (!pendingSelection) {
            if (pendingRefresh) {
                pendingRefresh = false
                viewModel.loadSignatures(false)
                viewModel.getScreenType()
            }
            if (pendingReload) {
                pendingReload = false
                viewModel.refreshSignatures()
            }
        }

    }

    /**
     * Copies the selected account's oAuthUserId into the title, which filteredListObserver later
     * compares, and counts all signatures, or those whose batchId matches the account's
     * externalPrincipalId.
     */
    fun updateToolbarSubtitle() {

        activityEmailSignatureBinding.mToolBar.title.text =
            selectedAccount.oAuthUserId
        if (selectedAccount.externalPrincipalId == "") {

            activityEmailSignatureBinding.mToolBar.subTitle.text =
                viewModel.signatureAdapter().fullList.size.toString() + " " + resources.getString(R.string.contacts)
        } else {
            val size = ArrayList(
                viewModel.signatureAdapter().fullList.filter {
                    it?.batchId == selectedAccount.externalPrincipalId
                }
            ).size


            activityEmailSignatureBinding.mToolBar.subTitle.text =
                size.toString() + " " + resources.getString(R.string.contacts)
        }
    }



    /**
     * Switches from the detail card back to the list, with the same title and count logic as
     * updateToolbarSubtitle; it hides btnProblem and restores the expand arrow that
     * showSignatureDetails removes.
     */
    fun showAllSignatures() {
        activityEmailSignatureBinding.recycler.visibility = View.VISIBLE
        activityEmailSignatureBinding.escCardDetailsContainer.visibility = View.GONE
        activityEmailSignatureBinding.mToolBar.title.text =
            selectedAccount.oAuthUserId
        if (selectedAccount.externalPrincipalId == "") {

            activityEmailSignatureBinding.mToolBar.subTitle.text =
                viewModel.signatureAdapter().fullList.size.toString() + " " + resources.getString(R.string.contacts)
        } else {
            val size = ArrayList(
                viewModel.signatureAdapter().fullList.filter {
                    it?.batchId == selectedAccount.externalPrincipalId
                }
            ).size


            activityEmailSignatureBinding.mToolBar.subTitle.text =
                size.toString() + " " + resources.getString(R.string.contacts)
        }
        activityEmailSignatureBinding.mToolBar.btnProblem.visibility = View.GONE
        activityEmailSignatureBinding.mToolBar.title.setCompoundDrawablesWithIntrinsicBounds(
            null, null, getDrawable(R.drawable.ic_action_arrowexpand), null
        )
    }

    /**
     * Steps back one level at a time: detail card to list, then closes the open account filter,
     * then leaves selection mode, and only then uses the default back behaviour; if neither the
     * detail card nor the list is visible, the press does nothing.
     */
    override fun onBackPressed() {
        if (activityEmailSignatureBinding.escCardDetailsContainer.visibility == View.VISIBLE) {
            showAllSignatures()
        } else if (activityEmailSignatureBinding.recycler.visibility == View.VISIBLE) {

            if (activityEmailSignatureBinding.networkOption.actionbarFilter.visibility == View.VISIBLE) {
                viewModel.showAccountFilter(false)
            } else if (viewModel.checked.value == true) {
                viewModel.selectionMode(false)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onAccountLongClick(account: AccountsEntity, position: Int) {
    }

    /**
     * An account whose jobStatus is JobFailed_NeedsReoauth is handed to ManageNetworkActivity and
     * the current filter stays unchanged; any other account becomes the filter.
     */
    override fun onAccountClick(emailAccountData: AccountsEntity, view: View, position: Int) {

        logEventWithType("sigCapture list tap", "Filter changed")

        if(emailAccountData.jobStatus=="JobFailed_NeedsReoauth"){
            viewModel.showAccountFilter(false)
            AccountSettings.selectedAccount =
                emailAccountData
            startActivity(
                Intent(
                    this,
                    ManageNetworkActivity::class.java
                ).putExtra("oAuthUserId", emailAccountData.oAuthUserId)
            )
        } else {
            selectedAccount =
                emailAccountData
            updateToolbarSubtitle()

            viewModel.showAccountFilter(false)
            val accountsAdapter = viewModel.adapterAccount
            accountsAdapter.list.forEach {
                it.isSelected = (false)
            }
            // The tapped row is found by adapter position, so the position must index the
            // adapter's current list.
            accountsAdapter.list[position].isSelected = (true)
            accountsAdapter.notifyDataSetChanged()

            val params = HashMap<String, Any>()
            params["type"] = "filter changed"

            // The synthetic entry is recognized by its oAuthUserId equal to the all-signatures
            // text and clears the filter; other accounts filter by externalPrincipalId.
            if (selectedAccount.oAuthUserId == resources.getString(R.string.all_captured_signatures)) {
                viewModel.signatureAdapter().filter.filter("")
                params["view"] = "all"
            } else {
                viewModel.signatureAdapter().filter.filter(selectedAccount.externalPrincipalId)
                params["view"] = "other"
            }
            logEventWithParams("sigCapture list tap", params)
        }
    }

    /**
     * Reached from the layout through the binding's activity variable; the list buttons act on the
     * checked rows, and the accept and reject buttons act on the signature in the detail card.
     */
    fun onClick(view: View){
        when (view.id) {
            R.id.button_lp_save -> {

                val selectedSignatures: List<SignatureDataEntity> =
                    viewModel.signatureAdapter().selectedItems()
                // With nothing checked, a snackbar explains the error and no dialog opens.
                if (selectedSignatures.isNotEmpty()) {

                    logEventWithType("sigCapture list tap", "switch to edit")
                    val params = HashMap<String, Any>()
                    params["type"] = "save"
                    params["contactid"] = "list"
                    params["count"] = "${selectedSignatures.size}"
                    logEventWithParams("sigCapture action", params)
                    showSaveDialog(selectedSignatures)
                } else {
                    showSnackbar(
                        activityEmailSignatureBinding.mainView,
                        getString(R.string.signature_save_ignore_error),
                        null,
                        null
                    )

                }
            }
            R.id.button_lp_ignore -> {

                val selectedSignatures: List<SignatureDataEntity> =
                    viewModel.signatureAdapter().selectedItems()
                if (selectedSignatures.isNotEmpty()) {
                    logEventWithType("sigCapture list tap", "switch to edit")
                    val params = HashMap<String, Any>()
                    params["type"] = "ignore"
                    params["contactid"] = "list"
                    params["count"] = "${selectedSignatures.size}"
                    logEventWithParams("sigCapture action", params)
                    showIgnoreDialog(selectedSignatures)
                } else {
                    showSnackbar(
                        activityEmailSignatureBinding.mainView,
                        getString(R.string.signature_save_ignore_error),
                        null,
                        null
                    )
                }
            }
            R.id.button_accept -> {
                logEventWithType("sigCapture list tap", "switch to edit")

                // Wraps the single detail signature so it can reuse the list dialog; contactid is
                // logged from it.
                val selectedSignatures: MutableList<SignatureDataEntity> =
                    ArrayList()
                selectedSignatures.add(signatureDataEntity)
                val params = HashMap<String, Any>()
                params["type"] = "save"
                params["contactid"] = selectedSignatures[0].contactId
                params["count"] = "1"
                logEventWithParams("sigCapture detail tap", params)
                showSaveDialog(selectedSignatures)
            }
            R.id.button_reject -> {

                logEventWithType("sigCapture list tap", "switch to edit")

                val selectedSignatures: MutableList<SignatureDataEntity> =
                    ArrayList()
                selectedSignatures.add(signatureDataEntity)
                val params = HashMap<String, Any>()
                params["type"] = "ignore"
                params["contactid"] = selectedSignatures[0].contactId
                params["count"] = "1"
                logEventWithParams("sigCapture detail tap", params)
                showIgnoreDialog(selectedSignatures)
            }
        }
    }

    /**
     * Acts only when isProgressVisible is true; a tap otherwise does nothing.
     */
    override fun onSignatureClick(mSignatureData: SignatureDataEntity, view: View, position: Int) {
        if (isProgressVisible) {

            // Outside checkbox mode, only a tap on outer_layout opens the detail card and records
            // its position for reopening after save or ignore.
            if (!mSignatureData.checkboxEnabled) {
                if (view.id == R.id.outer_layout) {
                    logEventWithType("sigCapture action", "switch to view")

                    signatureDataEntity = mSignatureData
                    selectedIndex = position
                    activityEmailSignatureBinding.escCardDetailsContainer.visibility = View.VISIBLE
                    activityEmailSignatureBinding.recycler.visibility = View.GONE
                    showSignatureDetails(mSignatureData)
                }
            } else {
                // In checkbox mode a tap toggles this row's selection and redraws the whole list.
                viewModel.adapter.let {
                    if (mSignatureData.selected) {
                        it.deselectItem(mSignatureData, position)
                    } else {
                        it.selectItem(mSignatureData, position)
                    }
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
