/*
 * Shows a bottom sheet with five duplicate filters, marks the stored filter with a check icon and
 * the primary color, and on a tap stores the new filter and rebuilds the list in the activity's
 * adapter. onViewCreated reads the stored integer from shared preferences to mark the current row,
 * and onClick marks the tapped row and passes its value to saveSortOption. saveSortOption writes
 * the value, reads it back, filters each group of the view model's originalList by each contact's
 * reason, replaces the adapter's items, calls refreshSelectionState on the host and dismisses the
 * sheet. The view model comes from the hosting activity, so its list and adapter are shared with
 * that activity. The host must be a FullPartialResultActivity, because saveSortOption casts the
 * activity to that type.
 */
package app.contacts.sort

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentSelectFilterBinding
import app.duplicates.DuplicateContactData
import app.network.di.ViewModelFactory
import app.viewmodel.DuplicateContactsViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet that lets the user choose which kind of duplicates is shown.
 *
 * Stored filter values: 126 no filter, 127 full duplicates, 128 partial name,
 * 129 partial name + email, 130 partial name + phone.
 */
class SelectFilterFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated and onClick, so it must not be read before the
     * view is inflated.
     */
    lateinit var fragmentSelectFilterBinding: FragmentSelectFilterBinding

    /**
     * Filled by AndroidSupportInjection in onAttach, and read by viewModel on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the factory is read only after injection and once the activity is attached; scoped
     * to the activity, so callers with the same activity get the same DuplicateContactsViewModel
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DuplicateContactsViewModel::class.java)
    }

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before any later lifecycle
     * step can reach viewModel.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * A selected row gets a trailing check drawable and primary text color; an unselected row gets
     * drawable resource 0, meaning none, and black text.
     */
    fun setFilterOption(textView: TextView, isSelected: Boolean) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isSelected) R.drawable.ic_check else 0, 0)
        textView.setTextColor(ContextCompat.getColor(requireContext(), if (isSelected) R.color.colorPrimary else R.color.black))
    }

    /**
     * Called from onClick with one of the five filter values after the rows have already been
     * marked.
     */
    fun saveSortOption(sortOption: Int) {
        activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit {
            putInt("sort_contacts_duplicate", sortOption)
        }

        val sortViewModel = viewModel
        // The value is read back right after edit, which updates the in-memory preferences at
        // once, so savedOption equals sortOption here.
        val savedOption = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getInt("sort_contacts_duplicate", 0)
        val originalList = sortViewModel.originalList
        // With no originalList the adapter keeps its current items, but the host refresh and
        // dismiss below still run.
        if (originalList != null) {
            val adapter = sortViewModel.adapter
            val list = ArrayList<DuplicateContactData>()
            // Value 126 reuses the group's own contact list, while the other values copy the
            // matching contacts into a new ArrayList, so the groups in originalList keep all their
            // contacts and a later filter can still draw on them.
            for (item in originalList) {
                lateinit var tempItemList: ArrayList<ContactDataEntity>
                when (savedOption) {
                    126 -> tempItemList = item.contacts
                    127 -> tempItemList = item.contacts.filterTo(ArrayList()) {
                        it.reason == "100% match" || it.reason == "Original"
                    }
                    // Keeps every contact whose reason is anything other than "100% match";
                    // Original already passes the first test.
                    128 -> tempItemList = item.contacts.filterTo(ArrayList()) {
                        it.reason != "100% match" || it.reason == "Original"
                    }
                    // For a group whose reasons are Original, 100% match and Partial Match: Name +
                    // Email, value 129 keeps two contacts and the group is shown, while value 130
                    // keeps only Original, so the size check below leaves that group out.
                    129 -> tempItemList = item.contacts.filterTo(ArrayList()) {
                        it.reason == "Partial Match: Name + Email" || it.reason == "Original"
                    }
                    130 -> tempItemList = item.contacts.filterTo(ArrayList()) {
                        it.reason == "Partial Match: Name + Phone" || it.reason == "Original"
                    }
                }
                // Only groups that still hold more than one contact are shown
                if (tempItemList.size > 1) {
                    // Type, title, subtitle, count and detail are copied from the source group as
                    // they are; count is not recomputed from tempItemList.
                    list.add(DuplicateContactData(item.type, item.title, item.subtitle, item.count, item.detail, tempItemList))
                }
            }
            // Items are replaced before notifying, so the adapter redraws from the new list.
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }

        (activity as FullPartialResultActivity).refreshSelectionState()

        // Every filter choice closes the sheet, so one tap both applies the filter and closes it.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, because the dialog attaches the returned root
        // itself.
        fragmentSelectFilterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_filter, container, false)
        return fragmentSelectFilterBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binding gets this fragment as its handler variable; onClick below switches on the
        // ids of the five rows and the close view.
        fragmentSelectFilterBinding.handler = this

        // The default 0 matches no branch, so until a filter is stored no row is marked and the
        // rows keep their layout styling.
        when (activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getInt("sort_contacts_duplicate", 0)) {
            126 -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, true)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, false)
            }

            127 -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, false)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, true)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, false)
            }

            128 -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, false)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, true)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, false)
            }

            129 -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, false)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, true)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, false)
            }

            130 -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, false)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, true)
            }
        }
    }

    /**
     * Each filter branch marks exactly one of the five rows and then saves its value; the close
     * view only dismisses, leaving the stored value and the list unchanged, and any other id does
     * nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_no_filter -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, true)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, false)
                saveSortOption(126)
            }

            R.id.tv_full_duplicates -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, false)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, true)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, false)
                saveSortOption(127)
            }

            R.id.tv_partial_name -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, false)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, true)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, false)
                saveSortOption(128)
            }

            R.id.tv_partial_email -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, false)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, true)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, false)
                saveSortOption(129)
            }

            R.id.tv_partial_phone -> {
                setFilterOption(fragmentSelectFilterBinding.tvNoFilter, false)
                setFilterOption(fragmentSelectFilterBinding.tvFullDuplicates, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialName, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialEmail, false)
                setFilterOption(fragmentSelectFilterBinding.tvPartialPhone, true)
                saveSortOption(130)
            }

            R.id.close -> {
                dismiss()
            }
        }
    }
}
