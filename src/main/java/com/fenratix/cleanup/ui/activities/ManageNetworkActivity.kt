/*
 * Hosts one fragment in R.id.container, chosen by the "oAuthUserId" extra. With no extra, or an
 * empty one, it shows a NetworkSettingsFragment with empty arguments. Any other value goes to an
 * ItemActionHandler under the same key. onCreate sets up the toolbar, and configureToolbar can
 * change it afterwards. Back presses unwind the fragment back stack before the activity closes.
 */
package com.fenratix.cleanup.ui.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.ToolbarLayoutBinding
import app.network.settings.ItemActionHandler
import app.network.settings.NetworkSettingsFragment
import app.ui.listeners.ManageNetworkBackClickListener
import com.fenratix.cleanup.R
import dagger.android.AndroidInjection

class ManageNetworkActivity : BaseActivity() {

    lateinit var binding: ToolbarLayoutBinding
    var oAuthUserId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before any restored
        // fragment can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_network)
        if (intent.hasExtra("oAuthUserId")) {
            oAuthUserId = intent.getSerializableExtra("oAuthUserId") as String
        }
        setSupportActionBar(binding.mToolBar.toolbar)
        binding.mToolBar.back.setOnClickListener(ManageNetworkBackClickListener(this))
        binding.mToolBar.settings.visibility = View.GONE
        binding.mToolBar.title.text = resources.getText(R.string.manage_network)
        // The empty default stands for no user id. An extra of "u1" skips this branch and passes
        // "u1" on under the same key.
        if (oAuthUserId == "") {
            val args = Bundle()
            val nsProvider = NetworkSettingsFragment().apply {
                arguments = args
            }
            replaceFragment(R.id.container, nsProvider, false)
        } else {
            val args = Bundle()
            args.putString("oAuthUserId", oAuthUserId)
            val refectorClass = ItemActionHandler().apply {
                arguments = args
            }
            replaceFragment(R.id.container, refectorClass, false)
        }
    }

    override fun onBackPressed() {
        // If the back stack has entries, only the top one is popped and the activity stays. With
        // none, a task-root activity finishes itself and any other uses the default handling.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (isTaskRoot) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The visibility arguments take the View constants VISIBLE, INVISIBLE or GONE. The title text
     * is set even when the title is hidden.
     */
    fun configureToolbar(
        title: String,
        titleVisibility: Int,
        backVisibility: Int,
        settingsVisibility: Int,
    ) {
        binding.mToolBar.title.visibility = titleVisibility
        binding.mToolBar.title.text = title
        binding.mToolBar.back.visibility = backVisibility
        binding.mToolBar.settings.visibility = settingsVisibility
    }
}
