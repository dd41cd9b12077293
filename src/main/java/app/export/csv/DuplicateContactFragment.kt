/*
 * Shows duplicate contact groups in a RecyclerView and opens a merge screen when a group is
 * tapped. The list comes from the static OtherActivity.duplicateContacts. onViewCreated builds a
 * DuplicateContactAdapter, stores it on the activity-scoped ContactLookupViewModel and attaches it
 * to the recycler. A tap hands the item to MergeContactActivity. When that activity returns
 * RESULT_OK with data, a fresh adapter is built and refilled from the same static list.
 */
package app.export.csv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.InsetsFragment
import app.contacts.adapters.DuplicateContactAdapter
import app.contacts.viewholder.DataItemClickListener
import app.databinding.RecyclerViewFragmentBinding
import app.duplicates.DuplicateContactData
import app.network.di.ViewModelFactory
import app.viewmodel.ContactLookupViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.MergeContactActivity
import com.fenratix.cleanup.ui.activities.OtherActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DuplicateContactFragment : InsetsFragment(), DataItemClickListener {
    companion object {
        val DEFAULT_INDEX = 0
    }

    private lateinit var binding: RecyclerViewFragmentBinding
    private lateinit var mTitle: String

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the hosting activity, so the adapter kept in dataSource outlives this fragment's
     * view; the cast throws if the host is not an OtherActivity.
     */
    private val viewModel: ContactLookupViewModel by lazy {
        ViewModelProvider(activity as OtherActivity, viewModelFactory)
            .get(ContactLookupViewModel::class.java)
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts. The current
     * adapter is notified on every result, but only RESULT_OK with non-null data rebuilds it.
     */
    private val mergeLauncher = registerForActivityResult(StartActivityForResult()
    ) { result: ActivityResult ->
        viewModel.dataSource?.notifyDataSetChanged()
        if (result.resultCode == Activity.RESULT_OK)
            if (result.data != null) {

                viewModel?.dataSource = DuplicateContactAdapter(this)
                binding.recycler.adapter = viewModel?.dataSource
                viewModel?.dataSource?.let { adapter ->
                    OtherActivity.duplicateContacts?.let {
                        adapter.setItems(it)
                        adapter.notifyItemRangeInserted(it.size, 1)
                    }
                }
            }
    }

    var contacts: ArrayList<DuplicateContactData>? = null

    override fun onAttach(context: Context) {
        // Injection runs before anything reads viewModel, because the lazy delegate needs
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The inflated layout must produce a RecyclerViewFragmentBinding, otherwise this cast
        // throws.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            R.layout.fragment_duplicate_contact, container, false) as RecyclerViewFragmentBinding
        return binding.root
    }

    override fun onItemClick(item: DuplicateContactData, v: View, position: Int) {
        if(v.id == R.id.outer_layout){
            // The item goes through a static field, not the intent; only the title travels as an
            // extra.
            MergeContactActivity.sharedSettings = item
            val intent = Intent(requireContext(),MergeContactActivity::class.java)
                intent.putExtra("title",mTitle)
                mergeLauncher.launch(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as OtherActivity).setToolbarTitle(mTitle, 0, 0, 8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.handler = this
        // Throws if the fragment has no "title" argument. onResume reads mTitle later, after this
        // has set it.
        mTitle = arguments?.getString("title")!!
        contacts = OtherActivity.duplicateContacts
        binding.recycler.layoutManager = LinearLayoutManager(context)
        viewModel?.dataSource = DuplicateContactAdapter(this)
        binding.recycler.adapter = viewModel?.dataSource
        viewModel?.dataSource?.let { adapter ->
            contacts?.let {
                adapter.setItems(it)
                adapter.notifyItemRangeInserted(it.size, 1)
            }
        }
    }

}
