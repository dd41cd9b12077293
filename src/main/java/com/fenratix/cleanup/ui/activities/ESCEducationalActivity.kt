package com.fenratix.cleanup.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.ContainerBinding
import app.network.settings.EducationalHelpFragment
import dagger.android.AndroidInjection
import com.fenratix.cleanup.R

class ESCEducationalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection is called before super.onCreate, so it acts before the base activity sets itself
        // up.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ContainerBinding>(this, R.layout.activity_esceducational)
        val sharedPref = applicationContext.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            // The help counts as seen as soon as this screen opens, whether or not the user reads
            // it.
            putBoolean("key_esc_help_seen", true)
            apply()
        }
        // step is shared by every EducationalHelpFragment, so it is reset before this instance is
        // created and added.
        EducationalHelpFragment.step = 1
        val fragment = EducationalHelpFragment()
        fragment.arguments = Bundle()
        replaceFragment(R.id.container, fragment, false)
    }
}
