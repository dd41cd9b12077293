/*
 * Shows MergeContactFragment in R.id.container and hands it the "title" extra. When the user backs
 * out, it returns that same title to the caller. The companion's sharedSettings is one
 * DuplicateContactData slot shared by every instance while the process lives.
 */
package com.fenratix.cleanup.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.ActivityMergeContactBinding
import app.duplicates.DuplicateContactData
import app.export.csv.MergeContactFragment
import app.ui.listeners.MergeBackClickListener
import com.fenratix.cleanup.R
import dagger.android.AndroidInjection

class MergeContactActivity : BaseActivity() {

    lateinit var binding: ActivityMergeContactBinding

    lateinit var screenTitle: String
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merge_contact)
        // Gives the layout's bindings access to this activity.
        binding.activity = this
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.back.setOnClickListener(MergeBackClickListener(this))
        // A missing intent or extra gives an empty title, so screenTitle is set before
        // onBackPressed can read it.
        screenTitle = intent?.getStringExtra("title") ?: ""
        val args = Bundle()
        args.putString("title", screenTitle)
        val duplicateFragment = MergeContactFragment().apply {
            arguments = args
        }
        replaceFragment(R.id.container, duplicateFragment, true)
    }

    /** Called by the primary-contact dialog when the merge of this group starts. */
    fun onMergeStarted() {
        logEvent("contact merge started")
    }

    /**
     * Every back press ends the activity with RESULT_OK and the title, without calling super. The
     * fragment back stack is never unwound here; the activity finishes at once.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("title", screenTitle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Nothing in this class writes it, and it keeps its value across instances until something
         * overwrites it.
         */
        var sharedSettings: DuplicateContactData? = null
    }
}
