/*
 * Shows one of several fragments in a single container, chosen by matching the "title" intent
 * extra against string resources. A web page goes to WebFragment, settings to SettingFragment, and
 * the three duplicate-contact categories to DuplicateContactFragment. The companion object keeps
 * one process-wide list of duplicate groups under three property names, so fragments reach the
 * same list object. Every toolbar helper funnels into setToolbar. On back press the activity
 * returns RESULT_OK carrying the same title.
 */
package com.fenratix.cleanup.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.OtherActivityBindingBase
import app.duplicates.DuplicateContactData
import app.export.csv.DuplicateContactFragment
import app.export.csv.SettingFragment
import app.export.csv.WebFragment
import app.ui.listeners.OtherBackListener
import app.support.common.helpers.ActivitySetup
import com.fenratix.cleanup.R

class OtherActivity : BaseActivity() {

    /**
     * Assigned in onCreate, so calling any toolbar method before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityOtherBinding: OtherActivityBindingBase
    lateinit var screenTitle: String


    companion object {
        /**
         * Static state, so it outlives any single activity instance and stays null until something
         * assigns it. contactList and pendingItems both read and write this same reference.
         */
        var duplicateContacts: ArrayList<DuplicateContactData>? = null

        /** The name ResultFragment hands the list over by; the same list as duplicateContacts. */
        @Suppress("UNCHECKED_CAST")
        var contactList: ArrayList<DuplicateContactData?>?
            get() = duplicateContacts as ArrayList<DuplicateContactData?>?
            set(value) {
                duplicateContacts = value as ArrayList<DuplicateContactData>?
            }

        /** The groups still to merge, from which MergeContactFragment drops a merged one. */
        val pendingItems: ArrayList<DuplicateContactData>?
            get() = duplicateContacts
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever it prepares is in place before the base class's
        // own onCreate runs.
        ActivitySetup.prepare(this)
        super.onCreate(savedInstanceState)

        activityOtherBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_other)
        // Exposes this activity to the layout's binding expressions.
        activityOtherBinding.activity = this

        setSupportActionBar(activityOtherBinding.mToolBar.toolbar)
        activityOtherBinding.mToolBar.back.setOnClickListener(OtherBackListener(this))

        // A null intent or a missing extra falls back here instead of throwing.
        screenTitle = intent?.getStringExtra("title") ?: ""



        // Exact comparisons against localized resource text, so the caller must pass the very
        // string from the same resource. A title that matches no branch leaves the container with
        // no fragment.
        when {
            screenTitle == resources.getString(R.string.terms_of_use)
                    || screenTitle == resources.getString(R.string.privacy_policy)
                    || screenTitle == resources.getString(R.string.scan_card)
                    || screenTitle == resources.getString(R.string.circle_back)
                    || screenTitle == resources.getString(R.string.app_name) -> {
                // Reads the extras again with fallbacks: the app name for a missing title and a
                // fixed store page for a missing URL.
                replaceFragment(R.id.container, WebFragment.newInstance(intent.getStringExtra("title")
                        ?: resources.getString(R.string.app_name)
                        , intent.getStringExtra("url")
                        ?: "https://play.google.com/store/apps/details?id=com.fenratix.cleanup"),
                        false)
            }
            screenTitle == resources.getString(R.string.settings) -> {

                // Settings receives an empty argument bundle, unlike the duplicate branch.
                val bundle = Bundle()
                val settingFragment = SettingFragment()
                settingFragment.arguments = bundle
                replaceFragment(R.id.container, settingFragment, false)
            }
            screenTitle == resources.getString(R.string.duplicate_phone_only_contacts) ||
                    screenTitle == resources.getString(R.string.duplicate_emails_only_contacts) ||
                    screenTitle == resources.getString(R.string.similar_name_contacts) -> {
                val bundle = Bundle()
                // Forwards which of the three category titles opened this screen.
                bundle.putString("title", screenTitle)
                val contactSelectionFragment = DuplicateContactFragment()
                contactSelectionFragment.arguments = bundle
                replaceFragment(R.id.container, contactSelectionFragment, false)
            }
        }
    }

    /**
     * Does not call super.onBackPressed. It always reports RESULT_OK, so the caller tells screens
     * apart by the returned title.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("title", screenTitle)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    // region public functions
    /**
     * Method to set the toolbar title,  and left and right menu item's visibility.
     *
     * @param title         The title of the toolbar
     * @param titleVisible  The visibility of the title
     * @param backVisible   The visibility of the back button
     * @param searchVisible The visibility of the settings button
     */
    fun setToolbar(title: String, titleVisible: Int, backVisible: Int, searchVisible: Int) {
        // searchVisible sets the visibility of the settings view, not of a search control.
        activityOtherBinding.mToolBar.title.visibility = titleVisible
        activityOtherBinding.mToolBar.title.text = title
        activityOtherBinding.mToolBar.back.visibility = backVisible
        activityOtherBinding.mToolBar.settings.visibility = searchVisible
    }

    /** The fragments' names for setToolbar. */
    fun setToolbarTitle(title: String, titleVisible: Int, backVisible: Int, searchVisible: Int) =
        setToolbar(title, titleVisible, backVisible, searchVisible)

    /**
     * Another alias with the same parameters and order as setToolbar.
     */
    fun updateToolbar(title: String, titleVisible: Int, backVisible: Int, searchVisible: Int) =
        setToolbar(title, titleVisible, backVisible, searchVisible)

    /**
     * Shows the title and back button and hides the settings button.
     */
    fun configureToolbar(title: String) = setToolbar(title, View.VISIBLE, View.VISIBLE, View.GONE)

}
