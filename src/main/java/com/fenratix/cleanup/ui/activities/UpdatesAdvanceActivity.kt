/*
 * Shows the suggested changes held in the shared pendingUpdate contact as a list of checkable
 * rows, lets the user drop the unchecked ones, and passes the trimmed update on after a
 * confirmation dialog. onCreate builds the rows once, in a fixed order: additions, then a removals
 * heading, then removals. Each row's checkbox is tagged with its suggestion object. onClick later
 * finds the checkboxes again through those tags and replaces the suggestion lists of pendingUpdate
 * with copies that lack the unchecked entries. Results come back through UpdatesViewModel live
 * data: a rejected-suggestion value triggers mergeContact, and the merge result or failure ends
 * the screen with RESULT_OK or RESULT_CANCELED.
 */
package com.fenratix.cleanup.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.databinding.AbstractUpdatesAdvanceBinding
import app.duplicates.ContactMatch
import app.network.di.ViewModelFactory
import app.ui.listeners.CheckBoxFlipListener
import app.ui.listeners.CheckBoxInvertListener
import app.ui.listeners.CheckBoxToggleListener
import app.ui.listeners.CheckBoxToggleListener2
import app.ui.listeners.CheckBoxToggleListener3
import app.ui.listeners.DismissDialogListener5
import app.ui.listeners.ToggleCheckBoxListener
import app.ui.listeners.UpdatesAdvanceClickListener
import app.ui.listeners.UpdatesDeleteConfirmListener
import app.util2.CleanupUtils
import app.viewmodel.UpdatesViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.JobSuggestionValues
import com.fenratix.cleanup.api.response.SubDetails
import dagger.android.AndroidInjection
import unnamed.StrikeThroughCheckedListener
import unnamed.SuggestionCheckedListener

/**
 * Reads its input from the companion's pendingUpdate instead of the intent, and edits that object
 * on save, so whoever starts this screen shares the same ContactMatch with it.
 */
class UpdatesAdvanceActivity : BaseActivity() {

    lateinit var viewModelFactory14: ViewModelFactory
    /**
     * Created on first access, which happens when onCreate registers the observers, so
     * viewModelFactory has to be ready by then; ViewModelProvider hands back the same
     * UpdatesViewModel for later lookups from this activity.
     */
    val viewModel: UpdatesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UpdatesViewModel::class.java)
    }
    private lateinit var binding : AbstractUpdatesAdvanceBinding
    /**
     * Counts only the rows that carry a checkbox (additions and deletions); the heading and the
     * filler row are not counted. onClick treats zero as nothing to save.
     */
    private var rowCount = 0

    companion object {
        /**
         * Static, so it outlives any single activity instance; when it or its suggestions is null,
         * onCreate builds no rows at all.
         */
        var pendingUpdate: ContactMatch? = null

        /** Ends the screen with the given result, as the toolbar's back button does. */
        @JvmStatic
        fun finishWithResult(activity: UpdatesAdvanceActivity, result: Int) = activity.finishWithResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the order dagger-android expects for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Every row below is appended to siqDetailsScrollContent from this inflated layout; the
        // existing comment on x reflects that the layout already gives that container two children
        // before any row is added.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_updates_adavance)
        setSupportActionBar(binding.mToolBar.toolbar)
        binding.activity = this

        binding.mToolBar.title.text = getString(R.string.updated_card)
        binding.mToolBar.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.mToolBar.backButton.setOnClickListener(UpdatesAdvanceClickListener(this))

        // Without suggestions the name, rows and filler are skipped; the observers below are still
        // registered.
        if(pendingUpdate?.suggestions != null){
            val layoutInflator = layoutInflater
            // First and last name are joined with a space only when the first name is non-empty:
            // first "A", last "B" gives "A B"; first empty, last "B" gives "B".
            var nameText = ""
            val nameA = pendingUpdate?.uContact?.firstName ?: ""
            nameText+= nameA
            if(nameText.isNotEmpty()) nameText+=" "
            nameText+=pendingUpdate?.uContact?.lastName ?: ""

            binding.nameView?.text = nameText

            // index of the next row inside siqDetailsScrollContent
            var x = 2
            // Reset on each create so the count reflects only rows built by this instance.
            rowCount = 0

            var showJobHeading = false
            if(pendingUpdate?.suggestions!!.jobInfos != null && pendingUpdate?.suggestions!!.jobInfos!!.isNotEmpty()){
                // Both lists collect the current title and company of every job whose operation is
                // remove in any letter case; null and empty values are left out.
                val titlesToBeAdded = arrayListOf<String>();
                val companiesToBeAdded = arrayListOf<String>();
                for (v in pendingUpdate?.suggestions!!.jobInfos!!){
                    if("remove".equals(v.suggestionOperation, true)){
                        val title = v.titleCurrentValue
                        if(title != null && title.isNotEmpty()){
                            title?.let {
                                titlesToBeAdded.add(title)
                            }
                        }
                        val company = v.companyCurrentValue
                        if(company != null && company.isNotEmpty()){
                            company?.let {
                                companiesToBeAdded.add(company)
                            }
                        }
                    }
                }

                // One addition row is built per job that is not marked remove; removed jobs only
                // raise showJobHeading so the deletion part further down runs.
                for (v in pendingUpdate?.suggestions!!.jobInfos!!) {
                    if ("remove".equals(v.suggestionOperation, true)) {
                        showJobHeading = true
                        continue
                    }
                    binding.siqDetailsScrollContent.let {
                        // inflate with a parent attaches the new row and returns the parent, not
                        // the row, so the row is fetched by index. This relies on each inflate
                        // adding exactly one child and x staying in step with it.
                        layoutInflator.inflate(R.layout.row_siq_card_adv, it)
                    }
                    val vv = binding.siqDetailsScrollContent.getChildAt(x++)

                    val textView = vv.findViewById<TextView>(R.id.title)
                    textView.setText(R.string.add_job)
                    val subtitle = vv.findViewById<TextView>(R.id.subtitle)
                    // For an exact "Add", a suggested value equal to a removed job's current value
                    // is blanked. Example: remove {title "T", company "C1"} and add {title "T",
                    // company "C2"} gives the add row the subtitle "C2" alone.
                    if ("Add" == v.suggestionOperation) {
                        val jobTitle = if(!titlesToBeAdded.contains(v.titleSuggestedValue)) (v.titleSuggestedValue ?: "") else ""
                        val company = if(!companiesToBeAdded.contains(v.companySuggestedValue)) (v.companySuggestedValue ?: "") else ""


                        // Title and company are separated by a newline only when both are
                        // non-blank: title "T" with a blank company gives just "T".
                        subtitle.setText(
                            StringBuilder().append(jobTitle)
                                .append(if (CleanupUtils.isBlank(jobTitle) || CleanupUtils.isBlank(company)) "" else "\n")

                                .append(company)
                                .toString()
                        )

                    } else {
                        // Any operation other than remove or exact "Add" shows the current values
                        // with a strikethrough.
                        subtitle.setText(
                            StringBuilder().append(v.titleCurrentValue.toString())
                                .append(if (CleanupUtils.isBlank(v.titleCurrentValue) || CleanupUtils.isBlank(v.companyCurrentValue)) "" else "\n")
                                .append(v.companyCurrentValue)
                                .toString()
                        )
                        subtitle.setPaintFlags(subtitle.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                    }
                    val checkBox = vv.findViewById<CheckBox>(R.id.checkbox)
                    // The first argument is 0 for job rows, 1 for email rows and 2 for phone rows.
                    checkBox.setOnCheckedChangeListener(SuggestionCheckedListener(0, this, textView))
                    vv.setOnClickListener(CheckBoxToggleListener2(checkBox))

                    // onClick finds this checkbox again with findViewWithTag, which matches tags
                    // by equals, so two equal suggestion objects would resolve to the first such
                    // checkbox.
                    checkBox.tag = v
                    rowCount++
                }
            }

            var emailShow = false
            // Only emails whose operation is exactly "Add" get an addition row here; every other
            // operation, including a lower-case "add", only sets emailShow and is shown in the
            // deletion part.
            if (pendingUpdate?.suggestions!!.emails != null && pendingUpdate?.suggestions!!.emails!!.isNotEmpty()) {
                for (v in pendingUpdate?.suggestions!!.emails!!) {
                    if ("Add" != v.suggestionOperation) {
                        emailShow = true
                        continue
                    }
                    binding.siqDetailsScrollContent.let {
                        layoutInflator.inflate(R.layout.row_siq_card_adv, it)
                    }
                    val vv = binding.siqDetailsScrollContent.getChildAt(x++)

                    val textView = vv.findViewById<TextView>(R.id.title)
                    textView.setText(R.string.add_email)
                    val subtitle = vv.findViewById<TextView>(R.id.subtitle)
                    subtitle.setText(v.suggestedValue)
                    val checkBox = vv.findViewById<CheckBox>(R.id.checkbox)
                    checkBox.setOnCheckedChangeListener(SuggestionCheckedListener(1, this, textView))
                    vv.setOnClickListener(CheckBoxToggleListener(checkBox))

                    checkBox.tag = v
                    rowCount++
                }
            }
            var phonesShown = false
            // Phones follow the same split as emails: exact "Add" gets a formatted addition row,
            // anything else only sets phonesShown.
            if (pendingUpdate?.suggestions!!.phones != null && pendingUpdate?.suggestions!!.phones!!.isNotEmpty()) {
                for (v in pendingUpdate?.suggestions!!.phones!!) {
                    if ("Add" != v.suggestionOperation) {
                        phonesShown = true
                        continue
                    }
                    binding.siqDetailsScrollContent.let {
                        layoutInflator.inflate(R.layout.row_siq_card_adv, it)
                    }
                    val vv = binding.siqDetailsScrollContent.getChildAt(x++)

                    val textView = vv.findViewById<TextView>(R.id.title)
                    textView.setText(R.string.add_phone)
                    val subtitle = vv.findViewById<TextView>(R.id.subtitle)
                    if ("Add" == v.suggestionOperation) {
                        subtitle.setText(CleanupUtils.formatPhoneNumber(v.suggestedValue))

                    } else {
                        subtitle.setText(
                            CleanupUtils.formatPhoneNumber(
                                v.currentValue
                            )
                        )
                        subtitle.setPaintFlags(subtitle.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                    }
                    val checkBox = vv.findViewById<CheckBox>(R.id.checkbox)
                    checkBox.setOnCheckedChangeListener(SuggestionCheckedListener(2, this, textView))
                    vv.setOnClickListener(ToggleCheckBoxListener(checkBox))

                    checkBox.tag = v
                    rowCount++
                }
            }


            // This whole block runs only when some job, email or phone was not an addition.
            if (showJobHeading || emailShow || phonesShown) {

                //add heading
                val titlesToBeAdded = arrayListOf<String>();
                val companiesToBeAdded = arrayListOf<String>();
                // The lists are rebuilt here from the suggested values of jobs marked Add in any
                // case, so from now on they hold values that are being re-added rather than
                // removed.
                if(pendingUpdate?.suggestions!!.jobInfos != null && pendingUpdate!!.suggestions!!.jobInfos!!.isNotEmpty()) {
                    for (v in pendingUpdate?.suggestions!!.jobInfos!!) {
                        if ("Add".equals(v.suggestionOperation, ignoreCase =true)) {
                            val title = v.titleSuggestedValue
                            if(title != null && title.isNotEmpty()){
                                title.let {
                                    titlesToBeAdded.add(v.titleSuggestedValue.toString())
                                }
                            }
                            val company = v.companySuggestedValue
                            if(company != null && company.isNotEmpty()){
                                company.let {
                                    companiesToBeAdded.add(v.companySuggestedValue.toString())
                                }
                            }
                        }
                    }


                    // the job heading is only needed if some removed job is not replaced by an added one
                    var removedJobsText = ""
                    for (v in pendingUpdate?.suggestions!!.jobInfos!!) {
                        if ("remove".equals(v.suggestionOperation, true)) {
                            if (!v.titleCurrentValue.isNullOrEmpty()
                                && !titlesToBeAdded.contains(v.titleCurrentValue)
                            )
                                removedJobsText =
                                    StringBuilder().append(removedJobsText).append(v.titleCurrentValue).toString()
                            if (!v.companyCurrentValue.isNullOrEmpty()
                                && !companiesToBeAdded.contains(v.companyCurrentValue)
                            )
                                removedJobsText =
                                    StringBuilder().append(removedJobsText).append(v.companyCurrentValue).toString()
                        }
                    }
                    // Example: removed {title "T", company "C"} with an added {title "T", company
                    // "C"} leaves removedJobsText empty, so the job part of the heading is
                    // dropped; that job also gets no deletion row below.
                    if (CleanupUtils.isBlank(removedJobsText)) {
                        showJobHeading = false
                    }

                }


                // At most one heading row is added. It has no checkbox and does not count toward
                // rowCount, but it occupies an index, hence x++.
                if(showJobHeading || emailShow || phonesShown) {
                    binding.siqDetailsScrollContent.let {
                        layoutInflator.inflate(R.layout.row_siq_card_adv_del_head, it)
                    }
                    val vv = binding.siqDetailsScrollContent.getChildAt(x++)

                    val textView = vv.findViewById<TextView>(R.id.title)
                    val subtitle = vv.findViewById<TextView>(R.id.subtitle)
                }


                if (pendingUpdate?.suggestions!!.jobInfos != null && pendingUpdate?.suggestions!!.jobInfos!!.isNotEmpty()) {
                    //now add rows for Deleted jobs
                    for (v in pendingUpdate?.suggestions!!.jobInfos!!) {
                        // Every job whose operation is not add in any case is considered, with
                        // re-added values blanked. A job left with no text gets no row and no
                        // tagged checkbox, which is why onClick null-checks the lookup for non-Add
                        // suggestions.
                        if (!"Add".equals(
                                v.suggestionOperation,
                                ignoreCase =true
                            )
                        ) {
                            val jobTitle = if(!titlesToBeAdded.contains(v.titleCurrentValue)) (v.titleCurrentValue ?: "") else ""
                            val company = if(!companiesToBeAdded.contains(v.companyCurrentValue)) (v.companyCurrentValue ?: "") else ""
                            val removedJobsText =
                                StringBuilder().append(jobTitle)
                                    .append(if (CleanupUtils.isBlank(jobTitle) || CleanupUtils.isBlank(company)) "" else "\n")
                                    .append(company)
                                    .toString()

                            if (!CleanupUtils.isBlank(removedJobsText)) {
                                binding.siqDetailsScrollContent.let {
                                    layoutInflator.inflate(R.layout.row_siq_card_adv_del, it)
                                }
                                val vv = binding.siqDetailsScrollContent.getChildAt(x++)

                                val textView = vv.findViewById<TextView>(R.id.title)
                                textView.setText(R.string.del_job)
                                val subtitle = vv.findViewById<TextView>(R.id.subtitle)
                                subtitle.setText(removedJobsText)
                                subtitle.setPaintFlags(subtitle.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

                                val checkBox = vv.findViewById<CheckBox>(R.id.checkbox)
                                // The first argument here is 1 for jobs, 2 for emails and 0 for
                                // phones; the struck-through text is passed along with both text
                                // views.
                                checkBox.setOnCheckedChangeListener(
                                    StrikeThroughCheckedListener(
                                        1,
                                        this,
                                        textView,
                                        subtitle,
                                        removedJobsText
                                    )
                                )
                                vv.setOnClickListener(CheckBoxInvertListener(checkBox))

                                checkBox.tag = v
                                rowCount++
                            }
                        }
                    }
                }

                // Every email whose operation is not exactly "Add" gets a deletion row showing its
                // current value.
                if(pendingUpdate?.suggestions!!.emails != null && pendingUpdate!!.suggestions!!.emails!!.isNotEmpty()){
                    //now add rows for Deleted emails
                    for (v in pendingUpdate?.suggestions!!.emails!!) {
                        if ("Add" != v.suggestionOperation) {
                            binding.siqDetailsScrollContent.let {
                                layoutInflator.inflate(R.layout.row_siq_card_adv_del, it)
                            }
                            val vv = binding.siqDetailsScrollContent.getChildAt(x++)

                            val textView = vv.findViewById<TextView>(R.id.title)
                            textView.setText(R.string.del_email)
                            val subtitle = vv.findViewById<TextView>(R.id.subtitle)
                            subtitle.setText(v.currentValue)
                            subtitle.setPaintFlags(subtitle.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

                            val checkBox = vv.findViewById<CheckBox>(R.id.checkbox)
                            checkBox.setOnCheckedChangeListener(
                                StrikeThroughCheckedListener(
                                    2,
                                    this,
                                    textView,
                                    subtitle,
                                    v.currentValue
                                )
                            )
                            vv.setOnClickListener(CheckBoxFlipListener(checkBox))

                            checkBox.tag = v
                            rowCount++
                        }
                    }
                }
                // Every phone whose operation is not exactly "Add" gets a deletion row with its
                // current number, formatted the same way as the additions.
                if(pendingUpdate?.suggestions!!.phones != null && pendingUpdate!!.suggestions!!.phones!!.isNotEmpty()){
                    //now add rows for Deleted phones
                    for (v in pendingUpdate?.suggestions!!.phones!!) {
                        if ("Add" != v.suggestionOperation) {
                            binding.siqDetailsScrollContent.let {
                                layoutInflator.inflate(R.layout.row_siq_card_adv_del, it)
                            }
                            val vv = binding.siqDetailsScrollContent.getChildAt(x++)

                            val textView = vv.findViewById<TextView>(R.id.title)
                            textView.setText(R.string.del_phone)
                            val subtitle = vv.findViewById<TextView>(R.id.subtitle)
                            subtitle.setText(CleanupUtils.formatPhoneNumber(v.currentValue))
                            subtitle.setPaintFlags(subtitle.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

                            val checkBox = vv.findViewById<CheckBox>(R.id.checkbox)
                            checkBox.setOnCheckedChangeListener(
                                StrikeThroughCheckedListener(
                                    0,
                                    this,
                                    textView,
                                    subtitle,
                                    v.currentValue
                                )
                            )
                            vv.setOnClickListener(CheckBoxToggleListener3(checkBox))

                            checkBox.tag = v
                            rowCount++
                        }
                    }
                }
            }


            // The filler row comes last, has no checkbox and is not counted.
            binding.siqDetailsScrollContent.let {
                layoutInflator.inflate(R.layout.row_siq_filler, it)
            }
        }

        // Observing with this activity as lifecycle owner ties every subscription to its
        // lifecycle, so LiveData drops them when the activity is destroyed.
        viewModel.loadingStateLive.observe(this, loadingObserver)
        viewModel.errorMessageLive.observe(this, messageObserver)
        viewModel.rejectedSuggestionLive.observe(this, acceptResultObserver)
        viewModel.mergedContactLive.observe(this, mergeResultObserver)
        viewModel.mergeErrorLive.observe(this, mergeFailObserver)
        viewModel.unauthorizedErrorLive.observe(this, refreshObserver)

    }

    /**
     * Nothing in this class attaches it as a listener; the layout receives this activity through
     * binding.activity. It dispatches on the clicked view's id.
     */
    fun onClick(view: View){
        when (view.id) {
            // The back id has no action here.
            R.id.back -> {
            }
            R.id.siq_bottom_nav -> {
                logEventWithType("update action", "advanced save");

                //first find added suggestions the user unchecked
                if(rowCount > 0){
                    val cleanedSuggestions = pendingUpdate?.suggestions?.toString()
                    val phones = arrayListOf<SubDetails>();
                    val emails = arrayListOf<SubDetails>();
                    val jobs = arrayListOf<JobSuggestionValues>();
                    if(pendingUpdate?.suggestions!!.jobInfos != null && pendingUpdate?.suggestions!!.jobInfos!!.isNotEmpty()) {
                        for (v in pendingUpdate?.suggestions!!.jobInfos!!) {
                            // Unchecked suggestions are collected for removal; a deletion row may
                            // be absent when its values are re-added.
                            if(v.suggestionOperation.equals("Add", ignoreCase = false)) {
                                // Every suggestion whose operation is exactly "Add" got an
                                // addition row in onCreate, so this lookup expects a checkbox
                                // without a null check.
                                val check = binding.siqDetailsScrollContent.findViewWithTag<CheckBox>(v)
                                if (!check.isChecked) {
                                    jobs.add(v)
                                }
                            } else {
                                val check = binding.siqDetailsScrollContent.findViewWithTag<CheckBox>(v)
                                if (check != null && !check.isChecked) {
                                    jobs.add(v)
                                }
                            }
                        }
                    }
                    // Emails are handled like jobs: exact "Add" always has a row, while other
                    // operations are checked only when a row was found.
                    if(pendingUpdate?.suggestions!!.emails != null && pendingUpdate?.suggestions!!.emails!!.isNotEmpty()) {
                        for (v in pendingUpdate?.suggestions!!.emails!!) {
                            if(v.suggestionOperation.equals("Add", ignoreCase = false)) {
                                val check = binding.siqDetailsScrollContent.findViewWithTag<CheckBox>(v)
                                if (!check.isChecked) {
                                    emails.add(v)
                                }
                            } else {
                                val check = binding.siqDetailsScrollContent.findViewWithTag<CheckBox>(v)
                                if (check != null && !check.isChecked) {
                                    emails.add(v)
                                }
                            }
                        }
                    }
                    // Phones follow the same lookup rules as jobs and emails.
                    if(pendingUpdate?.suggestions!!.phones != null && pendingUpdate?.suggestions!!.phones!!.isNotEmpty()) {
                        for(v in pendingUpdate?.suggestions!!.phones!!){
                            if(v.suggestionOperation.equals("Add", ignoreCase = false)){
                                val check = binding.siqDetailsScrollContent.findViewWithTag<CheckBox>(v)
                                if(!check.isChecked) {
                                    phones.add(v)
                                }
                            } else {
                                val check = binding.siqDetailsScrollContent.findViewWithTag<CheckBox>(v)
                                if (check != null && !check.isChecked) {
                                    phones.add(v)
                                }
                            }
                        }
                    }

                    // References to the unedited lists are kept for the No button. Restoring works
                    // because each removal below assigns a fresh copy made by toMutableList and
                    // leaves the original list untouched.
                    val originalJobs = pendingUpdate?.suggestions!!.jobInfos
                    val originalPhones = pendingUpdate?.suggestions!!.phones
                    val originalEmails = pendingUpdate?.suggestions!!.emails
                    //remove the unchecked suggestions from pendingUpdate
                    for(jv in jobs){
                        if(pendingUpdate?.suggestions!!.jobInfos?.contains(jv) == true){
                            val index = pendingUpdate?.suggestions!!.jobInfos?.indexOf(jv)
                            index?.let{ pendingUpdate?.suggestions!!.jobInfos = pendingUpdate?.suggestions!!.jobInfos?.toMutableList()?.apply { removeAt(it) } }
                        }
                    }
                    for(pv in phones){
                        if(pendingUpdate?.suggestions!!.phones?.contains(pv) == true){
                            val index = pendingUpdate?.suggestions!!.phones?.indexOf(pv)
                            if(index != null){
                                val temp = pendingUpdate?.suggestions!!.phones?.toMutableList()
                                temp?.removeAt(index)
                                pendingUpdate?.suggestions!!.phones = temp
                            }
                        }
                    }
                    for(ev in emails){
                        if(pendingUpdate?.suggestions!!.emails?.contains(ev) == true){
                            val index = pendingUpdate?.suggestions!!.emails?.indexOf(ev)
                            if(index != null){
                                val temp = pendingUpdate?.suggestions!!.emails?.toMutableList()
                                temp?.removeAt(index)
                                pendingUpdate?.suggestions!!.emails= temp
                            }
                        }
                    }
                    pendingUpdate?.let{
                        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)

                        alertDialog.setTitle(R.string.accept_dialog_title)
                        alertDialog.setMessage(R.string.accept_dialog_msg)
                        // Yes passes the trimmed pendingUpdate to UpdatesDeleteConfirmListener.
                        alertDialog.setPositiveButton(getString(R.string.yes), UpdatesDeleteConfirmListener(this, it))
                        // No puts the three original lists back before dismissing, so a later save
                        // starts from the full set of suggestions again.
                        alertDialog.setNegativeButton(getString(R.string.no)) { dialog, which ->
                            it.suggestions!!.jobInfos = originalJobs
                            it.suggestions!!.phones = originalPhones
                            it.suggestions!!.emails = originalEmails
                            DismissDialogListener5.onClick(dialog, which)
                        }
                        // Not cancelable: back or an outside touch cannot dismiss it, so one of
                        // the two buttons always decides what the lists hold.
                        alertDialog.setCancelable(false)

                        alertDialog.show()
                    }
                }else{
                    // Reached when onCreate built no checkbox rows, for example when pendingUpdate
                    // had no suggestions.
                    showSnackbar(binding.mainView, getString(R.string.advance_select_at_least_one_update), null, null)
                }
            }
        }
    }

    /**
     * One class serves two live data streams, chosen by mode. The activity is held as Any and cast
     * back when a value arrives.
     */
    private class UpdateResultObserver(
        private val mode: Int,
        private val activity: Any
    ) : Observer<ContactMatch?> {
        /**
         * Values that arrive while the activity is not resumed are ignored. Mode 0 needs a
         * non-null contact; mode 1 maps non-null to RESULT_OK and null to RESULT_CANCELED.
         */
        override fun onChanged(t: ContactMatch?) {
            val state: Lifecycle.State = Lifecycle.State.RESUMED
            when (mode) {
                0 -> {
                    if ((activity as UpdatesAdvanceActivity).lifecycle.getCurrentState() === state && t != null) {
                        val bin = activity.binding



                        activity.showSnackbar(bin.mainView, "Update accepted successfully", null, null)
                        // After this call, the mode 1 observer on mergedContactLive and
                        // mergeFailObserver on mergeErrorLive are the ones that end the screen.
                        activity.viewModel.mergeContact(t)
                    }
                    return
                }
                1              -> {
                    if ((activity as UpdatesAdvanceActivity).lifecycle.getCurrentState() === state) {
                        if (t != null) {
                            activity.finishWithResult(Activity.RESULT_OK)
                        } else {
                            activity.finishWithResult(Activity.RESULT_CANCELED)
                        }
                    }
                    return
                }
            }
            // Only modes 0 and 1 are constructed in this class; any other mode reaches this throw.
            throw NullPointerException()
        }
    }

    private val loadingObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(b: Boolean) {
            // Updates arriving while not started are not applied to the spinner or touch flag.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // While loading, the spinner is shown and FLAG_NOT_TOUCHABLE blocks all input to
                // the window; a false value hides the spinner and clears the flag again.
                binding.progressBar.outer.visibility = if (b) View.VISIBLE else View.GONE
                if (b) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
        }
    }

    private val messageObserver: Observer<String> = object : Observer<String> {
        override fun onChanged(s: String) {
            // Messages are shown only while resumed, and empty ones are skipped.
            if (lifecycle.currentState == Lifecycle.State.RESUMED && !s.isNullOrEmpty()) {
                showSnackbar(binding.mainView, s, null, null)
            }
        }
    }

    /**
     * The result carries an empty Intent, so callers get only the result code.
     */
    fun finishWithResult(result: Int) {
        val intent = Intent()
        setResult(result, intent)
        finish()
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so these
     * observers exist by the time they are registered; this is only stored here and used later.
     */
    private val acceptResultObserver = UpdateResultObserver( 0,this)
    private val mergeResultObserver = UpdateResultObserver( 1, this)
    /**
     * Ends the screen as cancelled on any value and in any lifecycle state, unlike the
     * resumed-only checks of UpdateResultObserver.
     */
    private val mergeFailObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(aBoolean: Boolean) {
            finishWithResult(Activity.RESULT_CANCELED)
        }
    }
    /**
     * Any emitted string opens the re-login dialog; the string itself is not used.
     */
    private val refreshObserver = object : Observer<String> {
        override fun onChanged(t: String) {
            showReloginDialog()
        }
    }
}
