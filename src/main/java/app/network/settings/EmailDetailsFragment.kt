/*
 * Shows and manages one connected email account, the one held in the companion's accountsEntity,
 * which must be set before the view is created. onViewCreated fills the toolbar, address, status
 * label, icon and button state from that account's contextType and jobStatus and from a master
 * address kept in shared preferences. It then subscribes to the ManageNetworkViewModel's live
 * data. Removal goes through confirmation dialogs, and the removal observer then flags other
 * screens to reload and navigates back. Reauthorizing first looks up the address's domain.
 * lookUpObserver then launches the sign-on screen through ssoLauncher, whose result callback
 * checks pendingBack to choose between going back and asking the user to retry.
 */
package app.network.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.LookUpResponse
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity
import com.fenratix.cleanup.ui.activities.ManageNetworkActivity
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import com.google.android.material.snackbar.Snackbar
import app.databinding.ItemDetailsBindingBase
import app.network.di.ViewModelFactory
import app.viewmodel.LookUpCallback2
import app.viewmodel.ManageNetworkViewModel
import b.h.a.a.i0
import javax.inject.Inject

/** The account detail screen, as NetworkSettingsFragment names it. */
typealias AccountDetailFragment = ItemActionHandler

class ItemActionHandler : Fragment() {

    /**
     * Static, so every instance of this screen and any other class reading these accessors share
     * one account and one flag.
     */
    companion object {
        lateinit var accountsEntity: AccountsEntity
        /**
         * Read only by the sign-on result callback; it is cleared whenever the view is created.
         */
        var pendingBack = false

        /** The names the account listeners and screens use for the two above. */
        var mAccountsEntity: AccountsEntity
            get() = accountsEntity
            set(value) { accountsEntity = value }
        /**
         * Both this and mAccountsEntity are aliases that read and write the same accountsEntity
         * backing field.
         */
        var selectedAccount: AccountsEntity
            get() = accountsEntity
            set(value) { accountsEntity = value }
        var refreshNeeded: Boolean
            get() = pendingBack
            set(value) { pendingBack = value }
    }

    /** The view model, as AccountDeleteListener names it. */
    val manageViewModel: ManageNetworkViewModel get() = viewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created on first access from viewModelFactory, so the factory must already be assigned when
     * the view model is first read.
     */
    val viewModel: ManageNetworkViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(ManageNetworkViewModel::class.java)
    }

    lateinit var binding: ItemDetailsBindingBase



    override fun onAttach(context: Context) {
        i0.l0(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_manage_email_details, viewGroup, false)
        return binding.root
    }




    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The binding's viewModel variable receives this fragment, not the ManageNetworkViewModel.
        binding.viewModel = this
        arguments?.getString("oAuthUserId")!!
        pendingBack = false

        var title = ""
        val contextType = accountsEntity.contextType

        // Only the three known context types set a title; any other type leaves the toolbar title
        // empty.
        when {
            contextType.equals("EmailScanGmail", true) -> title = getString(R.string.cs_connect_different_gmail)

            contextType.equals("EmailScanExchange", true) -> title = getString(R.string.cs_connect_different_exchange)

            contextType.equals("EmailScanMicrosoftGraph", true) -> title = getString(R.string.cs_connect_different_microsoft)
        }

        networkActivity.configureToolbar(title, View.VISIBLE, View.VISIBLE, View.GONE)
        val s = accountsEntity.oAuthUserId.split("@")
        binding.summaryView?.text = s[0]
        binding.detailsTitleView?.text =  accountsEntity.oAuthUserId.replaceFirst(s[0], "")

        // Matched case-sensitively here, whereas the reauthorize check further down ignores case.
        when (accountsEntity.jobStatus) {

            "JobFailed_NeedsReoauth" -> {

                binding.titleView?.text = context?.getString(R.string.reauthorize_network) ?: ""
                binding.titleView?.setTextColor(Color.parseColor("#F3A537"))
            }

            "Completed" -> {

                binding.titleView?.text = context?.getString(R.string.connected_sig_cap)
                binding.titleView?.setTextColor(Color.parseColor("#21AEB9"))
            }



            "Removing" -> {

                binding.titleView?.text = context?.getString(R.string.removing)
                binding.titleView?.setTextColor(Color.parseColor("#acacac"))
            }

            else -> {
                binding.titleView?.text = ""
                binding.titleView?.setTextColor(context?.resources?.getColor(R.color.black)!!)
                binding.titleView?.visibility = View.GONE
            }
        }


        when {
            contextType.equals("EmailScanGmail", true) -> {

                binding.iconView.setImageResource(R.drawable.network_gmail)
            }
            contextType.equals("EmailScanExchange", true) -> {

                binding.iconView.setImageResource(R.drawable.network_exchange)
            }
            contextType.equals("EmailScanMicrosoftGraph", true) -> {

                binding.iconView.setImageResource(R.drawable.network_microsoft)
            }
        }

        // The same preference is read again when remove is tapped, so the button's gray style and
        // the info-only dialog stay in step.
        val signatureMasterEmail = networkActivity.getSharedPreferences(
            "cleanup_preferences", Context.MODE_PRIVATE)
            .getString("key_sigcap_master_email", null)

        if (accountsEntity.oAuthUserId == signatureMasterEmail) {

            binding.btnRemove.setBackground(resources.getDrawable(R.drawable.box_gray))


        } else {

            binding.btnRemove.setBackground(resources.getDrawable(R.drawable.box_blue))

        }


        // Only the reauthorize case swaps the sections; other statuses keep the layout's default
        // visibility.
        if (accountsEntity.jobStatus.equals("JobFailed_NeedsReoauth", true)) {

            binding.viewRemove.visibility = View.GONE
            binding.viewReauthorize.visibility = View.VISIBLE

        }

        // Tied to viewLifecycleOwner, so these observers detach when the view is destroyed and are
        // registered again if it is recreated.
        viewModel.run {
            loading.observe(viewLifecycleOwner, progressObserver)
            message.observe(viewLifecycleOwner, messageObserver)
            accounts.observe(viewLifecycleOwner, accountsObserver)
            removedAccount.observe(viewLifecycleOwner, accountRemovedObserver)
            lookUpResult.observe(viewLifecycleOwner, lookUpObserver)
            ssoSignOut.observe(viewLifecycleOwner, signOutObserver)
        }
    }

    private val accountsObserver = Observer<ArrayList<AccountsEntity>>{


    }


    /**
     * Runs only while resumed. It sets reload flags on the settings list and signature screen
     * before navigating back, so those screens refresh.
     */
    private val accountRemovedObserver = Observer<AccountsEntity> { accountsEntity ->

        if (lifecycle.currentState != Lifecycle.State.RESUMED)
            return@Observer

        NetworkSettingsFragment.reloadPending = true
        EmailSignatureActivity.pendingRefresh = true
        EmailSignatureActivity.pendingReload = true
        networkActivity.onBackPressed()

    }


    /**
     * Empty or null messages are ignored so that a cleared message shows no snackbar.
     */
    private val messageObserver = Observer<String>{message ->

        if (lifecycle.currentState != Lifecycle.State.RESUMED)
            return@Observer

        if (!message.isNullOrEmpty()) {

            networkActivity.showSnackbar(networkActivity.binding.coordinator, message, null, null)
        }
    }


    /**
     * The integer picks the role in EmailDetailsObserver: 0 drives the progress overlay and 1
     * handles sign-out.
     */
    private val progressObserver = EmailDetailsObserver(0, this)

    private val signOutObserver = EmailDetailsObserver(1, this)

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created.
     * The callback ignores the returned result and decides only on pendingBack.
     */
    private val ssoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {


        if (pendingBack) {

            NetworkSettingsFragment.reloadPending = true
            EmailSignatureActivity.pendingRefresh = true
            networkActivity.onBackPressed()


        } else {

            networkActivity.showSnackbar(binding.coordinator, "Please try again.", null, null)
        }
    }


    private val lookUpObserver = Observer<LookUpResponse>{

        if (lifecycle.currentState != Lifecycle.State.RESUMED)
            return@Observer

        // Domain type passed to the sign-on screen: 1 Google, 2 Microsoft, 3 Exchange, 4 Yahoo, 0 unsupported
        val type = when (it.mxType.lowercase()) {

            "google" -> 1
            "microsoft" -> 2
            "yahoo" -> 4
            "exchange" -> 3
            else -> 0
        }

        // Only Google and Microsoft domains continue to sign-on; Exchange, Yahoo and unknown types
        // get the snackbar instead.
        if (type == 1 || type == 2) {

            // Cleared before launching so that the sign-on screen starts with its own back flag
            // reset.
            SingleSignOnLoginActivity.pendingSingleLoginBack = false

            val intent = Intent(networkActivity, SingleSignOnLoginActivity::class.java)
            intent.putExtra(getString(R.string.view_key), "add account")
            intent.putExtra(getString(R.string.registration_key), false)
            intent.putExtra(getString(R.string.domain_type), type)
            var email = accountsEntity.oAuthUserId
            if(email.contains("+")){

                val s = email.substring(0, email.indexOf("+"))
                val z = email.substringAfter("@")
                email = "$s@$z".lowercase()
            }
            intent.putExtra(getString(R.string.email), email)
            intent.putExtra(getString(R.string.esc_opt_value), true)
            ssoLauncher.launch(intent)
        } else {

            Snackbar.make(binding.coordinator, "Email not recognized.", Snackbar.LENGTH_LONG).show()
        }
    }

    fun onClick(view: View) {

        when (view.id) {

            // Tapping the details row does nothing unless the account needs reauthorization.
            R.id.email_details_one -> {


                if (accountsEntity.jobStatus.equals("JobFailed_NeedsReoauth", true)) {

                    reauthorize()
                }
            }

            R.id.btn_remove -> {

                val signatureMasterEmail = networkActivity.getSharedPreferences(
                    "cleanup_preferences", Context.MODE_PRIVATE)
                    .getString("key_sigcap_master_email", null)

                // The master signature address cannot be removed here; it gets a notice with only
                // a positive button.
                if (accountsEntity.oAuthUserId == signatureMasterEmail) {


                    val builder = AlertDialog.Builder(networkActivity)
                    builder.setTitle(R.string.sso_account_removal_title)
                    builder.setMessage(R.string.sso_account_removal_message)
                    builder.setPositiveButton(getString(R.string.yes), DismissDialogListener)
                    builder.setCancelable(false)
                    builder.show()


                } else {

                    // Gmail and Microsoft Graph get a formatted title naming the provider;
                    // Exchange and any other type fall back to the generic text.
                    val title = when {

                        accountsEntity.contextType.equals("EmailScanGmail", true) -> String.format(getString(R.string.remove_gmail_network), getString(R.string.connect_gmail))

                        accountsEntity.contextType.equals("EmailScanMicrosoftGraph", true) -> String.format(getString(R.string.remove_gmail_network), getString(R.string.cs_connect_different_microsoft))

                        else -> getString(R.string.remove_network)
                    }

                    val message = when {

                        accountsEntity.contextType.equals("EmailScanGmail", true) -> String.format(getString(R.string.remove_gmail_with_sig_cap_network_message), getString(R.string.connect_gmail))

                        accountsEntity.contextType.equals("EmailScanMicrosoftGraph", true) -> String.format(getString(R.string.remove_gmail_with_sig_cap_network_message), getString(R.string.cs_connect_different_microsoft))

                        else -> getString(R.string.remove_network_message)
                    }


                    val builder = AlertDialog.Builder(networkActivity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    // The listener receives this fragment, so the removal runs against this
                    // screen's account and view model.
                    builder.setPositiveButton(getString(R.string.yes), AccountDeleteListener(this))
                    builder.setNegativeButton(getString(R.string.no), DismissAlertListener)
                    builder.setCancelable(false)
                    builder.show()
                }
            }

            R.id.btn_reauthorize -> {

                reauthorize()
            }
        }
    }

    /**
     * Starts the reauthorization lookup; its continuation is lookUpObserver, which opens sign-on
     * for Google or Microsoft domains.
     */
    fun reauthorize() {


        val viewModel = this.viewModel
        val s = accountsEntity.oAuthUserId.substringAfter("@")
        // Setting loading to true shows the overlay and blocks touches through progressObserver
        // until loading is set back to false.
        viewModel.loading.value = true
        viewModel.escRepository.lookUp(s, LookUpCallback2(viewModel))
    }

    /**
     * Throws when the fragment is detached or hosted by an activity other than
     * ManageNetworkActivity.
     */
    val networkActivity: ManageNetworkActivity get() = activity as ManageNetworkActivity
}
