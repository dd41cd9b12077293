/*
 * Shows groups of duplicate contacts handed over through a static companion list, lets the user
 * select them and merges the selected ones after a confirmation dialog. onCreate fills the adapter
 * and the view model with the groups and attaches four LiveData observers. Clicks on contacts and
 * on the select-all control change selection flags, and each change ends in refreshSelectionState,
 * which syncs the merge menu item and the select-all checkbox. The merge is started either after a
 * backup (backupBeforeClean) or directly (startMergeSignaturesAsync). The observers then drive the
 * progress overlay and, once the result arrives, return to HomeActivity or report an error.
 */
package com.fenratix.cleanup.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.ContentListBinding
import app.network.di.ViewModelFactory
import app.duplicates.DuplicateContactData
import app.contacts.adapters.FullPartialContactAdapter
import app.contacts.sort.SelectFilterFragment
import app.ui.listeners.CloseDialogListener
import app.ui.listeners.FullResultBackListener
import app.ui.listeners.MergeContactsDialogListener
import app.ui.listeners.SelectAllCheckedListener
import app.ui.listeners.SelectAllClickListener
import app.contacts.viewholder.ContactGroupViewHolder
import app.contacts.viewholder.ContactViewHolder
import app.ui.listeners.writeData
import app.viewmodel.DuplicateContactsViewModel
import app.viewmodel.MergeContactDataJob
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements both view-holder listener interfaces so that the adapter created in onCreate reports
 * group and contact clicks back to this activity.
 */
class FullPartialResultActivity : BaseActivity(), ContactGroupViewHolder.ContactListListener,
    ContactViewHolder.ContactListener {

    @Inject
    lateinit var viewModelFactory8: ViewModelFactory
    /**
     * The JvmName keeps the getter of this property from clashing on the JVM with the explicit
     * getViewModel() function below, which has the same signature.
     */
    @get:JvmName("requireViewModel")
    val viewModel: DuplicateContactsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory8).get(DuplicateContactsViewModel::class.java)
    }
    lateinit var binding: ContentListBinding
    private lateinit var contactGroups: ArrayList<DuplicateContactData>
    private lateinit var layoutManager: LinearLayoutManager
    private var optionsMenu: Menu? = null
    /**
     * When set before a resume, the next onResume leaves the current selection alone instead of
     * reselecting every group; onResume clears it again, so it skips only one resume.
     */
    var skipNextResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the first access to the lazy viewModel, which needs
        // viewModelFactory8.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_partial_result)
        setSupportActionBar(binding.mToolBar.toolbar)

        logEvent("review duplicates pressed")

        // With no handed-over list the screen starts with an empty list rather than failing on the
        // lateinit field.
        contactGroups = pendingContactGroups ?: ArrayList()

        binding.mToolBar.title.text = resources.getString(R.string.contacts)
        binding.mToolBar.title.visibility = View.VISIBLE
        binding.mToolBar.back.visibility = View.VISIBLE
        binding.mToolBar.back.setOnClickListener(FullResultBackListener(this))

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager

        viewModel.adapter = FullPartialContactAdapter(this, this)
        binding.recycler.adapter = viewModel.adapter

        viewModel.adapter.addItems(contactGroups)
        // The adapter and viewModel.duplicates are both given the same contactGroups object.
        viewModel.duplicates = contactGroups

        binding.mSelectLayout.outer.visibility = View.VISIBLE
        // The tag and the initial checked state are set before the listener is attached, so this
        // first assignment reaches no listener.
        binding.mSelectLayout.checkSelectAll.tag = false
        binding.mSelectLayout.checkSelectAll.isChecked = true
        binding.mSelectLayout.checkSelectAll.setOnCheckedChangeListener(SelectAllCheckedListener(this))
        binding.mSelectLayout.outer.setOnClickListener(SelectAllClickListener(this))

        // Reset the duplicate-contacts sort option
        applicationContext
            .getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .edit()
            .run {
                putInt("sort_contacts_duplicate", 126)
                apply()
            }

        // The options menu usually does not exist yet at this point, so only the checkbox is
        // synced here; the merge item is handled by later calls.
        refreshSelectionState()
        with(viewModel) {
            // The observer properties are initialized when the activity is constructed, before
            // onCreate runs, so they are non-null here.
            selectionEventsLive.observe(this@FullPartialResultActivity, selectionObserver)
            isProcessingLive.observe(this@FullPartialResultActivity, progressVisibilityObserver)
            selectedContactLive.observe(this@FullPartialResultActivity, mergeResultObserver)
            duplicateCountLive.observe(this@FullPartialResultActivity, mergeProgressObserver)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        optionsMenu = menu
        menu?.findItem(R.id.search)?.isVisible = false
        menu?.findItem(R.id.edit)?.isVisible = false
        menu?.findItem(R.id.merge)?.isVisible = true
        menu?.findItem(R.id.filter)?.isVisible = true
        menu?.findItem(R.id.delete)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.merge -> {
                if (viewModel.getSelectedDuplicates().size > 0) {
                    // The dialog is shown only when at least one group is selected; with none, a
                    // validation toast appears instead.
                    val mergeDialog = AlertDialog.Builder(this@FullPartialResultActivity).apply {
                        setTitle(R.string.merge_dialog_title)
                        setMessage(R.string.merge_dialog_msg)
                        setPositiveButton(
                            this@FullPartialResultActivity.getString(R.string.yes),
                            MergeContactsDialogListener(this@FullPartialResultActivity)
                        )
                        setNegativeButton(
                            this@FullPartialResultActivity.getString(R.string.no),
                            CloseDialogListener.instance
                        )
                        // Not cancelable, so only the yes or no button can dismiss it.
                        setCancelable(false)
                    }
                    mergeDialog.show()
                } else {
                    this@FullPartialResultActivity.showToast(
                        this@FullPartialResultActivity.applicationContext,
                        this@FullPartialResultActivity.getString(R.string.merge_validation)
                    )
                }
                true
            }
            R.id.filter -> {
                logEvent("filter pressed")
                val bundle = Bundle()
                val dialog = SelectFilterFragment()
                // The filter dialog gets an empty argument bundle.
                dialog.arguments = bundle
                dialog.show(this@FullPartialResultActivity.supportFragmentManager, "select_filter")
                true
            }
            R.id.edit -> {
                // Switches the menu into an edit state: merge, filter and delete are shown, while
                // edit and search are hidden.
                optionsMenu?.findItem(R.id.merge)?.isVisible = true
                optionsMenu?.findItem(R.id.filter)?.isVisible = true
                optionsMenu?.findItem(R.id.delete)?.isVisible = true
                optionsMenu?.findItem(R.id.edit)?.isVisible = false
                optionsMenu?.findItem(R.id.search)?.isVisible = false
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each normal resume selects every group again and checks the select-all box.
        if (!skipNextResume) {
            viewModel.setAllSelected(true)
            binding.mSelectLayout.checkSelectAll.isChecked = true
        }
        skipNextResume = false
    }

    override fun onContactClick(contactData: DuplicateContactData, view: View, position: Int) {
        when (view.id) {
        }
    }

    /**
     * Toggles the selected flag at position inside the group whose items contain the clicked
     * contact. If no group contains it, nothing changes, but the list is still redrawn and the
     * selection state refreshed.
     */
    override fun onContactClick(contactData: ContactDataEntity, view: View, position: Int) {
        when (view.id) {
            R.id.outer_layout -> {
                viewModel.adapter.run {
                    if (contactData.selected) {
                        items.find { dcd ->
                            dcd as DuplicateContactData
                            dcd.items.contains(contactData)
                        }?.run {
                            (this as DuplicateContactData).items[position].selected = false
                        }
                    } else {
                        items.find { dcd ->
                            dcd as DuplicateContactData
                            dcd.items.contains(contactData)
                        }?.run {
                            this as DuplicateContactData
                            this.items[position].selected = true
                        }
                    }
                    // Redraws the whole list, because the change may affect the group row as well
                    // as the contact row.
                    notifyDataSetChanged()
                    refreshSelectionState()
                }
            }
        }
    }

    override fun onSelectionChanged() {
        refreshSelectionState()
    }

    /**
     * This callback does not remove anything: it appends contactId (for example 42) as the last
     * path segment of ContactsContract.Contacts.CONTENT_URI and opens that contact.
     */
    override fun onContactRemove(contactData: ContactDataEntity, position: Int) {
        // Opens the contact in the system contacts app
        val viewContact = Intent(Intent.ACTION_VIEW)
        val contactUri: Uri =
            Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "${contactData.contactId}")
        viewContact.data = contactUri
        startActivity(viewContact)
    }

    /**
     * Enables the merge item at full icon opacity (255 on the 0 to 255 drawable alpha scale) when
     * any group is selected, and otherwise disables it at 130. All calls on the menu are safe
     * calls, so they do nothing before onCreateOptionsMenu has run.
     */
    fun refreshSelectionState() {
        val mergeMenuItem = optionsMenu?.findItem(R.id.merge)
        val hasSelectedItem = viewModel.getSelectedDuplicates().size > 0
        if (hasSelectedItem) {
            mergeMenuItem?.isEnabled = true
            mergeMenuItem?.icon?.alpha = 255
        } else {
            mergeMenuItem?.isEnabled = false
            mergeMenuItem?.icon?.alpha = 130
        }

        // The tag is true only while this method sets the checkbox itself, so code reading the tag
        // can tell this change from a user tap.
        binding.mSelectLayout.checkSelectAll.tag = true
        // Checked only when the selected count equals the adapter size. For example, 3 of 3 checks
        // the box and 2 of 3 clears it; with an empty list, 0 equals 0, so the box is checked
        // while merge is disabled.
        binding.mSelectLayout.checkSelectAll.isChecked = viewModel.getSelectedDuplicates().size == viewModel.adapter.items.size
        binding.mSelectLayout.checkSelectAll.tag = false
    }

    /** The view model, as WriteDataCoroutine reaches it. */
    fun getViewModel(): DuplicateContactsViewModel = viewModel

    /** Backs the contacts up to the JSON and VCF files (WriteDataCoroutine), which then merges. */
    fun backupBeforeClean() {
        // One timestamp is shared by both backup files, so the JSON and VCF files of one backup
        // carry the same name part.
        val time = System.currentTimeMillis().toString()
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            writeData(this@FullPartialResultActivity, getBackupFile(time), getVcfFile(time))
        }
    }

    /** Merges the selected groups with no backup first. */
    fun startMergeSignaturesAsync() {
        // Runs in the view model's scope, so the merge is not tied to this activity instance's
        // lifecycle.
        viewModel.viewModelScope.launch {
            MergeContactDataJob(viewModel).invoke()
        }
    }

    private val selectionObserver: Observer<Boolean> = Observer { visible ->
        binding.mSelectLayout.outer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Every emission, including false, resets the determinate bar to 0 and its label. While the
     * overlay is visible, FLAG_NOT_TOUCHABLE stops touch input from reaching the window.
     */
    private val progressVisibilityObserver: Observer<Boolean> = Observer { visible ->
        binding.progressBar.outer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.progressBar.progressBarNormal.visibility = View.INVISIBLE
        binding.progressBar.progressBar.visibility = View.VISIBLE
        binding.progressBar.info.text = resources.getString(R.string.merging_contact)
        binding.progressBar.progressBar.progress = 0
        if (visible) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Branches on viewModel.isSelectionMode rather than on the emitted contact.
     */
    private val mergeResultObserver: Observer<ContactDataEntity> = Observer {
        when (viewModel.isSelectionMode) {
            true -> {
                showToast(
                    this@FullPartialResultActivity.applicationContext,
                    this@FullPartialResultActivity.getString(R.string.merge_completed)
                )
                logEvent("merge completed")
                with(this@FullPartialResultActivity) {
                    val intent = Intent(this, HomeActivity::class.java)
                    // NEW_TASK is required because the start goes through the application context;
                    // together with CLEAR_TASK it replaces the back stack with HomeActivity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    applicationContext.startActivity(intent)
                    finish()
                }
            }
            false -> {
                showToast(
                    this@FullPartialResultActivity.applicationContext,
                    this@FullPartialResultActivity.getString(R.string.merge_error)
                )
                // On the error path the overlay is hidden and touch input is restored here,
                // without waiting for isProcessingLive.
                binding.progressBar.outer.visibility = View.GONE
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    private val mergeProgressObserver: Observer<Int> = Observer {
        // Each value from duplicateCountLive is written straight into the progress bar.
        binding.progressBar.progressBar.setProgress(it)
    }

    companion object {
        /**
         * A static hand-off slot that onCreate reads. It is never cleared here, so it keeps the
         * last list for as long as the process lives.
         */
        var pendingContactGroups: ArrayList<DuplicateContactData>? = null

        /** The name ResultFragment hands the groups over by; the same list as pendingContactGroups. */
        @Suppress("UNCHECKED_CAST")
        var contactList: ArrayList<DuplicateContactData?>?
            get() = pendingContactGroups as ArrayList<DuplicateContactData?>?
            set(value) {
                // Both properties share this single backing field; the casts are unchecked, so
                // null elements set through contactList stay in the list that onCreate reads.
                pendingContactGroups = value as ArrayList<DuplicateContactData>?
            }
    }
}
