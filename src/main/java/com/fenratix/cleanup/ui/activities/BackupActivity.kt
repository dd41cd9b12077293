/*
 * Shows the list of contact backups and lets the user create, open, share or delete them, keeping
 * the toolbar menu in step with a normal mode and a selection mode. Actions launch coroutines on
 * BackupViewModel, and its LiveData fields feed the observers here, which update the list, count,
 * progress overlay and snackbars. The menu also serves as the mode flag: a visible edit item means
 * normal mode and a visible delete item means selection mode, and the click, back and menu
 * handlers branch on that. The backup, details and share tasks go through checkPermissionsAndRun,
 * which picks the work by request code. Every observer acts only while the activity is resumed,
 * except that hiding the progress overlay is always applied.
 */
package com.fenratix.cleanup.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.databinding.RecyclerBindingBase
import app.network.di.ViewModelFactory
import app.contacts.adapters.BackupsAdapter
import app.ui.listeners.BackupBackListener
import app.ui.listeners.BackupConfirmListener
import app.ui.listeners.BackupSearchListener
import app.ui.listeners.BackupWriteTask
import app.ui.listeners.BackupZipShareCoroutine
import app.ui.listeners.DismissAlertListener
import app.ui.listeners.DismissDialogListener7 as PermissionDialogNegativeListener
import app.ui.listeners.PermissionOkListener as PermissionDialogPositiveListener
import app.contacts.viewholder.BackupViewHolder
import app.viewmodel.BackupViewModel
import app.viewmodel.ContactsCoroutine
import app.viewmodel.DeleteBackupEntryCoroutine
import app.viewmodel.GetBackupDataCoroutine
import b.d.a.a.g0
import b.f.c.a.b_2
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.BackupEntity
import com.fenratix.cleanup.database.entity.ContactDataEntity
import dagger.android.AndroidInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

class BackupActivity : BaseActivity(), BackupViewHolder.BackupClickListener {

    /**
     * Request codes for checkPermissionsAndRun; CODE_NONE matches no branch and serves as the id
     * fallback (0) when a stale entry is deleted without a stored backup.
     */
    companion object{
        private const val CODE_NONE = 0
        private const val CODE_BACKUP = 1
        private const val CODE_DETAILS = 2
        private const val CODE_SHARE = 3
    }

    /**
     * Set in onCreate before any observer is registered; every observer and handler reaches views
     * through it.
     */
    lateinit var activityBackupBinding: RecyclerBindingBase

    /**
     * Built on first access with the injected factory, so injection must have run before anything
     * reads viewModel.
     */
    val viewModel by lazy{ ViewModelProvider(this@BackupActivity.viewModelStore,viewModelFactory2).get(BackupViewModel::class.java) }

    @Inject
    lateinit var viewModelFactory2: ViewModelFactory

    /**
     * Null until onCreateOptionsMenu runs; every visibility update uses safe calls, so observers
     * that fire earlier just skip the menu. The visibility of the edit and delete items is the
     * mode state read by onBackupClick and onBackPressed.
     */
    private var optionsMenu: Menu? = null

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Backup last tapped in onBackupClick; the CODE_DETAILS branch reads it only after the
     * permission step, so it must be set before checkPermissionsAndRun is called.
     */
    private var backup:BackupEntity?=null

    /**
     * For a non-empty list, a new layout manager and BackupsAdapter are built on each emission,
     * and both backups and backupsAll receive the full list. The count uses a plural resource, so
     * 3 items gives the plural form with 3. The menu is reset to normal mode, which drops any
     * selection mode. A null or empty list hides the recycler, shows the no-backup message and
     * hides every menu item.
     */
    private val backupsObserver= Observer<List<BackupEntity>> {list-> if(lifecycle.currentState == Lifecycle.State.RESUMED) { if(!list.isNullOrEmpty()){
        activityBackupBinding.recycler.visibility = View.VISIBLE
        layoutManager = LinearLayoutManager(this@BackupActivity)
        activityBackupBinding.recycler.layoutManager = layoutManager
        viewModel.adapter = BackupsAdapter(this)
        activityBackupBinding.recycler.adapter = viewModel.adapter
        viewModel.adapter.backups.clear()
        viewModel.adapter.backups.addAll(list)
        viewModel.adapter.backupsAll.clear()
        viewModel.adapter.backupsAll.addAll(list)
        viewModel.adapter.notifyDataSetChanged()

        activityBackupBinding.backupCount.text = resources.getQuantityString(R.plurals.backups_found, list.size, list.size)
        optionsMenu?.findItem(R.id.edit)?.isVisible = true
        optionsMenu?.findItem(R.id.search)?.isVisible = true
        optionsMenu?.findItem(R.id.share)?.isVisible = false
        optionsMenu?.findItem(R.id.restore)?.isVisible=false
        optionsMenu?.findItem(R.id.delete)?.isVisible = false
    } else {
        activityBackupBinding.recycler.visibility = View.GONE
        activityBackupBinding.backupCount.text = resources.getString(R.string.no_backup_message)
        optionsMenu?.findItem(R.id.edit)?.isVisible = false
        optionsMenu?.findItem(R.id.search)?.isVisible = false
        optionsMenu?.findItem(R.id.share)?.isVisible = false
        optionsMenu?.findItem(R.id.restore)?.isVisible=false
        optionsMenu?.findItem(R.id.delete)?.isVisible = false
        }
    } }
    /**
     * Fires when local contacts are published after a CODE_BACKUP request. One timestamp string
     * names both files, so the vcf file and backup file of a run share the same time.
     * BackupWriteTask runs on the main dispatcher in GlobalScope, so it is not cancelled with the
     * activity.
     */
    private val selectedBackupsObserver=Observer<List<ContactDataEntity>>{list-> if(lifecycle.currentState == Lifecycle.State.RESUMED) {
        // start writing local contacts into that backup file
        val time = System.currentTimeMillis().toString()
        val vcfFile = this@BackupActivity.getVcfFile(time)
        val backupFile = this@BackupActivity.getBackupFile(time)
        GlobalScope.launch(Dispatchers.Main, block = BackupWriteTask(this@BackupActivity, list, vcfFile, backupFile))
    } }

    /**
     * Any busyState value, true or false, triggers a reload while resumed; the value itself is not
     * read.
     */
    private val busyObserver=Observer<Boolean>{
        if(lifecycle.currentState == Lifecycle.State.RESUMED){
            loadBackups()
        }
    }

    /**
     * True shows the progress overlay only while resumed, but false hides it in any lifecycle
     * state, so the overlay does not stay up when work ends off-screen.
     */
    private val successObserver= Observer<Boolean> {
        if(lifecycle.currentState == Lifecycle.State.RESUMED || !it) {
            activityBackupBinding.progressBar.outer.visibility= if(it) View.VISIBLE else View.GONE
        }
    }
    /**
     * The event's toString() becomes the snackbar text as is.
     */
    private val eventObserver = Observer<Any> {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            showSnackbar(activityBackupBinding.constraintLayout, it.toString(), null, null)
        } }

    /**
     * Only btn_backup is handled; clicks from any other view id are ignored.
     */
    fun onClick(view: View) {
        if (view.id == R.id.btn_backup) {
            logEvent("backup now pressed")
            checkPermissionsAndRun(CODE_BACKUP)
        }
    }

    /**
     * Opening details works only in normal mode (edit item visible) and only for clicks on
     * outer_layout; in selection mode, or before the menu exists, taps do nothing here.
     */
    override fun onBackupClick(backupEntity: BackupEntity, view: View, pos: Int) {
        with(optionsMenu?.findItem(R.id.edit)){
            if(this!=null && isVisible && view.id==R.id.outer_layout){
                    backup=backupEntity
                    checkPermissionsAndRun(CODE_DETAILS)
                }
        }
    }
    /**
     * Back unwinds one level at a time: selection mode first, then an expanded search view, then
     * the default back action.
     */
    override fun onBackPressed() {
        with(optionsMenu?.findItem(R.id.delete)){
            if(this!=null && isVisible){
                optionsMenu?.findItem(R.id.delete)?.isVisible = false
                optionsMenu?.findItem(R.id.share)?.isVisible = false
                optionsMenu?.findItem(R.id.restore)?.isVisible = false
                optionsMenu?.findItem(R.id.edit)?.isVisible = true
                optionsMenu?.findItem(R.id.search)?.isVisible = true
                val adapter = viewModel.adapter
                // Clearing checkBoxEnabled on every backup and refreshing the adapter hides the
                // checkboxes again.
                for (backupEntity in adapter.backups) {
                    backupEntity.checkBoxEnabled = false
                }
                adapter.notifyDataSetChanged()
                return
            }
        }

        val searchView = (optionsMenu?.findItem(R.id.search)!!.actionView as SearchView)
        // A search view that is not iconified is expanded; iconifying it collapses it and consumes
        // this back press.
        if (!searchView.isIconified) {
            searchView.isIconified = true
            return
        }
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModelFactory2 is set before any lifecycle
        // code can reach the lazy viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        activityBackupBinding= DataBindingUtil.setContentView(this@BackupActivity,R.layout.activity_backup)
        setSupportActionBar(activityBackupBinding.mToolBar.toolbar)
        activityBackupBinding.progressBar.outer.visibility= View.GONE
        activityBackupBinding.mToolBar.title.text=resources.getString(R.string.contacts_backup)
        activityBackupBinding.mToolBar.title.visibility=View.VISIBLE
        activityBackupBinding.mToolBar.back.visibility=View.VISIBLE
        activityBackupBinding.mToolBar.back.setOnClickListener(BackupBackListener(this@BackupActivity))
        // observers
        viewModel.backupsData.observe(this@BackupActivity,backupsObserver)
        viewModel.localContactsData.observe(this@BackupActivity,selectedBackupsObserver)
        viewModel.busyState.observe(this@BackupActivity,busyObserver)
        viewModel.successState.observe(this@BackupActivity,successObserver)
        viewModel.event.observe(this@BackupActivity,eventObserver)

        // First read of the list once every observer is registered.
        loadBackups()
    }

    /** Once a new backup's files are written and recorded, the list is read again to show it. */
    fun onBackupWritten() {
        loadBackups()
    }

    private fun loadBackups(){
        // Launched in viewModelScope, so the read is cancelled only when the view model is
        // cleared, not on configuration changes.
        viewModel.viewModelScope.launch(block = GetBackupDataCoroutine(viewModel))
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Keeps the menu for later visibility changes and starts in normal mode. The search view
        // is styled through its inner views by id (search_button, search_plate, search_src_text),
        // and query text goes to BackupSearchListener. Returning true displays the menu.
        menuInflater.inflate(R.menu.menu_backup, menu)
        this@BackupActivity.optionsMenu = menu

        menu?.findItem(R.id.search)?.isVisible = true
        menu?.findItem(R.id.edit)?.isVisible = true
        menu?.findItem(R.id.share)?.isVisible = false
        menu?.findItem(R.id.delete)?.isVisible = false
        menu?.findItem(R.id.restore)?.isVisible=false
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu?.findItem(R.id.search)!!.actionView as SearchView
        searchView.let {
            it.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            it.queryHint = getString(R.string.search_contacts)
            it.isIconified = true
            it.isSubmitButtonEnabled = false
            val searchButton: ImageView = it.findViewById(R.id.search_button)
            searchButton.setImageResource(R.drawable.ic_search)
            val searcPlate: LinearLayout = it.findViewById(R.id.search_plate)
            searcPlate.setBackgroundResource(R.drawable.widget_white_edit_text_holo_dark)
            (it.findViewById(R.id.search_src_text) as EditText).setTextColor(ContextCompat.getColor(this,R.color.white))
            (it.findViewById(R.id.search_src_text) as EditText).setHintTextColor(ContextCompat.getColor(this,R.color.trans_white))
            (it.findViewById(R.id.search_src_text) as EditText).setTextSize(TypedValue.COMPLEX_UNIT_PX, it.resources.getDimension(R.dimen.txt_16))
            (it.findViewById(R.id.search_src_text) as EditText).typeface = Typeface.createFromAsset(assets, "fonts/roboto_regular.ttf")
            (it.findViewById(R.id.search_src_text) as EditText).imeOptions=EditorInfo.IME_ACTION_SEARCH
        }
        searchView.setOnQueryTextListener(BackupSearchListener(this@BackupActivity,searchManager,searchView))
        return true
    }

    /**
     * Requests the storage permissions and runs the task for the given code once they are granted.
     *
     * @param requestCode Code of the task to run
     */
    private fun checkPermissionsAndRun(requestCode: Int) {
        g0.a(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // The trailing lambda holds the work for each request code; codes without a branch,
            // including CODE_NONE, do nothing.
            when (requestCode) {
                CODE_BACKUP -> {
                    viewModel.viewModelScope.launch(block = ContactsCoroutine(viewModel))
                }

                CODE_DETAILS->{
                    // When the backup's file is gone, a DeleteBackupEntryCoroutine is launched
                    // with its id (0 when no backup is stored) and an error snackbar is shown
                    // instead of opening details.
                    if(File(backup?.backupPath).exists()){
                        startActivity(
                                Intent(this, BackupDetailActivity::class.java).putExtra("object", backup)
                        )
                    }
                    else{
                        viewModel.viewModelScope.launch(block = DeleteBackupEntryCoroutine(viewModel, backup?.id?:CODE_NONE))
                        showSnackbar(activityBackupBinding.constraintLayout,resources.getString(R.string.internal_error_occurred_try_again), null, null)
                    }
                }

                CODE_SHARE ->{
                    if (viewModel.getSelectedBackups().isEmpty()) {
                        showSnackbar(activityBackupBinding.constraintLayout, resources.getString(R.string.select_a_backup_to_proceed), null, null)
                    } else {
                        // The zip goes under Cleanup/VCF in the app's external files dir, created
                        // when missing; a clock value of 12345 gives Backup_12345.cusbackup. The
                        // selected backups' paths go to BackupZipShareCoroutine, launched on the
                        // main dispatcher in GlobalScope.
                        val directory = File(getExternalFilesDir(null), "Cleanup/VCF")
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        val zip = File(directory.path, "Backup_" + System.currentTimeMillis() + ".cusbackup")
                        val paths = viewModel.getSelectedBackups().map { it.backupPath }.toTypedArray()
                        GlobalScope.launch(Dispatchers.Main, block = BackupZipShareCoroutine(this@BackupActivity, paths, zip))
                    }

                }

            }
        }.a { result: b_2 ->
            if (result.b()) {
                // When result.b() is true, a dialog asks the user to allow access, and its
                // positive button listener receives the same result.
                androidx.appcompat.app.AlertDialog.Builder(this@BackupActivity)
                        .setMessage(resources.getString(R.string.allow_permission_to_access))
                        .setPositiveButton(resources.getString(R.string.ok), PermissionDialogPositiveListener(result))
                        .setNegativeButton(resources.getString(R.string.cancel), PermissionDialogNegativeListener.instance)
                        .show()
            }
            // When result.c() is true, result.a() is called directly, without a dialog.
            if (result.c()) {
                result.a()
            }
        }
    }

    /**
     * Edit enters selection mode, delete asks for confirmation, and share goes through the
     * permission step.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.edit->{
                optionsMenu?.findItem(R.id.delete)?.isVisible = true
                optionsMenu?.findItem(R.id.share)?.isVisible = true
                optionsMenu?.findItem(R.id.restore)?.isVisible=false
                optionsMenu?.findItem(R.id.edit)?.isVisible = false
                optionsMenu?.findItem(R.id.search)?.isVisible = false
                val adapter = viewModel.adapter
                // Enabling checkBoxEnabled on every backup shows the checkboxes; hiding edit and
                // search marks selection mode for onBackupClick and onBackPressed.
                for (backupEntity in adapter.backups) {
                    backupEntity.checkBoxEnabled = true
                }
                adapter.notifyDataSetChanged()
            }

            R.id.delete->{
                logEvent("backup delete")
                if(viewModel.getSelectedBackups().isEmpty())
                    showSnackbar(activityBackupBinding.constraintLayout, resources.getString(R.string.select_a_backup_to_proceed), null, null)
                else {
                    // The dialog is not cancelable, so it closes only through Yes, which goes to
                    // BackupConfirmListener, or No.
                    val alert = AlertDialog.Builder(this)
                    alert.setTitle(R.string.delete)
                    alert.setMessage(R.string.delete_backup_msg)
                    alert.setPositiveButton(R.string.yes, BackupConfirmListener(this@BackupActivity))
                    alert.setNegativeButton(R.string.no, DismissAlertListener.instance)
                    val d = alert.create()
                    d.setCancelable(false)
                    d.show()
                }
            }

            R.id.share->{
                checkPermissionsAndRun(CODE_SHARE)
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Edit, delete and share are consumed here; every other id goes to the superclass.
        return true
    }

    override fun onResume() {
        super.onResume()
    }
    
}
