package com.fenratix.cleanup.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.databinding.ActivityAnalysisBinding
import app.export.csv.AnalysisFragment
import app.network.di.ViewModelFactory
import app.viewmodel.NabUploadViewModel
import com.fenratix.cleanup.R
import dagger.android.AndroidInjection
import javax.inject.Inject

class AnalysisActivity : BaseActivity() {

    lateinit var activityAnalysisBinding: ActivityAnalysisBinding

    @Inject
    lateinit var analysisViewModelFactory: ViewModelFactory

    private val viewModel: NabUploadViewModel by lazy {

        ViewModelProvider(this, viewModelFactory).get(NabUploadViewModel::class.java)
    }

    val toolbar: Toolbar
        get() = activityAnalysisBinding.mToolBar.toolbar

    /** The fragments' names for the toolbar: hidden while analysing, shown with the results. */
    val toolbarView: Toolbar
        get() = toolbar

    fun getHeaderView(): Toolbar = toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the viewModel is first read, because the lazy delegate needs
        // viewModelFactory already set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        activityAnalysisBinding = DataBindingUtil.setContentView(this, R.layout.activity_analysis)
        setSupportActionBar(activityAnalysisBinding.mToolBar.toolbar)
        activityAnalysisBinding.mToolBar.backButton.setOnClickListener { onBackPressed() }
        startFragment(savedInstanceState)
        viewModel.contactCount.observe(this, uploadObserver)
        observeUploads(viewModel)

        val prefs = getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        val firstTimeNabUploaded = prefs.getBoolean("first_time_nab_uploaded", false)
        // The flag is set only by the observer after a positive count, so a count of 0 leaves it
        // false and the next launch calls insertNab again.
        if (!firstTimeNabUploaded){
            viewModel.insertNab()
        }

    }

    /**
     * Every emission, zero included, first resets nab_upload_completed to false. Only a positive
     * count records total_contacts, sets first_time_nab_uploaded and starts the upload.
     */
    private val uploadObserver = Observer { i: Int ->
        val prefs = getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor
            .putBoolean("nab_upload_completed", false)
            .apply()

        if (i > 0) {
            logEvent("nab upload triggered")

            val prefs2 = getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            prefs2.edit {
                putInt("total_contacts", i)
            }
            val prefs3 = getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            val editor3 = prefs3.edit()
            editor3
                .putBoolean("first_time_nab_uploaded", true)
                .apply()
            uploadNabIfNeeded()
        }
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else {
            // With no activity below this one, back opens HomeActivity instead of leaving the app.
            if (isTaskRoot) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else
                super.onBackPressed()
        }
    }

    /** Prepares the next batch of the address book for the upload while it is not completed. */
    private fun uploadNabIfNeeded() {
        if (!getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                .getBoolean("nab_upload_completed", false)) {
            viewModel.loadContactsByBatch()
        }
        val prefs = getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        if (prefs.getBoolean("key_signedin_sso", false) && !prefs.getBoolean("first_time_ucontact_uploaded", false)) {
            viewModel.uploadUContacts()
        }
    }

    private fun startFragment(savedInstanceState: Bundle?) {
        val bundle = Bundle()
        val fragment = AnalysisFragment()
        fragment.arguments = bundle
        replaceFragment(R.id.container, fragment, false)
    }
}
