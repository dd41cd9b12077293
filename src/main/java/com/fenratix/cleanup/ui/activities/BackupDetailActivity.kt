/*
 * Shows the contacts stored in one backup and lets the user pick some or all of them to restore.
 * onCreate reads the BackupEntity from the "object" extra, attaches the view model's
 * ContactListAdapter to the list, starts ReadBackupDataCoroutine on the main dispatcher and
 * observes four LiveData streams from BackupDetailViewModel. Whether the restore menu item is
 * visible serves as the selection-mode flag: setSelectionMode sets it, and onContactClick and
 * onBackPressed read it. When importingLiveData emits true, runBackupTask passes the backup file
 * to restoreContacts. The busy and progress streams then drive a progress bar that blocks touches,
 * and restoreCompleteLiveData sends the user to HomeActivity on a fresh task.
 */
package com.fenratix.cleanup.ui.activities

import android.app.AlertDialog
import android.app.SearchManager
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.SectionPickerBindingBase
import app.network.di.ViewModelFactory
import app.contacts.viewholder.ContactListViewHolder.ContactClickListener
import app.contacts.adapters.ContactListAdapter
import app.ui.listeners.BackupBackClickListener
import app.ui.listeners.BackupSearchListener2
import app.ui.listeners.CancelDialogListener
import app.ui.listeners.DismissAlertListener2
import app.ui.listeners.MergeBackupDialogListener
import app.ui.listeners.ReadBackupDataCoroutine
import app.ui.listeners.SectionScrollListener
import app.ui.listeners.SelectAllCheckListener
import app.viewmodel.BackupDetailViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.BackupEntity
import com.fenratix.cleanup.database.entity.ContactDataEntity
import dagger.android.AndroidInjection
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.DialogClickListener

class BackupDetailActivity : BaseActivity(), ContactClickListener {

    /**
     * Null until onCreateOptionsMenu runs, so every method that reads it copes with a missing
     * menu.
     */
    private var optionsMenu: Menu? = null
    lateinit var binding3: SectionPickerBindingBase

    /** The screen's binding, as readBackupData reaches it. */
    val activityBackupDetailsBinding: SectionPickerBindingBase
        get() = binding3

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * outlives configuration changes while the activity instance does not.
     */
    val viewModel: BackupDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BackupDetailViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory3: ViewModelFactory

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Nullable in type, but onCreate asserts it is set, and later code depends on that with !!.
     */
    var backup: BackupEntity? = null

    /**
     * Injection runs before super.onCreate, so injected fields are filled before anything below
     * can use them.
     */
    override fun onCreate(bundle: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(bundle)
        binding3 = DataBindingUtil.setContentView(this, R.layout.activity_backup_details)
        setSupportActionBar(binding3.mToolBar.toolbar)


        binding3.mToolBar.title.visibility = View.VISIBLE
        binding3.mToolBar.subTitle.visibility = View.GONE
        binding3.mToolBar.back.visibility = View.VISIBLE
        binding3.mToolBar.back.setOnClickListener(BackupBackClickListener(this))

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding3.recycler.layoutManager = layoutManager
        // The adapter is stored on the view model, and every other method here reads it from there
        // rather than from the RecyclerView.
        viewModel.adapter = ContactListAdapter(this)
        binding3.recycler.adapter = viewModel.adapter

        // The !! makes the activity crash at once if the launching intent carries no "object"
        // extra.
        backup = intent.getParcelableExtra<BackupEntity>("object")!!

        // The section index starts with no letters; only the listener and indicator view are wired
        // here.
        val sections = emptyArray<String>()
        binding3.section.textViewIndicator = binding3.sectionIndicator
        binding3.section.availableSections = sections
        binding3.section.setOnTouchingLetterChangedListener(SectionScrollListener(this))
        binding3.mSelectLayout.selectAll.setOnCheckedChangeListener(SelectAllCheckListener(this))
        // The title reads the backup string, a colon and formattedDate2 from the backup read just
        // above.
        binding3.mToolBar.title.text =
            resources.getString(R.string.backup) + ": " + backup?.formattedDate2

        // The select-all bar stays hidden until setSelectionMode(true) shows it.
        binding3.mSelectLayout.outer.visibility = View.GONE

        // The coroutine receives this activity and null, and runs on the main thread, so it may
        // touch views directly.
        GlobalScope.launch(Dispatchers.Main, block = ReadBackupDataCoroutine(this, null))


        // The observer fields below are set during construction, so they already exist when
        // onCreate registers them; each one is bound to this activity's lifecycle.
        viewModel.busyLiveData.observe(this, loadingObserver)

        viewModel.importingLiveData.observe(this, backupStartObserver)

        viewModel.restoreCompleteLiveData.observe(this, homeNavigationObserver)

        viewModel.processedCountLiveData.observe(this, progressObserver)
    }

    /**
     * Sets up browse mode: search and edit are shown, while share, delete and restore are hidden
     * until selection mode changes them.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_backup, menu)
        optionsMenu = menu
        menu?.findItem(R.id.search)?.isVisible = true
        menu?.findItem(R.id.edit)?.isVisible = true
        menu?.findItem(R.id.share)?.isVisible = false
        menu?.findItem(R.id.delete)?.isVisible = false
        menu?.findItem(R.id.restore)?.isVisible = false
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // Get the SearchView and set the searchable configuration
        val searchView = menu?.findItem(R.id.search)!!.actionView as SearchView
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.queryHint = getString(R.string.search_contacts)
        searchView.isIconified = true
        searchView.isSubmitButtonEnabled = false
        // The search button, plate and text field are looked up by their AppCompat ids so their
        // icon, background, colours, size and font can be restyled.
        val searchIcon = searchView.findViewById(R.id.search_button) as ImageView
        searchIcon.setImageResource(R.drawable.ic_search)
        searchView.findViewById<LinearLayout>(R.id.search_plate).setBackgroundResource(R.drawable.widget_white_edit_text_holo_dark)
        searchView.findViewById<EditText>(R.id.search_src_text).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        searchView.findViewById<EditText>(R.id.search_src_text)
            .setHintTextColor(ContextCompat.getColor(this, R.color.trans_white))
        searchView.findViewById<EditText>(R.id.search_src_text)
            .setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                searchView.resources.getDimension(R.dimen.txt_16)
            )
        searchView.findViewById<EditText>(R.id.search_src_text).typeface =
            Typeface.createFromAsset(assets, "fonts/roboto_regular.ttf")
        searchView.findViewById<EditText>(R.id.search_src_text).imeOptions =
            EditorInfo.IME_ACTION_SEARCH
        // Query changes go to BackupSearchListener2, which receives the activity, the
        // SearchManager and this SearchView.
        searchView.setOnQueryTextListener(BackupSearchListener2(this, searchManager, searchView))
        return true
    }

    /**
     * Edit enters selection mode, and restore checks the current selection. Any other item falls
     * back to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.edit -> {
                setSelectionMode(true)
                true
            }

            R.id.restore -> {

                // With nothing selected, a snackbar is shown and no dialog opens.
                if (viewModel.adapter.getSelectedEntries().isEmpty()) {
                    showSnackbar(
                        binding3.constraintLayout,
                        resources.getString(R.string.select_a_contact_to_proceed),
                        null,
                        null
                    )
                } else {

                    val selectedCount = viewModel.adapter.getSelectedEntries().size
                    // The dialog depends on whether the selection covers the whole backup. For
                    // example, 120 of 120 contacts selected gives the clear-first dialog with yes,
                    // no and cancel, while 50 of 120 gives the restore dialog with yes and cancel.
                    if (backup?.totalContact == selectedCount) {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(R.string.clear_first)
                        builder.setMessage(R.string.clear_first_message)

                        builder.setPositiveButton(
                            getString(R.string.yes),
                            DialogClickListener(0, this)
                        )
                        builder.setNegativeButton(
                            getString(R.string.no),
                            DialogClickListener(1, this)
                        )
                        builder.setNeutralButton(
                            getString(R.string.cancel),
                            DismissAlertListener2
                        )

                        // Tapping outside or pressing back cannot close the dialog, so the user
                        // has to choose a button.
                        builder.setCancelable(false)
                        builder.show()
                    } else {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(R.string.restore_contacts)
                        builder.setMessage(R.string.restore_contacts_message)
                        builder.setPositiveButton(
                            getString(R.string.yes),
                            MergeBackupDialogListener(this)
                        )
                        builder.setNegativeButton(
                            getString(R.string.cancel),
                            CancelDialogListener.instance
                        )

                        builder.setCancelable(false)
                        builder.show()
                    }
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    /**
     * Only true starts the restore; false is ignored.
     */
    private val backupStartObserver = Observer<Boolean> { value ->
        if (value) {
            runBackupTask(this)
        }
    }

    private val homeNavigationObserver = Observer<Boolean> { value ->
        if (value) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, and CLEAR_TASK removes this screen from the back stack before it finishes
            // itself.
            val context = applicationContext
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            finish()
        }
    }


    /**
     * The value is measured against the max that loadingObserver sets from totalContact, so 50 of
     * 200 fills a quarter of the bar.
     */
    private val progressObserver = Observer<Int> { value ->
        binding3.progressBar.progressBar.progress = value
    }

    /**
     * Always uses the determinate bar and hides the indeterminate one, and toggles only the outer
     * container with the busy flag.
     */
    private val loadingObserver = Observer<Boolean> { value ->
        binding3.progressBar.outer.visibility = if (value) View.VISIBLE else View.GONE
        binding3.progressBar.progressBarNormal.visibility = View.INVISIBLE
        binding3.progressBar.progressBar.visibility = View.VISIBLE

        if (value) {
            // While busy, the window ignores all touches until a false value clears the flag
            // again.
            binding3.progressBar.progressBar.max = backup!!.totalContact
            // Block touches while the restore is running
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Toggles selection when the menu is missing, the restore item is missing or restore is
     * visible. Otherwise, a tap on outer_layout opens the system contact whose id is appended to
     * ContactsContract.Contacts.CONTENT_URI, and other taps do nothing.
     */
    override fun onContactClick(contactData: ContactDataEntity, view: View, position: Int) {
        if (optionsMenu == null || optionsMenu!!.findItem(R.id.restore) == null || optionsMenu!!.findItem(
                R.id.restore
            ).isVisible
        ) {
            val adapter = viewModel.adapter
            if (contactData.selected) {
                adapter.deselectItem(contactData, position)
            } else {
                adapter.selectItem(contactData, position)
            }
            // The whole list is redrawn, not just the item at position.
            adapter.notifyDataSetChanged()
        } else if (view.id == R.id.outer_layout) {

            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_URI,
                contactData.contactId.toString()
            )
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * A long press selects the pressed contact first and then switches the whole list into
     * selection mode.
     */
    override fun onContactLongClick(contactData: ContactDataEntity, position: Int) {
        val adapter = viewModel.adapter
        adapter.selectItem(contactData, position)
        setSelectionMode(true)
    }

    /**
     * Switches the menu between restore-only and search-and-edit, enables every row's checkbox or
     * has the adapter disable them, and shows or hides the select-all bar to match.
     */
    fun setSelectionMode(enabled: Boolean) {
        optionsMenu?.findItem(R.id.delete)?.isVisible = false
        optionsMenu?.findItem(R.id.share)?.isVisible = false
        optionsMenu?.findItem(R.id.restore)?.isVisible = enabled
        optionsMenu?.findItem(R.id.edit)?.isVisible = !enabled
        optionsMenu?.findItem(R.id.search)?.isVisible = !enabled
        val adapter: ContactListAdapter = viewModel.adapter
        if (enabled) {
            for (data in adapter.items) {
                data.isCheckboxEnabled = true
            }
            // Enabling checkboxes edits the items directly, so the adapter is refreshed by hand.
            adapter.notifyDataSetChanged()
        } else {
            adapter.disableCheckboxes()
        }
        binding3.mSelectLayout.outer.visibility = if (!enabled) View.GONE else View.VISIBLE
    }


    companion object {
        const val CODE_NONE = 0

        /**
         * Reads the backup's path, total count and application context from the activity and
         * passes them to the view model's restoreContacts.
         */
        private fun runBackupTask(activity: BackupDetailActivity) {
            val path: String? = activity.backup?.backupPath
            val file = File(path)
            val totalContact: Int = activity.backup!!.totalContact
            val viewModel = activity.viewModel
            val applicationContext = activity.applicationContext
            viewModel.restoreContacts(
                totalContact,
                applicationContext,
                file
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Back first leaves selection mode, then collapses an expanded search view, and only after
     * that falls back to the default behaviour.
     */
    override fun onBackPressed() {
        if (optionsMenu != null && optionsMenu!!.findItem(R.id.restore) != null && optionsMenu!!.findItem(
                R.id.restore
            ).isVisible
        ) {
            setSelectionMode(false)
        } else if (optionsMenu != null && !(optionsMenu!!.findItem(R.id.search).actionView as SearchView).isIconified) {
            (optionsMenu!!.findItem(R.id.search).actionView as SearchView).isIconified = true
        } else {
            super.onBackPressed()
        }
    }


}
