/*
 * Shows a sort picker for the contact list with three rows, first name, last name and company
 * name, where a check drawable and the primary color mark the active one. onViewCreated reads the
 * stored sort code from the "cleanup_preferences" file to mark a row, then shows or hides rows
 * according to the view model's missing-info criteria. Taps reach onClick through the data
 * binding. onClick saves the new code, copies it into ContactDataEntity.sorting, asks the
 * activity-scoped ContactListViewModel to refresh and then calls M0(). onClick uses the binding
 * and view model that onViewCreated sets up, so it relies on that having run first.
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
import app.databinding.FragmentSelectSortBinding
import app.network.di.ViewModelFactory
import app.util.MissingContactInfo
import app.viewmodel.ContactListViewModel
import b.g.a.e.h.e
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.ContactListActivity
import javax.inject.Inject

class SelectSortFragment : e() {
    /**
     * This must be injected before onViewCreated uses it; because it is lateinit, reading it while
     * unassigned throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView; onViewCreated and onClick both dereference it, so touching it
     * before the view is inflated throws.
     */
    lateinit var fragmentSelectSortBinding: FragmentSelectSortBinding
    /**
     * Fetched with the activity as owner, so any other caller asking that activity for the same
     * class gets this same instance; it stays null until onViewCreated, which is why refresh is
     * called with ?.
     */
    var viewModel: ContactListViewModel? = null

    override fun onAttach(context: Context) {
        i0.l0(this)
        super.onAttach(context)
    }

    /**
     * Marks or unmarks one row: passing 0 as a drawable resource clears that slot, so
     * isVisible=false removes the check and sets the text back to black.
     */
    fun setSortIndicator(textView: TextView, isVisible: Boolean) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isVisible) R.drawable.ic_check else 0, 0)
        textView.setTextColor(if (isVisible) ContextCompat.getColor(requireContext(), R.color.colorPrimary) else
            ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * ContactListActivity.
     */
    fun trackSortPressed(text: String) {
        val props = hashMapOf("sortBy" to text)
        (activity as ContactListActivity).logEvent("sort contacts pressed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        fragmentSelectSortBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_sort, container, false)
        return fragmentSelectSortBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any LiveData expressions in the layout are then observed against this fragment's
        // lifecycle.
        fragmentSelectSortBinding.lifecycleOwner = this
        // The rows call onClick through this variable.
        fragmentSelectSortBinding.setItem(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ContactListViewModel::class.java)

        val shared = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
        // With no stored value, getInt returns 0, which matches no branch below, so no row gets a
        // check until the user picks one.
        val sortingType = shared.getInt("sort_contacts", 0)
        // Stored sort codes: 123 = first name, 124 = last name, 125 = company name
        when (sortingType) {
            123 -> {
                setSortIndicator(fragmentSelectSortBinding.tvFirstName, true)
                setSortIndicator(fragmentSelectSortBinding.tvLastName, false)
                setSortIndicator(fragmentSelectSortBinding.tvCompanyName, false)
            }
            124 -> {
                setSortIndicator(fragmentSelectSortBinding.tvFirstName, false)
                setSortIndicator(fragmentSelectSortBinding.tvLastName, true)
                setSortIndicator(fragmentSelectSortBinding.tvCompanyName, false)
            }
            125 -> {
                setSortIndicator(fragmentSelectSortBinding.tvFirstName, false)
                setSortIndicator(fragmentSelectSortBinding.tvLastName, false)
                setSortIndicator(fragmentSelectSortBinding.tvCompanyName, true)
            }
        }

        // A null view model or null criteria falls to else and shows all three rows; for example,
        // PHONE hides only the last-name row and PUBLIC_EMAIL leaves only the company-name row
        // visible.
        when(viewModel?.missingInfoCriteria) {
            MissingContactInfo.PHONE -> {
                fragmentSelectSortBinding.tvFirstName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvLastName.visibility = View.GONE
                fragmentSelectSortBinding.tvCompanyName.visibility = View.VISIBLE
            }
            MissingContactInfo.EMAIL -> {
                fragmentSelectSortBinding.tvFirstName.visibility = View.GONE
                fragmentSelectSortBinding.tvLastName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvCompanyName.visibility = View.VISIBLE
            }
            MissingContactInfo.PUBLIC_EMAIL -> {
                fragmentSelectSortBinding.tvFirstName.visibility = View.GONE
                fragmentSelectSortBinding.tvLastName.visibility = View.GONE
                fragmentSelectSortBinding.tvCompanyName.visibility = View.VISIBLE
            }
            // Makes no visibility change, so the rows keep whatever the layout gave them.
            MissingContactInfo.JOB_TITLE -> {}
            MissingContactInfo.COMPANY -> {
                fragmentSelectSortBinding.tvFirstName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvLastName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvCompanyName.visibility = View.GONE
            }
            MissingContactInfo.BIO -> {
                fragmentSelectSortBinding.tvFirstName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvLastName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvCompanyName.visibility = View.VISIBLE
            }
            MissingContactInfo.LOCATION -> {
                fragmentSelectSortBinding.tvFirstName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvLastName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvCompanyName.visibility = View.VISIBLE
            }
            MissingContactInfo.ALL_INFO -> {
                fragmentSelectSortBinding.tvFirstName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvLastName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvCompanyName.visibility = View.VISIBLE
            }
            else -> {
                fragmentSelectSortBinding.tvFirstName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvLastName.visibility = View.VISIBLE
                fragmentSelectSortBinding.tvCompanyName.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Ids other than the four handled here are ignored. Each sort row runs the same sequence: log
     * the tap, move the check, save the code, copy it to ContactDataEntity.sorting, request a
     * refresh, then call M0().
     */
    fun onClick(view: View) {
        when(view.id) {
            R.id.close -> {
                M0()
            }
            R.id.tv_last_name -> {
                trackSortPressed("Last Name")
                setSortIndicator(fragmentSelectSortBinding.tvFirstName, false)
                setSortIndicator(fragmentSelectSortBinding.tvLastName, true)
                setSortIndicator(fragmentSelectSortBinding.tvCompanyName, false)

                // The core-ktx edit block calls apply() by default, so the change is written to
                // disk asynchronously but the in-memory value changes at once.
                context!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                    .edit {
                        putInt("sort_contacts", 124)
                    }
                // Because apply() updates memory first, this read returns the 124 just written
                // rather than the old code, and ContactDataEntity.sorting is set before refresh()
                // is requested.
                ContactDataEntity.sorting = activity!!.getSharedPreferences("cleanup_preferences",
                    Context.MODE_PRIVATE).getInt("sort_contacts", 0)
                viewModel?.refresh()
                M0()
            }
            R.id.tv_first_name -> {
                trackSortPressed("First Name")
                setSortIndicator(fragmentSelectSortBinding.tvFirstName, true)
                setSortIndicator(fragmentSelectSortBinding.tvLastName, false)
                setSortIndicator(fragmentSelectSortBinding.tvCompanyName, false)

                // The !! throws NullPointerException if the fragment is no longer attached when
                // the tap arrives.
                activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                    .edit {
                        putInt("sort_contacts", 123)
                    }
                // The same read-back as above yields 123 here.
                ContactDataEntity.sorting = activity!!.getSharedPreferences("cleanup_preferences",
                    Context.MODE_PRIVATE).getInt("sort_contacts", 0)
                viewModel?.refresh()
                M0()
            }
            R.id.tv_company_name -> {
                trackSortPressed("Company Name")
                setSortIndicator(fragmentSelectSortBinding.tvFirstName, false)
                setSortIndicator(fragmentSelectSortBinding.tvLastName, false)
                setSortIndicator(fragmentSelectSortBinding.tvCompanyName, true)

                context!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                    .edit {
                        putInt("sort_contacts", 125)
                    }
                // The same read-back yields 125 here.
                ContactDataEntity.sorting = activity!!.getSharedPreferences("cleanup_preferences",
                    Context.MODE_PRIVATE).getInt("sort_contacts", 0)
                // If the view model was never assigned, the refresh request is skipped without any
                // error.
                viewModel?.refresh()
                M0()
            }
        }
    }
}
