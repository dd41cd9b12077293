/*
 * Runs the onboarding screen where the user chooses smart matching and sees the terms before the
 * first contact analysis. The checkbox starts from the stored enable_smart_watch value. Tapping
 * analyze shows MivoTroDialogFragment when the box is checked, or calls startMivoTro directly when
 * it is not. progressObserver watches the view model's loading value, and once it reports false,
 * onboarding is marked complete and AnalysisActivity replaces this screen.
 */
package com.fenratix.cleanup.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.databinding.MivoTroBinding
import app.network.di.ViewModelFactory
import app.mivotro.MivoTroDialogFragment
import app.ui.listeners.PrivacyPolicySpan
import app.ui.listeners.SignatureHelpSpan
import app.ui.listeners.MivoTroToggleListener
import app.ui.listeners.TermsOfUseSpan
import app.viewmodel.WelcomeViewModel
import com.fenratix.cleanup.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity() {

    private lateinit var activityWelcomeBinding: MivoTroBinding

    @Inject
    lateinit var viewModelFactory15: ViewModelFactory
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WelcomeViewModel::class.java)
    }
    /**
     * Tag under which the dialog from onClick is added to the fragment manager.
     */
    val mivoTroTag: String = "smart_matching_info_tag"

    /** The smart-matching box, which MivoTroToggleListener resets when the user confirms. */
    val activityDefaultCB: CompoundButton
        get() = activityWelcomeBinding.checkEnableMivoTro

    companion object {
        /** The box's state once smart matching is disabled. */
        const val DEFAULT_FLAG = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        activityWelcomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        logEvent("start onboarding")
        activityWelcomeBinding.tvEnable.apply { setupEnableMatchingText() }
        activityWelcomeBinding.tvLink.apply { setupTermsOfUseText() }
        // The default is true, so a first visit starts with the box checked.
        activityWelcomeBinding.checkEnableMivoTro.setChecked(
            getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getBoolean(
                "enable_smart_watch",
                true
            )
        )
        // The listener is attached after setChecked, so restoring the stored value does not fire
        // it.
        activityWelcomeBinding.checkEnableMivoTro.setOnCheckedChangeListener(MivoTroToggleListener(this))
        activityWelcomeBinding.progressBar.outer.visibility = View.GONE
        // Registered last because the observer reads the binding assigned above.
        viewModel.loading.observe(this, progressObserver)
    }

    /**
     * As a property this observer exists from construction, before onCreate registers it. A false
     * value is its only exit: it saves is_user_first_time=false, so SplashActivity takes the
     * returning-user path on the next launch.
     */
    private val progressObserver = object :
        Observer<Boolean> {
        override fun onChanged(isLoading: Boolean) {
            val visibility = if (isLoading) View.VISIBLE else View.GONE
            activityWelcomeBinding.nProgressbar.visibility = visibility
            if (!isLoading) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit {
                    putBoolean("is_user_first_time", false)
                }
                startActivity(Intent(this@WelcomeActivity, AnalysisActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Sets loadingState to true before the coroutine starts. getNabContacts then runs in
     * viewModelScope, so a configuration change does not cancel it.
     */
    fun startMivoTro() {
        viewModel.loadingState.value = true
        viewModel.viewModelScope.launch {
            viewModel.getNabContacts()
        }
    }

    /**
     * Only tv_analyze is handled. A checked box goes through
     * MivoTroDialogFragment.newInstance(false) first, and an unchecked one starts loading at once.
     */
    fun onClick(view: View) {
        view.let {
            when (it.id) {
                R.id.tv_analyze -> {
                    if (activityWelcomeBinding.checkEnableMivoTro.isChecked) {
                        val fragment = MivoTroDialogFragment.newInstance(false)
                        fragment.show(supportFragmentManager, mivoTroTag)
                    } else {
                        startMivoTro()
                    }
                }
            }
        }
    }

    /**
     * Builds the message, a space and the link text, then spans only the last learn_more.length
     * characters, leaving out the space. For example, with a 15-character message and a
     * 10-character link, the text is 26 characters and the span covers 16 to 26.
     * LinkMovementMethod lets clickable spans respond to taps.
     */
    private fun TextView.setupEnableMatchingText() {
        var completeMessage: SpannableStringBuilder = SpannableStringBuilder(
            this@WelcomeActivity.resources.getString(
                R.string.enable_smart_matching
            )
        )
        completeMessage.append(
            " ${this@WelcomeActivity.resources.getString(R.string.learn_more)}"
        )
        completeMessage.setSpan(
            SignatureHelpSpan(this@WelcomeActivity, this@WelcomeActivity),
            completeMessage.length - this@WelcomeActivity.resources.getString(
                R.string.learn_more
            ).length, completeMessage.length, 0
        )
        movementMethod = LinkMovementMethod.getInstance()
        setText(completeMessage, TextView.BufferType.SPANNABLE)
    }

    /**
     * Each setSpan follows its own append because its start is computed from the current length;
     * moving an append before a setSpan would shift that range. The result is agree text, terms
     * link, "and" in black, then privacy link, with only the words spanned.
     */
    private fun TextView.setupTermsOfUseText() {
        var completeMessage: SpannableStringBuilder = SpannableStringBuilder(
            this@WelcomeActivity.resources.getString(
                R.string.agree_to_cleanup
            )
        )
        completeMessage.append(
            " ${this@WelcomeActivity.resources.getString(R.string.terms_of_use)}"
        )
        completeMessage.setSpan(
            TermsOfUseSpan(this@WelcomeActivity, this@WelcomeActivity),
            completeMessage.length - this@WelcomeActivity.resources.getString(
                R.string.terms_of_use
            ).length, completeMessage.length, 0
        )
        completeMessage.append(" ${this@WelcomeActivity.resources.getString(R.string.and)}")
        completeMessage.setSpan(
            ForegroundColorSpan(Color.BLACK),
            completeMessage.length - this@WelcomeActivity.resources.getString(R.string.and).length,
            completeMessage.length,
            0
        )
        completeMessage.append(" ${this@WelcomeActivity.resources.getString(R.string.privacy_policy)}")
        completeMessage.setSpan(
            PrivacyPolicySpan(this@WelcomeActivity, this@WelcomeActivity),
            completeMessage.length - this@WelcomeActivity.resources.getString(R.string.privacy_policy).length,
            completeMessage.length,
            0
        )
        movementMethod = LinkMovementMethod.getInstance()
        setText(completeMessage, TextView.BufferType.SPANNABLE)
    }
}
