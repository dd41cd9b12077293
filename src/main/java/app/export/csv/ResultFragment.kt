/*
 * Shows the result of a contact duplicate analysis: a gauge of what share of all contacts are full
 * or partial duplicates, plus counts for duplicate emails, duplicate phones and similar names.
 * Data comes from the activity-scoped DuplicatesViewModel through LiveData observers, which store
 * each list in a field, write its count and show or hide its row's arrow icon. Clicking a row
 * whose arrow is shown hands the stored list to a detail activity through that activity's static
 * contactList. For the email, phone and name rows the launch goes through a result launcher, which
 * reloads the list from OtherActivity.contactList on return. The fragment must be hosted by
 * AnalysisActivity, whose toolbar and logging it drives.
 */
package app.export.csv

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.InsetsFragment
import app.databinding.SpeedGaugeBaseBinding
import app.duplicates.DuplicateContactData
import app.network.di.ViewModelFactory
import app.viewmodel.DuplicatesViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.AnalysisActivity
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity
import com.fenratix.cleanup.ui.activities.OtherActivity
import com.github.anastr.speedviewlib.components.Section
import java.util.ArrayList
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection as FragmentInjector

/**
 * Lifecycle order matters here: injection in onAttach comes before the first use of viewModel, the
 * binding exists from onCreateView on, and observers attach in onViewCreated so their updates can
 * write to that binding.
 */
class ResultFragment : InsetsFragment() {

    /**
     * Set by Dagger in onAttach; the lazy viewModel initializer needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var fragmentResultBinding: SpeedGaugeBaseBinding
    /**
     * Last value from totalContactsLive, 0 until that LiveData delivers; the gauge percent divides
     * by it.
     */
    private var totalContacts = 0
    /**
     * Size of the latest full/partial list, subtracted from totalContacts to get the after-clean
     * count.
     */
    private var duplicatesCount = 0
    /**
     * Each list is assigned by its ResultObserver; the email, phone and name lists are also
     * replaced from OtherActivity.contactList when that activity returns OK.
     */
    private lateinit var listFullPartialContacts: ArrayList<DuplicateContactData>
    private lateinit var listDuplicateNameContacts: ArrayList<DuplicateContactData>
    private lateinit var listDuplicateEmailContacts: ArrayList<DuplicateContactData>
    private lateinit var listDuplicatePhoneContacts: ArrayList<DuplicateContactData>


    /**
     * Scoped to the host activity, so this fragment shares the instance and its results with
     * anything else using the same activity; built on first access, which must come after
     * onAttach.
     */
    val viewModel: DuplicatesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[DuplicatesViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any later
        // lifecycle code can reach viewModel.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because onViewCreated, the observers and the result callback all write
        // to it; it is only valid from this point on.
        fragmentResultBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_result, container, false
        )
        return fragmentResultBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the shared toolbar shows this screen's title and back
        // button and hides settings, even after another screen changed them.
        val activity = getAnalysisActivity()
        activity.toolbarView.visibility = View.VISIBLE
        val title = getString(R.string.results)
        activity.activityAnalysisBinding.mToolBar.title.isVisible = true
        activity.activityAnalysisBinding.mToolBar.title.text = title
        activity.activityAnalysisBinding.mToolBar.back.isVisible = true
        activity.activityAnalysisBinding.mToolBar.settings.isGone = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentResultBinding.apply {
            lifecycleOwner = this@ResultFragment
            // Registers the rows' click handler (onClick below).
            setViewModel(this@ResultFragment)
            speedView.apply {

                val sectionColor = ContextCompat.getColor(requireContext(), R.color.green_speed)
                val sectionStyle = Section.Style.BUTT

                // three equal sections; each one is recoloured below
                makeSections(3, sectionColor, sectionStyle)
            }
        }
        // Green, yellow and orange match the bands used for the percent text colour: below 33, 33
        // to 66, above 66.
        fragmentResultBinding.speedView.sections[0].color =
            (ContextCompat.getColor(requireContext(), R.color.green_speed))
        fragmentResultBinding.speedView.sections[1].color =
            (ContextCompat.getColor(requireContext(), R.color.yellow_speed))
        fragmentResultBinding.speedView.sections[2].color =
            (ContextCompat.getColor(requireContext(), R.color.orange_speed))

        // The total observer is registered first; the full/partial observer divides by
        // totalContacts, so its percent is meaningful only once the total has arrived.
        // viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.totalContactsLive.observe(viewLifecycleOwner, totalContactsObserver)
        viewModel.fullPartialLive.observe(viewLifecycleOwner, fullPartialObserver)
        viewModel.similarNameLive.observe(viewLifecycleOwner, similarNameObserver)
        viewModel.duplicateEmailLive.observe(viewLifecycleOwner, duplicateEmailObserver)
        viewModel.duplicatePhoneLive.observe(viewLifecycleOwner, duplicatePhoneObserver)
    }

    /**
     * Stores the total for the full/partial percent, logs it and shows it.
     */
    private val totalContactsObserver = Observer<Int> {
        totalContacts = it
        logEvent(this, "analysis completed", "total contacts", it)
        getFragmentResultBinding(this).tvTotalContactsCount.text = it.toString()
    }


    /**
     * Kind codes read by ResultObserver.onChanged: 0 full/partial, 1 email, 2 similar name, 3
     * phone; the order of these properties does not change which branch runs.
     */
    private val fullPartialObserver = ResultObserver(0, this)
    private val duplicateEmailObserver = ResultObserver(1, this)
    private val duplicatePhoneObserver = ResultObserver(3, this)
    private val similarNameObserver = ResultObserver(2, this)


    // OtherActivity may change the list it was given; refresh the matching row on return
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The returned data must carry the "title" extra the row sent; that string picks which
            // list to reload, and a missing or unknown title updates nothing.
            val intent = result.data
            if (intent != null) {
                val title = intent.getStringExtra("title")
                if (title.equals(getString(R.string.duplicate_emails_only_contacts))) {
                    // A null OtherActivity.contactList becomes an empty list, so the row shows 0
                    // and its arrow is hidden, which also stops the row from reopening.
                    listDuplicateEmailContacts = (OtherActivity.contactList ?: arrayListOf()) as ArrayList<DuplicateContactData>
                    fragmentResultBinding.tvDuplicateEmailContactsCount.text =
                        listDuplicateEmailContacts.size.toString()
                    fragmentResultBinding.ivDuplicateEmailContacts.visibility =
                        if (listDuplicateEmailContacts.isEmpty()) View.GONE else View.VISIBLE
                } else if (title.equals(getString(R.string.duplicate_phone_only_contacts))) {
                    listDuplicatePhoneContacts = (OtherActivity.contactList ?: arrayListOf()) as ArrayList<DuplicateContactData>
                    fragmentResultBinding.tvDuplicatePhoneContactsCount.text =
                        listDuplicatePhoneContacts.size.toString()
                    fragmentResultBinding.ivDuplicatePhoneContacts.visibility =
                        if (listDuplicatePhoneContacts.isEmpty()) View.GONE else View.VISIBLE
                } else if (title.equals(getString(R.string.similar_name_contacts))) {
                    listDuplicateNameContacts =
                        (OtherActivity.contactList ?: arrayListOf()) as ArrayList<DuplicateContactData>
                    fragmentResultBinding.tvSimilarNameCount.text =
                        listDuplicateNameContacts.size.toString()
                    fragmentResultBinding.ivSimilarNameContacts.visibility =
                        if (listDuplicateNameContacts.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    // a row only opens its list while its arrow icon is shown, i.e. the list is not empty
    fun onClick(v: View) {
        // Full/partial uses plain startActivity, so nothing is refreshed when it returns; the
        // other three rows go through activityResultLauncher. Lists travel through the target
        // activity's static contactList rather than intent extras.
        when (v.id) {
            R.id.rl_full_partial_contacts -> {
                if (fragmentResultBinding.ivFullPartialContacts.isVisible) {
                    // The cast only widens the element type to nullable for the static field; the
                    // same list object is handed over.
                    FullPartialResultActivity.contactList = listFullPartialContacts as ArrayList<DuplicateContactData?>?
                    startActivity(
                        Intent(
                            requireContext(),
                            FullPartialResultActivity::class.java
                        )
                    )
                }
            }
            R.id.rl_duplicate_email_contacts -> {
                if (fragmentResultBinding.ivDuplicateEmailContacts.isVisible) {
                    getAnalysisActivity().logEvent("duplicate email only pressed")
                    OtherActivity.contactList = listDuplicateEmailContacts as ArrayList<DuplicateContactData?>?
                    Intent(requireActivity(), OtherActivity::class.java).apply {
                        // This string is both the detail screen's title and the value the result
                        // callback compares against.
                        putExtra("title", getString(R.string.duplicate_emails_only_contacts))
                    }.run {
                        activityResultLauncher.launch(this)
                    }
                }
            }
            R.id.rl_duplicate_phone_contacts -> {
                if (fragmentResultBinding.ivDuplicatePhoneContacts.isVisible) {
                    getAnalysisActivity().logEvent("duplicate phones only pressed")
                    OtherActivity.contactList = listDuplicatePhoneContacts as ArrayList<DuplicateContactData?>?
                    Intent(requireActivity(), OtherActivity::class.java).apply {
                        putExtra("title", getString(R.string.duplicate_phone_only_contacts))
                    }.run {
                        activityResultLauncher.launch(this)
                    }
                }
            }
            R.id.rl_similar_name_contacts -> {
                if (fragmentResultBinding.ivSimilarNameContacts.isVisible) {
                    getAnalysisActivity().logEvent("similar names only pressed")
                    OtherActivity.contactList = listDuplicateNameContacts as ArrayList<DuplicateContactData?>?
                    Intent(requireActivity(), OtherActivity::class.java).apply {
                        putExtra("title", getString(R.string.similar_name_contacts))
                    }.run {
                        activityResultLauncher.launch(this)
                    }
                }
            }
        }
    }

    /**
     * Nested rather than inner, so it holds the fragment explicitly; one instance per result kind,
     * with kind choosing which row it updates.
     */
    private class ResultObserver(private val kind: Int, private val fragment: ResultFragment): Observer<ArrayList<DuplicateContactData>> {

        override fun onChanged(data: ArrayList<DuplicateContactData>) {
            when(kind) {
                0 -> { // full duplicate/partial
                    getFragmentResultBinding(fragment).tvFullPartialContactsCount.text =
                        data.size.toString()
                    getFragmentResultBinding(fragment).ivFullPartialContacts.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    fragment.listFullPartialContacts = data
                    // duplicatesCount is the size of the full/partial list only, not a sum over
                    // all four lists.
                    fragment.duplicatesCount = data.size
                    logEvent(
                        fragment,
                        "full duplicates count",
                        "count",
                        fragment.duplicatesCount
                    )
                    logEvent(
                        fragment,
                        "partial duplicates count",
                        "count",
                        fragment.duplicatesCount
                    )
                    // Example: 200 contacts with 50 in the list shows 150 after cleaning.
                    getFragmentResultBinding(fragment).tvContactsAfterCleanCount.text =
                        (fragment.totalContacts - fragment.duplicatesCount).toString()
                    // Float division keeps the fraction: 50 of 200 gives 25.0, which toInt
                    // truncates to 25 for the gauge and the label.
                    val percent = (fragment.duplicatesCount.toFloat() / fragment.totalContacts * 100)
                    // Moves the needle to that percent over 1000 ms.
                    getFragmentResultBinding(fragment).speedView.speedPercentTo(percent.toInt(), 1000L)
                    getFragmentResultBinding(fragment).tvSpeed.text = "${percent.toInt()}%"
                    val intPercent = percent.toInt()
                    getFragmentResultBinding(fragment).tvSpeed.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            when {
                                // Bands by example: 25 is green, 33 and 66 are yellow because the
                                // range is inclusive, and 67 is orange.
                                intPercent < 33 -> {
                                    R.color.green_speed
                                }

                                intPercent in 33..66 -> {
                                    R.color.yellow_speed
                                }

                                else -> {
                                    R.color.orange_speed
                                }
                            }
                        )
                    )
                }
                1 -> { //duplicate email
                    // The email, name and phone branches only update their row and stored list;
                    // they do not touch the gauge or the after-clean count.
                    getFragmentResultBinding(fragment).tvDuplicateEmailContactsCount.text =
                        data.size.toString()
                    getFragmentResultBinding(fragment).ivDuplicateEmailContacts.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    fragment.listDuplicateEmailContacts = data
                }
                2 -> { //similar name
                    getFragmentResultBinding(fragment).tvSimilarNameCount.text =
                        data.size.toString()
                    getFragmentResultBinding(fragment).ivSimilarNameContacts.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    fragment.listDuplicateNameContacts = data
                }
                3 -> { // duplicate phone
                    getFragmentResultBinding(fragment).tvDuplicatePhoneContactsCount.text =
                        data.size.toString()
                    getFragmentResultBinding(fragment).ivDuplicatePhoneContacts.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    fragment.listDuplicatePhoneContacts = data
                }
            }
        }

    }

    companion object {
        /**
         * Gives ResultObserver and the property observers one short path to the binding field.
         */
        private fun getFragmentResultBinding(fragment: ResultFragment) = fragment.fragmentResultBinding
        /**
         * Wraps a single key and integer value into a map for the activity's parameterised
         * logging; the call goes through getAnalysisActivity, so the fragment must be attached.
         */
        private fun logEvent(fragment: ResultFragment, event: String, key: String, value: Int) {
            val map = hashMapOf<String, Any>()
            map[key] = value
            fragment.getAnalysisActivity().logEventWithParams(event, map)
        }
    }

    fun getAnalysisActivity(): AnalysisActivity {
        // Requires the host to be AnalysisActivity; a different host, or no host while detached,
        // makes this cast throw.
        return activity as AnalysisActivity
    }
}
