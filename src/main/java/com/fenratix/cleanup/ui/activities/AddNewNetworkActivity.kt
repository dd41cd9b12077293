/*
 * Lets the user type or complete an email address and connect that account through single sign-on.
 * onClick checks the address against mAccountList and asks the view model's repository to look up
 * its domain; lookUpObserver maps the response's mxType to a domain type and starts
 * SingleSignOnLoginActivity through signInLauncher. When that returns, the launcher reads the
 * saved token from shared preferences, raises static refresh flags on two other screens and closes
 * this one. onCreate registers the observers for loading, error, look-up and relogin messages on
 * the view model, and starts AddNewNetworkInitCoroutine, which supplies the account list compared
 * in onClick.
 */
package com.fenratix.cleanup.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.databinding.AddNewNetworkBinding as ActivityAddNewNetworkBinding
import app.network.di.ViewModelFactory
import app.prefs.TokenType
import app.network.settings.NetworkSettingsFragment
import app.ui.listeners.AddNetworkBackClickListener
import app.ui.listeners.AddNetworkBackClickListenerAlt
import app.ui.listeners.AddNetworkLinkSpan
import app.ui.listeners.AddNewNetworkInitCoroutine
import app.ui.listeners.ClearEmailListener
import app.viewmodel.EmailSignatureViewModel2
import app.viewmodel.LookUpCallback
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.LookUpResponse
import com.fenratix.cleanup.api.response.Token
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddNewNetworkActivity : BaseActivity(){

    /**
     * Filled by AndroidInjection.inject in onCreate, which runs before super.onCreate.
     */
    @Inject
    lateinit var viewModelFactory2: ViewModelFactory
    /**
     * Assigned in onCreate by setContentView; any observer or click that reads it depends on that
     * having run.
     */
    lateinit var binding: ActivityAddNewNetworkBinding
    /**
     * Read only in onClick, which checks isInitialized first, so reading it before assignment is
     * avoided there.
     */
    lateinit var mAccountList: List<AccountsEntity>

    /** The connected accounts, as AddNewNetworkInitCoroutine fills them. */
    var accountList: List<AccountsEntity>
        get() = mAccountList
        set(value) {
            mAccountList = value
        }

    /**
     * Created on first access, which is the observe calls at the end of onCreate; keyed to this
     * activity through ViewModelProvider, so it outlives configuration changes.
     */
    private val viewModel: EmailSignatureViewModel2 by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[EmailSignatureViewModel2::class.java]
    }

    /**
     * Pops a fragment first if one is on the back stack; only with none left does it finish,
     * either directly when this is the task's root or through the default handling.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (isTaskRoot) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate so the injected fields are already set when the base class
        // sets up.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_network)
        binding.apply {
            lifecycleOwner = this@AddNewNetworkActivity
            // btn_next and the suggestion chips reach onClick through this variable.
            activity = this@AddNewNetworkActivity
            setSupportActionBar(mToolBar.toolbar)
            mToolBar.back.setOnClickListener(AddNetworkBackClickListener(this@AddNewNetworkActivity))

            mToolBar.settings.visibility = View.GONE
            mToolBar.title.text = resources.getText(R.string.connect_your_account)
            mToolBar.back.visibility = View.VISIBLE

            mToolBar.back.setOnClickListener(AddNetworkBackClickListenerAlt(this@AddNewNetworkActivity))

            val spannableStringBuilder = SpannableStringBuilder(
                resources
                    .getString(R.string.sso_opt_esc_msg)
            )
            // The link text goes last so that the span below can be placed by counting back from
            // the end.
            spannableStringBuilder.append(" ").append(resources.getString(R.string.learn_more))
            // Covers just the appended link text: with a 20-character message and a 10-character
            // link, the builder is 31 long and the span runs from 21 to 31, skipping the message
            // and the space.
            spannableStringBuilder.setSpan(
                AddNetworkLinkSpan(
                    this@AddNewNetworkActivity,
                    this@AddNewNetworkActivity
                ),
                spannableStringBuilder.length - resources.getString(R.string.learn_more).length,
                spannableStringBuilder.length, 0
            )
            // Without a LinkMovementMethod the TextView does not pass taps to the clickable span.
            tvEnable.movementMethod = LinkMovementMethod.getInstance()
            tvEnable.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

            // Runs apart from onCreate, so mAccountList may still be unassigned when the user
            // first taps next.
            GlobalScope.launch {
                AddNewNetworkInitCoroutine(this@AddNewNetworkActivity) }

        }

        // Each observer is bound to this activity's lifecycle, so it gets values only while the
        // activity is started and is removed when it is destroyed.
        viewModel.loading.observe(this, progressObserver)
        viewModel.errorMessage.observe(this, messageObserver)
        viewModel.lookUpResult.observe(this, lookUpObserver)
        viewModel.toastMessage.observe(this, reloadObserver)
    }

    /**
     * Shows or hides the shared progress overlay for the loading LiveData.
     */
    val progressObserver: Observer<Boolean?> = object : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            when {
                // A true that arrives while the activity is only started, including the one
                // LiveData replays on start, is dropped rather than deferred; a false always hides
                // the bar. A null value throws here.
                lifecycle.currentState === Lifecycle.State.RESUMED || value == false -> if (value!!) {
                    binding.progressBar.outer.setVisibility(View.VISIBLE)
                } else {
                    binding.progressBar.outer.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Shows errors as a snackbar, but only while resumed; a null or empty message is ignored.
     */
    val messageObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(value: String?) {
            when {
                lifecycle.currentState === Lifecycle.State.RESUMED -> if (!value.isNullOrEmpty()) {
                    showSnackbar(binding.mainView, value!!, null, null)
                }
            }
        }
    }

    /**
     * Any value, even null or empty, opens the relogin dialog as long as the activity is resumed.
     */
    private val reloadObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(value: String?) {
            when {
                lifecycle.currentState === Lifecycle.State.RESUMED -> showReloginDialog()
            }
        }
    }

    /** Handles the result of the single sign-on flow. **/
    var signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The activity result itself is not inspected; success is judged only by whether a token
        // is stored under key_acc_token.
        val context = applicationContext
        val token = Gson().fromJson<Token?>(
            context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                .getString("key_acc_token", null),
            TokenType().type
        ) as Token?
        if (token != null) {
            // These static flags tell NetworkSettingsFragment and EmailSignatureActivity to reload
            // the next time they check them.
            NetworkSettingsFragment.reloadPending = true
            EmailSignatureActivity.pendingRefresh = true
            showSnackbar(binding.mainView, "Account added/updated successfully", null, null)
            finish()
        } else {
            showSnackbar(binding.mainView, "Please try again. Getting error", null, null)
        }
    }
    /**
     * Drives the next step once the domain look-up returns. A null response throws at the first
     * line.
     */
    val lookUpObserver: Observer<LookUpResponse?> = object : Observer<LookUpResponse?> {
        override fun onChanged(value: LookUpResponse?) {
            if (value!!.isIsp == false) {
                var domainType = 0
                // Matching ignores case: an mxType of "Google" becomes "google" and gives
                // domainType 1. An unknown value falls to 0.
                when (value.mxType.lowercase(Locale.getDefault())) {
                    "google" -> {
                        domainType = 1
                    }
                    "microsoft" -> {
                        domainType = 2
                    }
                    "yahoo" -> {
                        domainType = 4
                    }
                    "exchange" -> {
                        domainType = 3
                    }
                    else -> {
                        domainType = 0
                    }
                }
                // Only Google (1) and Microsoft (2) domains go on to single sign-on; Exchange (3),
                // Yahoo (4) and unknown (0) all end in the "not recognized" snackbar.
                if (domainType == 1 || domainType == 2) {
                    val params: MutableMap<String?, Any?> = HashMap()
                    params["type"] = "new"
                    params["sso"] = true
                    params["registration"] = false
                    params["enablesigcapture"] = true
                    params["view"] = "add account"
                    params["network"] = value.domain
                    logEventWithParams("network authorization started", params)
                    // Set on the target's static field before launching, so that screen reads it
                    // when it starts.
                    SingleSignOnLoginActivity.finishOnResult = false
                    val intent = Intent(
                        this@AddNewNetworkActivity,
                        SingleSignOnLoginActivity::class.java
                    )
                    intent.putExtra(
                        getString(R.string.view_key),
                        "add account"
                    )
                    intent.putExtra(
                        getString(R.string.registration_key),
                        false
                    )
                    intent.putExtra(
                        getString(R.string.domain_type), domainType
                    )
                    var sanitizedEmail: String =
                        binding.email.text.toString()
                    if (sanitizedEmail.contains("+")) {
                        val localPart = sanitizedEmail.substring(0, sanitizedEmail.indexOf("+"))
                        sanitizedEmail = StringBuilder(localPart)
                            .append("@")
                            .append(sanitizedEmail.substringAfter("@"))
                            .toString().lowercase(Locale.getDefault())
                    }
                    intent.putExtra(
                        getString(R.string.email),
                        sanitizedEmail
                    )
                    intent.putExtra(
                        getString(R.string.esc_opt_value),
                        true
                    )
                   // The result arrives in signInLauncher's callback above.
                   signInLauncher.launch(intent, null)
                }else {
                    Snackbar.make(binding.mainView, "Email not recognized.", Snackbar.LENGTH_LONG).show()
                }
            } else {
                // An ISP address gets a dialog that cannot be dismissed by tapping outside; its
                // only button runs ClearEmailListener.
                AlertDialog.Builder(this@AddNewNetworkActivity)
                    .setPositiveButton(
                        getString(R.string.btn_close),
                        ClearEmailListener(this@AddNewNetworkActivity)
                    )
                    .setTitle(getString(R.string.business_email_error_title))
                    .setMessage(getString(R.string.business_email_error_msg))
                    .setCancelable(false).create().show()
            }
        }
    }

    /**
     * Called from the layout through the binding's activity variable. The when yields the
     * suggestion text to append, or "" when nothing is to be appended.
     */
    fun onClick(view: View) {
        val fixedEmail = when (view.id) {
            R.id.btn_next ->{ val email = binding.email.text.toString()
                // Invalid input stops here with a snackbar; no look-up starts.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Snackbar.make(binding.mainView, "Enter valid email address.", Snackbar.LENGTH_LONG).show()
                }else {
                    val emailArray: MutableList<String> = ArrayList()
                    // Until mAccountList is assigned, no accounts are compared. The match against
                    // oAuthUserId is exact and case-sensitive.
                    if (::mAccountList.isInitialized)
                        for (account in mAccountList) emailArray.add(account.oAuthUserId)
                    // A duplicate stops with a snackbar and no look-up; the typed text is compared
                    // as is, with no trimming or lowercasing.
                    if (emailArray.contains(email))
                        Snackbar.make(binding.mainView, "Email address already exist", Snackbar.LENGTH_LONG).show()
                    else {
                        val emailDomain: String = binding.email.text.toString().substringAfter("@")
                        // Set before the request so that the progress state is already on when the
                        // call goes out.
                        viewModel.loadingState.value = true
                        viewModel.repository.lookUp(emailDomain, LookUpCallback(viewModel))
                    }
                }
                "" }

            // Each suggestion chip yields its string resource, which is later attached to the
            // typed local part.
            R.id.suggestion_circleback -> resources.getString(R.string.suggestion_circleback)
            R.id.suggestion_astegic -> resources.getString(R.string.suggestion_astegic)
            R.id.suggestion_gmail -> resources.getString(R.string.suggestion_gmail)
            R.id.suggestion_hotmail -> resources.getString(R.string.suggestion_hotmail)
            R.id.suggestion_yahoo -> resources.getString(R.string.suggestion_yahoo)
            R.id.suggestion_outlook -> resources.getString(R.string.suggestion_outlook)
            R.id.suggestion_andycohn -> resources.getString(R.string.suggestion_andycohn)
            else -> ""
        }
        // Only a suggestion tap gets here; any other view id yields "" and leaves the field
        // unchanged.
        if (fixedEmail != "") {
            binding.email.text.trim { it <= ' ' }
            // Trimming removes every leading and trailing character at or below a space, control
            // characters included.
            var currentEmail: String = binding.email.text.trim { it <= ' ' }.toString()
            if (currentEmail.contains("@"))
                // Keeps only the text before the first "@": "jane@old" becomes "jane", and text
                // with no "@" is kept whole.
                currentEmail = currentEmail.substring(0, currentEmail.indexOf("@"))
            // The suggestion text is added directly, so the field ends up as the local part
            // followed by exactly what the resource contains.
            binding.email.setText(
                String.format(
                    "%s%s",
                    currentEmail, fixedEmail
                )
            )
            // Moves the cursor to the end so that typing continues after the inserted text.
            binding.email.setSelection(
                binding.email.text.length
            )
        }
    }
}
