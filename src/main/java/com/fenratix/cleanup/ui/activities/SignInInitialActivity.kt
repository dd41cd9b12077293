/*
 * Shows a two-button prompt after the same ActivitySetup.prepare step that runs before the base
 * onCreate. The first button goes to a connectivity-check listener and the second to an
 * educational-link listener, each built with this activity.
 */
package com.fenratix.cleanup.ui.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.ConnectPromptBindingBase
import app.ui.listeners.ConnectivityCheckListener
import app.ui.listeners.EducationalLinkListener
import app.support.common.helpers.ActivitySetup
import com.fenratix.cleanup.R

class SignInInitialActivity : BaseActivity() {

    // region of variables
    lateinit var activityEmailSignatureBinding: ConnectPromptBindingBase
    // endregion

    // region activity lifecycle functions

    /**
     * Called when the activity is created
     *
     * @param savedInstanceState Saved Instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        super.onCreate(savedInstanceState)
        // The binding field must be set here before the listeners below can attach.
        activityEmailSignatureBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_initial_acivity)
        activityEmailSignatureBinding.firstButton.setOnClickListener(ConnectivityCheckListener(this))
        activityEmailSignatureBinding.secondButton.setOnClickListener(EducationalLinkListener(this))
    }

    // endregion
}
