/*
 * Screen that records in cleanup_preferences that the help was seen, then hosts the educational
 * help fragment in its container. The seen flag is written on every creation, not only the first.
 */
package com.fenratix.cleanup.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.ContainerBinding2
import app.network.settings.EducationalHelpFragment
import b.h.a.a.i0
import com.fenratix.cleanup.R

class ESCEducationalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        i0.k0(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ContainerBinding2>(this, R.layout.activity_esceducational)
        val sharedPref = applicationContext.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        // apply writes the flag asynchronously, so onCreate does not wait on storage.
        with(sharedPref.edit()) {
            putBoolean("key_esc_help_seen", true)
            apply()
        }
        // mode is set on the fragment class, not passed in the arguments, so it must be set before
        // the instance is created; the arguments bundle stays empty.
        EducationalHelpFragment.mode = 1
        val fragment = EducationalHelpFragment()
        fragment.arguments = Bundle()
        replaceFragment(R.id.container, fragment, false)
    }
}
