/*
 * Opens the updates walkthrough: it records that the help was seen, then shows
 * UpdatesEducationFragment in the container, starting from step 1.
 */
package com.fenratix.cleanup.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.BaseContentBinding
import app.network.settings.UpdatesEducationFragment
import com.fenratix.cleanup.R
import dagger.android.AndroidInjection

class UpdatesEducationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<BaseContentBinding>(this, R.layout.activity_updates_education)
        // The flag is written as soon as the screen opens, so leaving early still counts as seen.
        applicationContext!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .let {
                it.edit {
                    putBoolean("key_updates_help_seen", true)
                }
            }
        // step is set through the class rather than an instance, so it is shared state and is
        // reset to 1 before each new fragment.
        UpdatesEducationFragment.step = 1
        val bundle = Bundle()
        val fragment = UpdatesEducationFragment()
        fragment.arguments = bundle
        replaceFragment(R.id.container, fragment, false)
    }
}
