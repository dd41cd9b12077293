/*
 * Shows the device contacts that match one missing-information criterion in a sectioned list, and
 * lets the user select contacts to merge or delete. onCreate reads the criterion from the "from"
 * intent extra, wires the RecyclerView to the adapter held by ContactListViewModel, and registers
 * observers on the view model's LiveData. applyMissingFilter then asks the view model for
 * contacts, and the results come back through contactsObserver. Selection mode is read from the
 * options menu: a visible merge item means selection mode, and enterSelectionMode and
 * exitSelectionMode swap the items and toggle the adapter checkboxes. Delete and merge run behind
 * a progress overlay that blocks touches until the result observers take it down, and contacts
 * opened in the system contacts screen are kept in ContactCache and reconciled in onResume.
 */
package com.fenratix.cleanup.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.app.SearchManager
import android.content.Context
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
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseActivity
import app.contacts.viewholder.ContactListViewHolder.ContactClickListener
import app.databinding.ActivityContactListBinding
import app.network.di.ViewModelFactory
import app.contacts.adapters.ContactListAdapter
import app.contacts.sort.SelectSortFragment
import app.ui.listeners.CleanConfirmListener
import app.ui.listeners.ContactBackupLambda
import app.ui.listeners.ContactCheckListener
import app.ui.listeners.ContactListBackClickListener
import app.ui.listeners.ContactListPermissionHandler
import app.ui.listeners.ContactMergeConfirmListener
import app.ui.listeners.ContactSearchListener
import app.ui.listeners.ContactSectionListener
import app.ui.listeners.DismissDialogListener3 as DeleteDismissListener
import app.ui.listeners.DismissPromptListener
import app.ui.listeners.SelectAllListener
import app.util.ContactCache
import app.util.MissingContactInfo
import app.viewmodel.ContactListViewModel
import b.d.a.a.g0
import b.h.a.a.i0

import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity

import java.io.Serializable
import java.util.Arrays

import javax.inject.Inject

/**
 * Acts as the click listener for the contact rows. The options menu it inflates also serves as the
 * record of whether selection mode is on.
 */
class ContactListActivity : BaseActivity(), ContactClickListener {
    @Inject
    lateinit var viewModelFactory4: ViewModelFactory

    /**
     * Created on first access through ViewModelProvider, so the same view model instance is
     * returned for this activity across configuration changes. The adapter it holds is assigned in
     * onCreate before any observer reads it.
     */
    val viewModel: ContactListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContactListViewModel::class.java)
    }
    lateinit var layoutManager: LinearLayoutManager
    lateinit var activityContactListBinding: ActivityContactListBinding
    /**
     * Captured in onCreateOptionsMenu. Until then it is null, and every menu?.findItem call below
     * does nothing.
     */
    private var menu: Menu? = null
    /**
     * Read only by the progress observer: exactly "merge" selects the merging message, and any
     * other value, including the empty default, selects the deleting message.
     */
    var pendingAction: String = ""
    /**
     * One observer class for three Boolean LiveData streams, chosen by kind: 0 for the delete
     * result, 1 for the select-all bar and 2 for the progress overlay. The owner is passed as Any
     * and cast back to the activity when a value arrives.
     */
    private class ActivityStateObserver<T>(
        private val kind: Int,
        private val owner: Any
    ) : Observer<T> {
        override fun onChanged(value: T) {
            val owner = owner as ContactListActivity
            // Kinds outside 0 to 2 throw, so a new stream needs its own branch here.
            when (kind) {
                0 -> {
                    val flag = value as Boolean
                    // On success, returning through onBackPressed leaves selection mode while the
                    // merge item is still visible, and applyMissingFilter reloads the list without
                    // the deleted contacts.
                    if (flag) {
                        run {
                            val root =
                                owner.activityContactListBinding.progressBar.outer
                            root.visibility = View.GONE
                        }
                        owner.showToast(owner.applicationContext, owner.getString(R.string.delete_completed))
                        owner.applyMissingFilter()
                        run {
                            owner.onBackPressed()
                        }
                    } else {
                        // On failure the overlay is hidden and the untouchable flag set by kind 2
                        // is cleared, so the screen takes input again.
                        owner.showToast(owner.applicationContext, owner.getString(R.string.delete_error))
                        run {
                            val root =
                                owner.activityContactListBinding.progressBar.outer
                            root.visibility = View.GONE
                        }
                        owner.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }

                1 -> {
                    val flag = value as Boolean
                    val vis = if (flag) View.VISIBLE else View.GONE
                    run {
                        // Shows or hides the select-all bar to follow the view model's
                        // selectLayoutState value.
                        val root = owner.activityContactListBinding.mSelectLayout.outer
                        root.visibility = vis
                    }
                }

                // Drives the blocking overlay for both merge and delete. A true value shows it and
                // makes the window ignore touches, and false hides it and lifts the block.
                2 -> {
                    val flag = value as Boolean
                    val vis = if (flag) View.VISIBLE else View.GONE
                    run {
                        val root =
                            owner.activityContactListBinding.progressBar.outer
                        root.visibility = vis
                    }
                    run {
                        val info = owner.activityContactListBinding.progressBar.info
                        // pendingAction has to be set before progressState turns true, or the
                        // overlay shows the deleting text during a merge.
                        val resId = if (owner.pendingAction == "merge") {
                            R.string.merging_contact
                        } else {
                            R.string.deleting_contact
                        }
                        info.text = owner.resources.getString(resId)
                    }
                    run {
                        val progressBar =
                            owner.activityContactListBinding.progressBar.progressBar
                        // Each show or hide starts the bar again from 0. After that
                        // progressValueObserver moves it forward.
                        progressBar.progress = 0
                    }
                    if (flag) {
                        owner.window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                    } else {
                        owner.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Runs for every new result from getContacts. It hides the select-all bar, replaces the
     * adapter items, and rebuilds the side letter index.
     */
    private val contactsObserver = object : Observer<List<ContactDataEntity>> {
        override fun onChanged(value: List<ContactDataEntity>) {
            val list = value
            val selectAllLayout = activityContactListBinding.mSelectLayout.outer
            selectAllLayout.visibility = View.GONE
            viewModel.adapter.setItems(list)
            // For an empty list the section index keeps whatever letters it last had, and the
            // scroll position is not reset.
            if (list.isNotEmpty()) {
                val sections = viewModel.adapter.sections
                // Copies the adapter's sections into a typed String array, which is the type
                // setAvailableSections is given.
                val data: Array<String> = Arrays.copyOf(sections, sections.size, Array<String>::class.java)
                activityContactListBinding.section.setAvailableSections(data)
                // postInvalidate schedules the redraw on the UI thread, so the new letters appear
                // on the next frame.
                activityContactListBinding.section.postInvalidate()
                activityContactListBinding.recycler.scrollToPosition(0)
            }
        }
    }
    private object NoOpObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
        }
    }
    /**
     * checkedState is observed with a listener that ignores every value.
     */
    private val checkedObserver: Observer<Boolean> = NoOpObserver
    /**
     * Every message value is shown as a snackbar through its toString().
     */
    private val messageObserver = object : Observer<Any> {
        override fun onChanged(value: Any) {
            showSnackbar(rootView = activityContactListBinding.constraintLayout, message = value.toString())
        }
    }
    /**
     * The three state observers are stored in fields so that each LiveData in onCreate is
     * registered with one fixed instance.
     */
    private val selectLayoutObserver = ActivityStateObserver<Boolean>(1, this)
    private val deleteObserver = ActivityStateObserver<Boolean>(0, this)
    private val progressObserver = ActivityStateObserver<Boolean>(2, this)
    /**
     * Only the arrival of a merge result is used here. Success or failure is read from
     * mergeSucceeded, and a null counts as failure.
     */
    private val mergeObserver = object : Observer<ContactDataEntity> {
        override fun onChanged(value: ContactDataEntity) {
            if (viewModel.mergeSucceeded.value == true) {
                logEvent("contact merge completed")
                showToast(applicationContext, getString(R.string.merge_completed))
                // After a successful merge the list is reloaded, and the back press leaves
                // selection mode the same way as after a delete.
                applyMissingFilter()
                onBackPressed()
            } else {
                showToast(applicationContext, getString(R.string.merge_error))
                run {
                    val root = activityContactListBinding.progressBar.outer
                    root.visibility = View.GONE
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }
    /**
     * Sets the overlay's progress bar to each value posted by the view model.
     */
    private val progressValueObserver = object : Observer<Int> {
        override fun onChanged(value: Int) {
            val n = value
            run {
                val progressBar = activityContactListBinding.progressBar.progressBar
                progressBar.progress = n
            }
        }
    }

    companion object {
        /**
         * A static field, visible from Java without the Companion qualifier. The contacts property
         * below reads and writes the same value.
         */
        @JvmField
        var sharedContacts: List<ContactDataEntity>? = null

        /** The name HomeActivity hands the list over by; the same list as sharedContacts. */
        var contacts: List<ContactDataEntity>?
            get() = sharedContacts
            set(value) {
                sharedContacts = value
            }

        /** The list screen's binding, for its select-all listeners. */
        @JvmStatic
        fun requireBinding(activity: ContactListActivity): ActivityContactListBinding =
            activity.activityContactListBinding
    }

    /**
     * With the edit item hidden, as in selection mode, a click toggles the row's selection.
     * Otherwise it opens the contact. A null menu also counts as not visible, so clicks before the
     * menu exists toggle selection.
     */
    override fun onContactClick(contactData: ContactDataEntity, view: View, position: Int) {
        val editItem = menu?.findItem(R.id.edit)
        if (editItem?.isVisible != true) {
            viewModel.let { vm ->
                val adapter = vm.adapter
                if (!contactData.selected) adapter.selectItem(contactData, position)
                else adapter.deselectItem(contactData, position)
                // notifyDataSetChanged redraws every row so the checkbox states match. The menu
                // items are then re-enabled or dimmed for the new selection count.
                adapter.notifyDataSetChanged()
            }
            updateMergeMenuItem()
            updateDeleteMenuItem()
        } else {
            when (view.id) {
                R.id.outer_layout -> {
                    // The row's position in the shown list and its index in allItems can differ.
                    // For example, row 3 of a filtered view that sits at index 10 in allItems is
                    // cached under "3:10", which onResume splits back into 3 and 10.
                    val actualIndex = viewModel.adapter.allItems.indexOf(contactData)
                    ContactCache.contactCache.put("$position:$actualIndex", contactData)
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Builds a contacts content URI ending in the contact id, so the system
                    // contacts app opens that one contact.
                    val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI,
                        contactData.contactId.toString())
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * A long press turns on selection mode with the pressed row already selected.
     * enterSelectionMode then updates the menu and the enabled state of merge and delete.
     */
    override fun onContactLongClick(contactData: ContactDataEntity, position: Int) {
        viewModel.let { vm: ContactListViewModel ->
            vm.selectionMode.value = true
            vm.adapter.selectItem(model = contactData, index = position)
            vm.adapter.enableCheckboxes()
        }
        enterSelectionMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate.
        i0.k0(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before any of the view setup below, and before any observer can
        // fire.
        activityContactListBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_contact_list
        )
        setSupportActionBar(activityContactListBinding.mToolBar.toolbar)
        applicationContext.getSharedPreferences(
            "cleanup_preferences",
            Context.MODE_PRIVATE
        ).edit {
            // Writes sort_contacts as 123 on every launch. The branches below replace it with 124
            // for the first-name criterion or 125 for the first-and-last-name criterion.
            putInt("sort_contacts", 123)
        }
        val from = intent.getSerializableExtra("from")
        if (from == MissingContactInfo.MISSING_FIRST_NAME) {
            applicationContext.getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            ).edit {
                putInt("sort_contacts", 124)
            }
        } else if (from == MissingContactInfo.MISSING_FIRST_AND_LAST_NAME) {
            applicationContext.getSharedPreferences(
                "cleanup_preferences",
                Context.MODE_PRIVATE
            ).edit {
                putInt("sort_contacts", 125)
            }
        }
        activityContactListBinding.mToolBar.title.text = resources.getString(R.string.contacts)
        activityContactListBinding.mToolBar.title.visibility = View.VISIBLE
        activityContactListBinding.mToolBar.back.visibility = View.VISIBLE
        activityContactListBinding.mToolBar.back.setOnClickListener(ContactListBackClickListener(this))
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        activityContactListBinding.recycler.setLayoutManager(layoutManager)
        // The adapter is created here, before applyMissingFilter and the observers, because
        // contactsObserver fills viewModel.adapter.
        viewModel.adapter = ContactListAdapter(context = this)
        activityContactListBinding.recycler.adapter = viewModel.adapter
        val intCriteria: Serializable? = intent.getSerializableExtra("from")
        // The "from" extra must be a MissingContactInfo or absent. Any other Serializable makes
        // this cast throw. With no extra, the criterion falls back to MISSING_NO_CRITERIA, which
        // onCreateOptionsMenu reads to decide whether to show the filter item.
        if (intCriteria !=null) {
            viewModel.missingInfoCriteria = intCriteria as MissingContactInfo
        } else viewModel.missingInfoCriteria = MissingContactInfo.MISSING_NO_CRITERIA
        // The letter index starts empty. contactsObserver fills it once contacts arrive.
        val data: Array<String> = emptyArray()
        activityContactListBinding.section.setTextViewIndicator(activityContactListBinding.titleText)
        activityContactListBinding.section.setAvailableSections(data)
        activityContactListBinding.section.setOnTouchingLetterChangedListener(ContactSectionListener(view = this))
        // The select-all checkbox tag starts as false. updateMergeMenuItem sets it to true only
        // while it changes the checked state from code.
        activityContactListBinding.mSelectLayout.checkSelectAll.tag = false
        activityContactListBinding.mSelectLayout.checkSelectAll.setOnCheckedChangeListener(
            ContactCheckListener(context = this)
        )
        activityContactListBinding.mSelectLayout.outer.setOnClickListener(SelectAllListener(view = this))
        // Starts the first load before the observers are attached. LiveData still sends its latest
        // value to an observer that registers later, so an early result is not lost.
        applyMissingFilter()
        viewModel.contactsData.observe(this, this.contactsObserver)
        viewModel.checkedState.observe(this, this.checkedObserver)
        viewModel.messageLiveData.observe(this, this.messageObserver)
        viewModel.selectLayoutState.observe(this, this.selectLayoutObserver)
        viewModel.deleteState.observe(this, this.deleteObserver)
        viewModel.progressState.observe(this, this.progressObserver)
        viewModel.mergeState.observe(this, this.mergeObserver)
        viewModel.progressValue.observe(this, this.progressValueObserver)
    }

    /**
     * Sets the menu for browse mode: search, edit and filter are visible, while merge and delete
     * stay hidden until selection mode. Filter is hidden for the name-and-company criterion.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        this.menu = menu
        menu?.findItem(R.id.search)?.setVisible(true)
        menu?.findItem(R.id.edit)?.setVisible(true)
        menu?.findItem(R.id.merge)?.setVisible(false)
        menu?.findItem(R.id.delete)?.setVisible(false)
        menu?.findItem(R.id.filter)
            ?.setVisible(viewModel.missingInfoCriteria != MissingContactInfo.MISSING_NAME_AND_COMPANY)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Casts the search item's action view without a null check, so the menu resource has to
        // give the search item a SearchView action view.
        val searchView = menu?.findItem(R.id.search)?.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.queryHint = getString(R.string.search_contacts)
        searchView.isIconified = true
        searchView.isSubmitButtonEnabled = false
        val searchBtn = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
        searchBtn.setImageResource(R.drawable.ic_search)
        val searchPlate = searchView.findViewById<LinearLayout>(androidx.appcompat.R.id.search_plate)
        searchPlate.setBackgroundResource(R.drawable.widget_white_edit_text_holo_dark)
        val searchTextView = searchView.findViewById<EditText>(
            androidx.appcompat.R.id.search_src_text
        )
        searchTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
        searchTextView.setHintTextColor(ContextCompat.getColor(this, R.color.trans_white))
        // The dimension resource is already in pixels, so the size is applied with COMPLEX_UNIT_PX
        // to avoid scaling it a second time.
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchView.resources.getDimension(R.dimen.txt_16))
        searchTextView.typeface = Typeface.createFromAsset(assets, "fonts/roboto_regular.ttf")
        searchTextView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchView.setOnQueryTextListener(ContactSearchListener(searchView = searchView,
            context = this, searchManager = searchManager))
        return true
    }

    /**
     * Back works in steps. It first leaves selection mode, then collapses an expanded search view,
     * and only then closes the screen.
     */
    override fun onBackPressed() {
        val mergeItem = menu?.findItem(R.id.merge)
        if (mergeItem?.isVisible == true) {
            exitSelectionMode()
        } else {
            val sv = menu?.findItem(R.id.search)?.actionView as SearchView
            if (!sv.isIconified) {
                (menu?.findItem(R.id.search)?.actionView as SearchView).setIconified(true)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filter -> {
                logEvent("sort contacts pressed")
                val bottomSheetFragment = SelectSortFragment()
                bottomSheetFragment.arguments = Bundle()
                bottomSheetFragment.show(supportFragmentManager, "select_sort")
                true
            }
            R.id.merge -> {
                // Merging needs at least two contacts in viewModel.contactList. With one or none,
                // a snackbar shows the merge validation message and no dialog opens.
                if (viewModel.contactList.size > 1) {
                    logEvent("contact merge pressed")
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.merge_dialog_title)
                    builder.setMessage(R.string.merge_dialog_msg)
                    // The dialog cannot be dismissed by tapping outside it, so the user has to
                    // pick yes or no. Yes goes to ContactMergeConfirmListener.
                    builder.setPositiveButton(getString(R.string.yes), ContactMergeConfirmListener(this))
                    builder.setNegativeButton(getString(R.string.no), DismissPromptListener)
                    builder.setCancelable(false)
                    builder.show()
                } else {
                    showSnackbar(activityContactListBinding.constraintLayout,
                        getString(R.string.merge_validation))
                }
                true
            }
            R.id.delete -> {
                // Delete needs at least one contact in contactList. The empty case shows the same
                // merge validation message as the merge branch.
                if (viewModel.contactList.isNotEmpty()) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.delete_dialog_title)
                    builder.setMessage(R.string.delete_dialog_msg)
                    builder.setPositiveButton(getString(R.string.yes), CleanConfirmListener(this))
                    builder.setNegativeButton(getString(R.string.no), DeleteDismissListener)
                    builder.setCancelable(false)
                    builder.show()
                } else {
                    showSnackbar(activityContactListBinding.constraintLayout,
                        getString(R.string.merge_validation))
                }
                true
            }
            R.id.edit -> {
                logEvent("edit contacts pressed")
                enterSelectionMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Enables merge only when contactCount is above 1. Otherwise it dims the icon to alpha 130 out
     * of 255. It then checks select-all exactly when every adapter contact is selected.
     */
    fun updateMergeMenuItem() {
        val item = menu?.findItem(R.id.merge)
        if (viewModel.contactCount > 1) {
            item?.setEnabled(true)
            item?.icon?.alpha = 255
        } else {
            item?.setEnabled(false)
            item?.icon?.alpha = 130
        }
        // The tag is true only while isChecked is set from code and returns to false right after,
        // so a check listener reading the tag can tell this change apart from a user tap.
        activityContactListBinding.mSelectLayout.checkSelectAll.tag = true
        val isAllSelected = viewModel.adapter.selectedContacts.size ==
                viewModel.adapter.contacts.size
        activityContactListBinding.mSelectLayout.checkSelectAll.isChecked = isAllSelected
        activityContactListBinding.mSelectLayout.checkSelectAll.tag = false
    }

    /**
     * Passes g0 the read and write external storage permissions, a ContactBackupLambda bound to
     * the current viewModel.contactList, and a ContactListPermissionHandler for this activity.
     */
    fun requestStoragePermissionAndBackup() {
        logEvent("contact merge backup started")
        g0.a(this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
            ContactBackupLambda(this, viewModel.contactList))
            .a(ContactListPermissionHandler(this))
    }

    /**
     * Reconciles contacts opened through onContactClick once the user returns. refreshContact
     * decides whether each cached contact is updated in place or removed from the adapter lists.
     */
    override fun onResume() {
        super.onResume()
        if (ContactCache.contactCache.size > 0) {
            var updateList = false
            if (ContactCache.contactCache.size > 0) {
                for (item in ContactCache.contactCache) {
                    // updateList is overwritten on each pass, so only the result for the last
                    // entry in the cache decides which branch runs below.
                    updateList = contactsHelper.refreshContact(item.key, item.value.cId)
                }
            }
            if (updateList) {
                for (item in ContactCache.contactCache) {
                    // Splits a key such as "3:10" into the shown-list position 3 and the allItems
                    // index 10 that onContactClick stored.
                    val key = item.key.split(":").toTypedArray()
                    updateContactsList(Integer.parseInt(key[0]),
                        Integer.parseInt(key[1]), viewModel.adapter, item.value, true)
                }
                // The cache is cleared after each reconciliation, so a later onResume does not
                // process the same entries again.
                ContactCache.contactCache.clear()
            } else {
                for (item in ContactCache.contactCache) {
                    val key = item.key.split(":").toTypedArray()
                    updateContactsList(Integer.parseInt(key[0]),
                        Integer.parseInt(key[1]), viewModel.adapter, item.value, false)
                }
                // Removals only change the backing lists, so the whole list is redrawn here. The
                // changed branch instead notifies each row inside updateContactsList.
                viewModel.adapter.notifyDataSetChanged()
                ContactCache.contactCache.clear()
            }
        }
    }

    // Replaces the cached entry in place when it changed, otherwise drops it from both lists
    private fun updateContactsList(
        position: Int,
        actualIndex: Int,
        adapter: ContactListAdapter,
        value: ContactDataEntity,
        valueChanged: Boolean
    ) {
        // For a changed contact, the stale entry is removed and the new value inserted at the same
        // two indices. This keeps items and allItems the same length and order.
        if (valueChanged) {
            adapter.items.removeAt(position)
            adapter.allItems.removeAt(actualIndex)
            adapter.items.add(position, value)
            adapter.allItems.add(actualIndex, value)
            adapter.notifyItemChanged(position)
        } else {
            adapter.items.removeAt(position)
            adapter.allItems.removeAt(actualIndex)
        }
    }

    /**
     * Shows merge and delete and hides filter, edit and search. Because the merge item is visible,
     * onBackPressed and onContactClick now treat the screen as in selection mode.
     */
    fun enterSelectionMode() {
        menu?.findItem(R.id.merge)?.setVisible(true)
        menu?.findItem(R.id.filter)?.setVisible(false)
        menu?.findItem(R.id.edit)?.setVisible(false)
        menu?.findItem(R.id.search)?.setVisible(false)
        menu?.findItem(R.id.delete)?.setVisible(true)
        // Sets the view model flag and turns on the row checkboxes. The menu items are then
        // enabled or dimmed for the current contactCount.
        viewModel.selectionMode.value = true
        viewModel.adapter.enableCheckboxes()
        updateMergeMenuItem()
        updateDeleteMenuItem()
    }

    /**
     * Restores the browse-mode menu, using the same filter rule as onCreateOptionsMenu, then
     * clears the view model flag and hides the row checkboxes.
     */
    fun exitSelectionMode() {
        menu?.findItem(R.id.merge)?.setVisible(false)
        menu?.findItem(R.id.filter)
            ?.setVisible(viewModel.missingInfoCriteria != MissingContactInfo.MISSING_NAME_AND_COMPANY)
        menu?.findItem(R.id.edit)?.setVisible(true)
        menu?.findItem(R.id.search)?.setVisible(true)
        menu?.findItem(R.id.delete)?.setVisible(false)
        viewModel.selectionMode.value = false
        viewModel.adapter.disableCheckboxes()
    }

    /**
     * Delete is enabled once at least one contact is counted. At zero it is disabled and dimmed to
     * alpha 130.
     */
    fun updateDeleteMenuItem() {
        val item = menu?.findItem(R.id.delete)
        if (viewModel.contactCount > 0) {
            item?.setEnabled(true)
            item?.icon?.alpha = 255
        } else {
            item?.setEnabled(false)
            item?.icon?.alpha = 130
        }
    }

    /**
     * Reloads contacts for the criterion in the "from" extra and sets a matching toolbar subtitle.
     * It runs at creation and again after each successful delete or merge, so the list always
     * reflects the current contacts store.
     */
    fun applyMissingFilter() {
        when (intent.getSerializableExtra("from")) {
            MissingContactInfo.MISSING_NAME_AND_COMPANY -> {
                viewModel.getContacts(MissingContactInfo.MISSING_NAME_AND_COMPANY)
                activityContactListBinding.mToolBar.subTitle.text = resources.getString(R.string.missing_name_company)
                activityContactListBinding.mToolBar.subTitle.visibility = View.VISIBLE
            }

            MissingContactInfo.MISSING_EMAIL_AND_PHONE -> {
                viewModel.getContacts(MissingContactInfo.MISSING_EMAIL_AND_PHONE)
                activityContactListBinding.mToolBar.subTitle.text = resources.getString(R.string.missing_email_phone)
                activityContactListBinding.mToolBar.subTitle.visibility = View.VISIBLE
            }

            MissingContactInfo.MISSING_FIRST_NAME -> {
                viewModel.getContacts(MissingContactInfo.MISSING_FIRST_NAME)
                activityContactListBinding.mToolBar.subTitle.text = resources.getString(R.string.missing_first_name)
                activityContactListBinding.mToolBar.subTitle.visibility = View.VISIBLE
            }

            MissingContactInfo.MISSING_LAST_NAME -> {
                viewModel.getContacts(MissingContactInfo.MISSING_LAST_NAME)
                activityContactListBinding.mToolBar.subTitle.text = resources.getString(R.string.missing_last_name)
                activityContactListBinding.mToolBar.subTitle.visibility = View.VISIBLE
            }

            MissingContactInfo.MISSING_FIRST_AND_LAST_NAME -> {
                viewModel.getContacts(MissingContactInfo.MISSING_FIRST_AND_LAST_NAME)
                activityContactListBinding.mToolBar.subTitle.text = resources.getString(R.string.missing_first_last_name)
                activityContactListBinding.mToolBar.subTitle.visibility = View.VISIBLE
            }

            MissingContactInfo.MISSING_COMPANY -> {
                viewModel.getContacts(MissingContactInfo.MISSING_COMPANY)
                activityContactListBinding.mToolBar.subTitle.text = resources.getString(R.string.missing_company)
                activityContactListBinding.mToolBar.subTitle.visibility = View.VISIBLE
            }

            MissingContactInfo.MISSING_EMAIL -> {
                viewModel.getContacts(MissingContactInfo.MISSING_EMAIL)
                activityContactListBinding.mToolBar.subTitle.text = resources.getString(R.string.missing_email)
                activityContactListBinding.mToolBar.subTitle.visibility = View.VISIBLE
            }

            MissingContactInfo.MISSING_PHONE -> {
                viewModel.getContacts(MissingContactInfo.MISSING_PHONE)
                activityContactListBinding.mToolBar.subTitle.text = resources.getString(R.string.missing_phone)
                activityContactListBinding.mToolBar.subTitle.visibility = View.VISIBLE
            }

            else -> {
                viewModel.getContacts(MissingContactInfo.MISSING_NO_CRITERIA)
                activityContactListBinding.mToolBar.subTitle.visibility = View.GONE
            }
        }
    }
}
