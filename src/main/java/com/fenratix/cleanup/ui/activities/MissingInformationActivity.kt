/*
 * Shows how many contacts fall under each kind of missing information, and opens
 * ContactListActivity for a kind whose count is not zero. onCreate registers countsObserver on
 * missingInfoData, and each onResume launches MissingInfoFetchJob in the view model's scope.
 * countsObserver writes the counts into TextViews, and onClick reads those same TextViews to
 * decide whether to navigate. The displayed text is therefore the state the two share. The
 * companion holds one contact list reachable under two names.
 */
package com.fenratix.cleanup.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.databinding.ContactDetailBinding
import app.network.di.ViewModelFactory
import app.ui.listeners.MissingInfoBackListener
import app.util.MissingContactInfo
import app.viewmodel.MissingInfoFetchJob
import app.viewmodel.MissingInfoViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import dagger.android.AndroidInjection
import kotlinx.coroutines.launch
import java.io.Serializable
import javax.inject.Inject

class MissingInformationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory10: ViewModelFactory
    /**
     * First read happens in onCreate, after injection and super.onCreate. ViewModelProvider
     * returns the same MissingInfoViewModel after a configuration change, so its data outlives a
     * rotation.
     */
    private val viewModelDelegate by lazy {
        ViewModelProvider(this, viewModelFactory).get(MissingInfoViewModel::class.java)
    }
    val viewModel get() = viewModelDelegate
    /**
     * These observers do nothing, so loading and event updates change nothing on this screen.
     */
    private val booleanObserver = Observer<Boolean> { }
    private val emptyObserver2 = Observer<Any> { }
    /**
     * Reads one list per MissingContactInfo key. A missing key or null list counts as 0, so every
     * row always gets a count.
     */
    private val countsObserver = object : Observer<Map<Serializable, ArrayList<ContactDataEntity>>> {
        override fun onChanged(value: Map<Serializable, ArrayList<ContactDataEntity>>) {
            val map = value

            // Retrieve lists for each MissingContactInfo key and update the TextViews with their sizes.
            val notesList = map[MissingContactInfo.MISSING_NAME_AND_COMPANY]
            // Each local holds the list for the key on its own line, whatever its name. For
            // example, notesList is the MISSING_NAME_AND_COMPANY list and titleList the
            // MISSING_EMAIL list.
            activityMissingInformationBinding.tvMissingNameCompanyCount.text = (notesList?.size ?: 0).toString()

            val companyList = map[MissingContactInfo.MISSING_EMAIL_AND_PHONE]
            activityMissingInformationBinding.tvMissingEmailPhoneCount.text = (companyList?.size ?: 0).toString()

            val phoneList = map[MissingContactInfo.MISSING_FIRST_NAME]
            activityMissingInformationBinding.tvMissingFirstNameCount.text = (phoneList?.size ?: 0).toString()

            val addressList = map[MissingContactInfo.MISSING_LAST_NAME]
            activityMissingInformationBinding.tvMissingLastNameCount.text = (addressList?.size ?: 0).toString()

            val emailList = map[MissingContactInfo.MISSING_FIRST_AND_LAST_NAME]
            activityMissingInformationBinding.tvMissingFirstLastNameCount.text = (emailList?.size ?: 0).toString()

            val nameList = map[MissingContactInfo.MISSING_COMPANY]
            activityMissingInformationBinding.tvMissingCompanyCount.text = (nameList?.size ?: 0).toString()

            val titleList = map[MissingContactInfo.MISSING_EMAIL]
            activityMissingInformationBinding.tvMissingEmailCount.text = (titleList?.size ?: 0).toString()

            val dateList = map[MissingContactInfo.MISSING_PHONE]
            activityMissingInformationBinding.tvMissingPhoneCount.text = (dateList?.size ?: 0).toString()

            // Hide each indicator image whose list is empty.
            activityMissingInformationBinding.ivMissingNameCompany.visibility = if ((notesList?.size ?: 0) == 0) View.INVISIBLE else View.VISIBLE
            // INVISIBLE keeps each image's space in the layout. An empty MISSING_PHONE list shows
            // "0" and hides ivMissingPhone, while a list of 3 shows "3" and the image.
            activityMissingInformationBinding.ivMissingEmailPhone.visibility = if ((companyList?.size ?: 0) == 0) View.INVISIBLE else View.VISIBLE
            activityMissingInformationBinding.ivMissingFirstName.visibility = if ((phoneList?.size ?: 0) == 0) View.INVISIBLE else View.VISIBLE
            activityMissingInformationBinding.ivMissingLastName.visibility = if ((addressList?.size ?: 0) == 0) View.INVISIBLE else View.VISIBLE
            activityMissingInformationBinding.ivMissingFirstLastName.visibility = if ((emailList?.size ?: 0) == 0) View.INVISIBLE else View.VISIBLE
            activityMissingInformationBinding.ivMissingCompany.visibility = if ((nameList?.size ?: 0) == 0) View.INVISIBLE else View.VISIBLE
            activityMissingInformationBinding.ivMissingPhone.visibility = if ((dateList?.size ?: 0) == 0) View.INVISIBLE else View.VISIBLE
            activityMissingInformationBinding.ivMissingEmail.visibility = if ((titleList?.size ?: 0) == 0) View.INVISIBLE else View.VISIBLE
        }
    }

    lateinit var activityMissingInformationBinding: ContactDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        activityMissingInformationBinding = DataBindingUtil.setContentView(this, R.layout.activity_missing_information)
        setSupportActionBar(activityMissingInformationBinding.mToolBar.toolbar)
        // Configure the toolbar.
        activityMissingInformationBinding.mToolBar.title.text = resources.getString(R.string.missing_information)
        activityMissingInformationBinding.mToolBar.title.visibility = View.VISIBLE
        activityMissingInformationBinding.mToolBar.logo.visibility = View.GONE
        activityMissingInformationBinding.mToolBar.back.visibility = View.VISIBLE
        activityMissingInformationBinding.mToolBar.settings.visibility = View.GONE

        // Set click listener for the back button.
        activityMissingInformationBinding.mToolBar.back.setOnClickListener(MissingInfoBackListener(this))

        // Register observers for relevant LiveData from the view model.
        viewModel.missingInfoData.observe(this, countsObserver)
        // Using this activity as owner ties each observer to its lifecycle, so updates arrive only
        // while it is started. A recreated activity receives the current value again on
        // registering.
        viewModel.loading.observe(this, booleanObserver)
        viewModel.event.observe(this, emptyObserver2)
    }

    override fun onResume() {
        super.onResume()
        // Run the view model's job in its scope.
        val model = viewModel
        // A new job starts on every resume, including the return from ContactListActivity, so the
        // counts can refresh after edits there. Running in viewModelScope, the job is cancelled
        // when the view model is cleared.
        model.viewModelScope.launch(block = MissingInfoFetchJob(model, null))
    }

    /**
     * Branches on the tapped row's id; an id not listed does nothing. Each branch logs an event,
     * then opens ContactListActivity only if that row's count text is not "0".
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.rl_missing_company_outer -> {
                // Handle click on Missing Company option.
                logEvent("missing company tapped")
                // The check reads the TextView, so it follows the last map countsObserver handled.
                // A row showing "0" only logs the tap.
                if (activityMissingInformationBinding.tvMissingCompanyCount.text.toString() != "0") {
                    val intent = Intent(this, ContactListActivity::class.java)
                    // The "from" extra carries the row's MissingContactInfo key, the same key its
                    // count was read under.
                    intent.putExtra("from", MissingContactInfo.MISSING_COMPANY)
                    startActivity(intent)
                }
            }
            R.id.rl_missing_email_outer -> {
                // Handle click on Missing Email option.
                logEvent("missing email tapped")
                if (activityMissingInformationBinding.tvMissingEmailCount.text.toString() != "0") {
                    val intent = Intent(this, ContactListActivity::class.java)
                    intent.putExtra("from", MissingContactInfo.MISSING_EMAIL)
                    startActivity(intent)
                }
            }
            R.id.rl_missing_email_phone_outer -> {
                // Handle click on Missing Phone/Email option.
                logEvent("missing phone and email tapped")
                if (activityMissingInformationBinding.tvMissingEmailPhoneCount.text.toString() != "0") {
                    val intent = Intent(this, ContactListActivity::class.java)
                    intent.putExtra("from", MissingContactInfo.MISSING_EMAIL_AND_PHONE)
                    startActivity(intent)
                }
            }
            R.id.rl_missing_first_last_name_outer -> {
                // Handle click on Missing first and last Name option.
                logEvent("missing first and last name tapped")
                if (activityMissingInformationBinding.tvMissingFirstLastNameCount.text.toString() != "0") {
                    // Store the contact sort order used by the list.
                    val preferences = applicationContext!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                    val editor = preferences.edit()
                    // This row stores 125 and the first-name row stores 124. The other rows leave
                    // the stored value as it is.
                    editor.putInt("sort_contacts", 125)
                    editor.apply()
                    val intent = Intent(this, ContactListActivity::class.java)
                    intent.putExtra("from", MissingContactInfo.MISSING_FIRST_AND_LAST_NAME)
                    startActivity(intent)
                }
            }
            R.id.rl_missing_first_name_outer -> {
                // Handle click on Missing first name option.
                logEvent("missing first name tapped")
                if (activityMissingInformationBinding.tvMissingFirstNameCount.text.toString() != "0") {
                    // Store the contact sort order used by the list.
                    val preferences = applicationContext!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                    val editor = preferences.edit()
                    editor.putInt("sort_contacts", 124)
                    editor.apply()
                    val intent = Intent(this, ContactListActivity::class.java)
                    intent.putExtra("from", MissingContactInfo.MISSING_FIRST_NAME)
                    startActivity(intent)
                }
            }
            R.id.rl_missing_last_name_outer -> {
                // Handle click on Missing last name option.
                logEvent("missing last name tapped")
                if (activityMissingInformationBinding.tvMissingLastNameCount.text.toString() != "0") {
                    val intent = Intent(this, ContactListActivity::class.java)
                    intent.putExtra("from", MissingContactInfo.MISSING_LAST_NAME)
                    startActivity(intent)
                }
            }
            R.id.rl_missing_name_company_outer -> {
                // Handle click on Missing Name/Company option.
                logEvent("missing name and company tapped")
                if (activityMissingInformationBinding.tvMissingNameCompanyCount.text.toString() != "0") {
                    val intent = Intent(this, ContactListActivity::class.java)
                    intent.putExtra("from", MissingContactInfo.MISSING_NAME_AND_COMPANY)
                    startActivity(intent)
                }
            }
            R.id.rl_missing_phone_outer -> {
                // Handle click on Missing Phone option.
                logEvent("missing phone tapped")
                if (activityMissingInformationBinding.tvMissingPhoneCount.text.toString() != "0") {
                    val intent = Intent(this, ContactListActivity::class.java)
                    intent.putExtra("from", MissingContactInfo.MISSING_PHONE)
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so one list is shared by every instance while the class stays
         * loaded. It is not kept in any saved state.
         */
        var contacts: List<ContactDataEntity>? = null

        /** The name HomeActivity hands the list over by; the same list as contacts. */
        var dataSet: List<ContactDataEntity>?
            get() = contacts
            set(value) {
                // Writing dataSet writes contacts, so a later read through either name returns the
                // same reference.
                contacts = value
            }
    }
}
