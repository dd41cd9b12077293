/*
 * Lists the user's network accounts and handles the connect, logout and delete actions, driven by
 * ManageNetworkViewModel through LiveData. onViewCreated requests a token and registers one
 * observer per LiveData on the view lifecycle. The accounts observer rebuilds the RecyclerView
 * adapter, and the loading observer toggles a progress bar and blocks touches. The sign-out and
 * account-deleted observers clear stored credentials and finish the host ManageNetworkActivity.
 * The static reloadPending flag lets other screens ask for a fresh token request the next time
 * this fragment resumes.
 */
package app.network.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.InsetsFragment
import app.contacts.adapters.NetworkAdapter
import app.contacts.viewholder.AccountViewHolder2
import app.databinding.ContactListBinding
import app.network.di.ViewModelFactory
import app.viewmodel.ManageNetworkViewModel
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity
import com.fenratix.cleanup.ui.activities.ManageNetworkActivity
import javax.inject.Inject

class NetworkSettingsFragment : InsetsFragment(), AccountViewHolder2.AccountListener {

    companion object {
        /**
         * Set outside this fragment; onResume clears it before requesting, so each time the flag
         * is set causes exactly one reload.
         */
        var reloadPending = false
    }

    /**
     * Throws ClassCastException under any other host activity, and the observers and click
     * handlers all reach the activity through it.
     */
    fun getNetworkActivity() = (activity as ManageNetworkActivity)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access, which happens in onViewCreated, so viewModelFactory must be
     * injected before then.
     */
    val viewModel: ManageNetworkViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ManageNetworkViewModel::class.java)
    }
    lateinit var binding: ContactListBinding

    override fun onAttach(context: Context) {
        i0.l0(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_manage_network_settings,
                container,
                false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if(reloadPending) {
            reloadPending = false
            viewModel.requestToken()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contact = this
        viewModel.requestToken()
        // Setting any OnClickListener makes the header clickable, so taps on it are consumed
        // instead of reaching views beneath.
        binding.headerLayout.setOnClickListener(NoOpClickListener)

        // account deletion is not offered in the "prod" build
        if("prod" == "prod") {
            binding.btnDeleteAccount.visibility = View.GONE
        }
        val ac = getNetworkActivity()
        ac.configureToolbar(getString(R.string.manage_network), View.VISIBLE, View.VISIBLE, View.GONE)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed; on
        // a new view LiveData redelivers each current value, which is why several observers check
        // for RESUMED.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.error.observe(viewLifecycleOwner, errorObserver)
        viewModel.accountsList.observe(viewLifecycleOwner, accountsObserver)
        viewModel.signOut.observe(viewLifecycleOwner, signOutObserver)
        viewModel.accountDeleted.observe(viewLifecycleOwner, accountDeletedObserver)
        viewModel.refreshRequest.observe(viewLifecycleOwner, refreshObserver)
    }



    lateinit var layoutManager: LinearLayoutManager

    /**
     * Logout and delete both open a dialog that back press and outside taps cannot dismiss, so the
     * user must pick yes or no; the yes listeners receive this fragment.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_connect_your_network -> {
                startActivity(Intent(requireContext(), AddNewNetworkActivity::class.java))
            }
            R.id.btn_logout -> {
                val alertDialogBuilder = android.app.AlertDialog.Builder(getNetworkActivity())
                alertDialogBuilder.setTitle(R.string.cleanup_duplicates)
                alertDialogBuilder.setMessage(R.string.logout_confirm_msg)
                alertDialogBuilder.setPositiveButton(getString(R.string.yes), SettingsLogoutListener(this))
                alertDialogBuilder.setNegativeButton(getString(R.string.no), DismissConfirmListener)
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.show()
            }
            R.id.btn_delete_account -> {
                val alertDialogBuilder = android.app.AlertDialog.Builder(getNetworkActivity())
                alertDialogBuilder.setTitle(R.string.cleanup_duplicates)
                alertDialogBuilder.setMessage(R.string.delete_confirm_msg)
                alertDialogBuilder.setPositiveButton(getString(R.string.yes), SettingsDeleteListener(this))
                alertDialogBuilder.setNegativeButton(getString(R.string.no), DismissPromptListener)
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.show()
            }
        }
    }

    override fun onAccountClick(accountData: AccountsEntity, v: View, pos: Int) {
        // The account is handed over through a static field on AccountDetailFragment, while the
        // arguments bundle carries only the oAuthUserId key.
        AccountDetailFragment.selectedAccount = accountData
        getNetworkActivity().replaceFragment(
                R.id.container,
                AccountDetailFragment().apply { arguments = Bundle().apply {
                    putString("oAuthUserId", "")                }},
                true)
    }

    override fun onAccountLongClick(accountData: AccountsEntity, pos: Int) {

    }

    private val loadingObserver = SettingsObserver1(this)
    /**
     * FLAG_NOT_TOUCHABLE blocks input to the whole activity window until a false arrives, so a
     * false must never be filtered out by the lifecycle check.
     */
    class SettingsObserver1(private val fragment: NetworkSettingsFragment) : Observer<Any?> {
        override fun onChanged(obj: Any?) {
            // A true delivered while not resumed is dropped; a false always clears the bar and
            // touch flag.
            if(fragment.lifecycle.currentState == Lifecycle.State.RESUMED || obj == false) {
                (obj as Boolean).run {
                    fragment.binding.progressBar.outer.visibility = if (this) View.VISIBLE else View.GONE
                    // block touches while loading
                    if (this) {
                        fragment.getNetworkActivity().window.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    } else {
                        fragment.getNetworkActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }
            }
        }
    }

    private val errorObserver = ErrorObserver3(this)
    class ErrorObserver3(private val enclosing: NetworkSettingsFragment) : Observer<Any?> {

        // Null and empty strings are ignored, and so are messages that arrive while the fragment
        // is not resumed; shown messages use the activity's coordinator with no action button.
        override fun onChanged(obj: Any?) {
            (obj as String?)?.run {
                if(enclosing.lifecycle.currentState == Lifecycle.State.RESUMED && this.isNotEmpty()) {
                    val ac = enclosing.getNetworkActivity()
                    ac.showSnackbar(ac.binding.coordinator, this, null, null)
                }
            }
        }
    }

    private val accountsObserver = AccountsObserver2(this)
    class AccountsObserver2(private val enclosingFragment: NetworkSettingsFragment) : Observer<Any?> {

        // Every emission rebuilds the adapter through adapter2 instead of updating the existing
        // one.
        override fun onChanged(obj: Any?) {
            (obj as ArrayList<AccountsEntity>).let { list -> enclosingFragment.apply {
                adapter2(list)
            } }
        }
    }

    /**
     * As a member extension it can be called only inside this class. Each call creates a fresh
     * layout manager and NetworkAdapter, stores the adapter in the view model, then replaces its
     * items with the list. For example, a list of three accounts arriving after five leaves
     * exactly three rows, all redrawn by notifyDataSetChanged.
     */
    fun NetworkSettingsFragment.adapter2(list: ArrayList<AccountsEntity>) {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager
        viewModel.adapter = NetworkAdapter(this)
        binding.recycler.adapter = viewModel.adapter
        viewModel.adapter.items.clear()
        viewModel.adapter.items.addAll(list)
        viewModel.adapter.notifyDataSetChanged()
    }

    /**
     * signOutObserver is a SettingsObserver3, which also cancels update polling;
     * accountDeletedObserver is a SettingsObserver2, which does not.
     */
    private val signOutObserver = SettingsObserver3(this)
    class SettingsObserver2(private val fragment: NetworkSettingsFragment) : Observer<Any?> {
        // There is no RESUMED check here, so a true value acts whenever the observer is active. It
        // flags EmailSignatureActivity to finish, removes the stored SSO flag and token, notifies
        // the activity and then finishes it.
        override fun onChanged(obj: Any?) {
            (obj as Boolean).run {
                if(this) with(fragment) {
                    EmailSignatureActivity.finishRequested = true
                    val editor = context!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                            .edit()
                    // apply updates memory at once and writes to disk in the background, so the
                    // finish below does not wait on storage.
                    editor.remove("key_signedin_sso").apply()
                    editor.remove("key_acc_token").apply()
                    getNetworkActivity().onSignedOut()
                    getNetworkActivity().finish()
                }
            }
        }
    }

    private val accountDeletedObserver = SettingsObserver2(this)
    class SettingsObserver3(private val fragment: NetworkSettingsFragment) : Observer<Any?> {
        // Runs the same teardown as SettingsObserver2, plus cancelUpdatesPolling before finish.
        override fun onChanged(obj: Any?) {
            (obj as Boolean).run {
                if(this) with(fragment) {
                    EmailSignatureActivity.finishRequested = true
                    val editor = context!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                            .edit()
                    editor.remove("key_signedin_sso").apply()
                    editor.remove("key_acc_token").apply()
                    getNetworkActivity().onSignedOut()
                    getNetworkActivity().cancelUpdatesPolling()
                    getNetworkActivity().finish()
                }
            }
        }
    }

    private val refreshObserver = RefreshObserver2(this)
    class RefreshObserver2(private val enclosingFragment: NetworkSettingsFragment) : Observer<Any?> {

        // Any emitted value, even null, opens the relogin dialog, but only while the fragment is
        // resumed.
        override fun onChanged(obj: Any?) {
            if(enclosingFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                enclosingFragment.getNetworkActivity().showReloginDialog()
            }
        }
    }
}
