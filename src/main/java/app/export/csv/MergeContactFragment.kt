/*
 * Shows one group of contacts that can be merged, taken from MergeContactActivity.sharedSettings,
 * with every contact preselected in a MergeContactAdapter kept in an activity-scoped view model.
 * Tapping an avatar toggles a contact's selection and recounts the merge button, which is enabled
 * only when two or more contacts are selected. Tapping the arrow opens the contact in the system
 * Contacts app. The merge button opens SelectPrimaryContactFragment with the selected list. Two
 * LiveData observers react afterwards: one blocks touches while loading, and the other reads a
 * status string to either finish the activity with a result or show an error.
 */
package app.export.csv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.InsetsFragment
import app.contacts.viewholder.NameClickListener
import app.databinding.ProgressListBinding
import app.duplicates.DuplicateContactData
import app.contacts.adapters.MergeContactAdapter
import app.contacts.sort.SelectPrimaryContactFragment
import app.network.di.ViewModelFactory
import app.viewmodel.MergeContactViewModel
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.MergeContactActivity
import com.fenratix.cleanup.ui.activities.OtherActivity
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject

class MergeContactFragment : InsetsFragment(), NameClickListener {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: ProgressListBinding
    lateinit var mTitle: String
    /**
     * The group being merged; it is read from the activity's shared holder in onViewCreated and
     * returned in the result intent.
     */
    var mergeData: DuplicateContactData? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the host activity, so the adapter and LiveData stored here are shared across that
     * activity. The first access needs viewModelFactory, which onAttach injects.
     */
    val viewModel: MergeContactViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[MergeContactViewModel::class.java]

    }

    companion object {
        const val NO_RESULT = 0
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before the lazy
        // view model can be created.
        FragmentInjector.inject(this)

        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_merge_contact,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onNameClick(item: ContactDataEntity, view: View, selectedItemPosition: Int) {
        when (view.id) {
            R.id.avatar_text -> {
                // Flips the selected flag on the adapter's matching item, found by equality
                // through contains and indexOf, and redraws only that row. For example, a selected
                // contact at position 3 becomes unselected, and row 3 is refreshed.
                if (item.selected) {
                    viewModel.selectedContactsGroup?.let {
                        if (it.items.contains(item)) {
                            it.items[it.items.indexOf(item)].selected = false
                        }
                        it.notifyItemRangeChanged(selectedItemPosition, 1)
                    }

                } else {
                    viewModel.selectedContactsGroup?.let {
                        if (it.items.contains(item)) {
                            it.items[it.items.indexOf(item)].selected = true
                        }
                        it.notifyItemRangeChanged(selectedItemPosition, 1)
                    }
                }
                val selectedItems = viewModel.selectedContactsGroup?.selectedItems
                // The button text and enabled state depend on the new selection count.
                updateMergeButton()
            }
            R.id.iv_arrow -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // The contact's URI is built by appending its contactId to Contacts.CONTENT_URI.
                val uri = Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_URI,
                    java.lang.String.valueOf(item.contactId)
                )
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    fun requireMergeActivity() = activity as MergeContactActivity

    /**
     * Enables the button only for two or more selected contacts. For example, with 3 selected the
     * text is formatted with 3 and the alpha is 1. With 0 or 1 selected, or with no adapter, it
     * shows the plain merge text at half alpha and is disabled.
     */
    fun updateMergeButton() {
        val selectedItems = viewModel.selectedContactsGroup?.selectedItems
        selectedItems?.let {
            if (it.size >= 2) {
                binding.btnMerge.text = resources.getString(
                    R.string.merge_contacts_into_one,
                    it.size
                )
                binding.btnMerge.alpha = 1f
                binding.btnMerge.isClickable = true
                binding.btnMerge.isEnabled = true
                binding.btnMerge.isFocusable = true
            } else {
                binding.btnMerge.text = resources.getString(R.string.merge)
                binding.btnMerge.alpha = 0.5f
                binding.btnMerge.isClickable = false
                binding.btnMerge.isEnabled = false
                binding.btnMerge.isFocusable = false
            }
        } ?: run {
            binding.btnMerge.text = resources.getString(R.string.merge)
            binding.btnMerge.alpha = 0.5f
            binding.btnMerge.isClickable = false
            binding.btnMerge.isEnabled = false
            binding.btnMerge.isFocusable = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity toolbar gets this fragment's title and back button
        // again, with settings hidden, after returning from another screen.
        requireMergeActivity().binding.mToolBar.apply {
            title.visibility = View.VISIBLE
            title.text = this@MergeContactFragment.mTitle
            back.visibility = View.VISIBLE
            settings.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = this
        // Throws if the fragment was created without a "title" argument.
        mTitle = arguments?.getString("title")!!
        mergeData = MergeContactActivity.sharedSettings
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // A new adapter is built each time the view is created and replaces any adapter already
        // held by the shared view model.
        viewModel.selectedContactsGroup = MergeContactAdapter(
            this,
            mergeData?.displayText ?: ""
        )
        binding.recycler.adapter = viewModel.selectedContactsGroup
        // If mergeData is null, the list stays empty and the merge button stays disabled.
        mergeData?.items?.let {
            viewModel.selectedContactsGroup?.apply {
                items.clear()
                items.addAll(it)
                notifyDataSetChanged()
            }
        }

        // Every contact starts selected, so a group of two or more can be merged without any taps.
        viewModel.selectedContactsGroup?.items?.forEach {
            it.selected = true
        }
        updateMergeButton()
        // The activity is the lifecycle owner, so these observers follow the activity's lifecycle
        // rather than this fragment's view.
        viewModel.loadingFlagLive.observe(requireActivity(), loadingObserver)
        viewModel.resultContactLive.observe(requireActivity(), mergeResultObserver)
    }

    /**
     * While loading is true, the progress bar shows and FLAG_NOT_TOUCHABLE stops the window from
     * taking any touch. False reverses both.
     */
    private val loadingObserver = Observer<Boolean> {
        binding.progressBar.visibility = if (it) VISIBLE else GONE
        if (it) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams
                    .FLAG_NOT_TOUCHABLE
            )
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        }
    }


    /**
     * Success or failure is decided by the string in nameLiveData, not by the emitted contact. The
     * emitted contact is used only for its id and phone count.
     */
    private val mergeResultObserver = Observer<ContactDataEntity> {
        val value = viewModel.nameLiveData.value
        if (value == "success") {
            // Drops the merged group from OtherActivity's pending items.
            OtherActivity.pendingItems?.remove(MergeContactActivity.sharedSettings)
            requireMergeActivity().showToast(
                requireMergeActivity(),
                getString(R.string.merge_completed)
            )
            // Maps the screen title to an analytics parameter name. Any other title gives an empty
            // key.
            val key = when (mTitle) {
                resources.getString(R.string.similar_name_contacts) -> {
                    "similar names only"

                }
                resources.getString(R.string.duplicate_phone_only_contacts) -> {
                    "duplicate phones only"

                }
                resources.getString(R.string.duplicate_emails_only_contacts) -> {
                    "duplicate emails only"
                }
                else -> ""
            }
            requireMergeActivity().logEventWithParams(
                "contact merge completed",
                hashMapOf<String, Any>().apply {
                    // The logged value is the number of phone numbers on the merged contact.
                    put(key, it.phoneNumbers.size)
                })
            // The result carries the title and the merged group back to the caller before the
            // activity finishes.
            val intent = Intent()
            intent.putExtra("title", mTitle)
            intent.putExtra("object", mergeData)
            requireMergeActivity().setResult(Activity.RESULT_OK, intent)
            requireMergeActivity().finish()

            //Show resulting contact in the contact app
            val intent2 = Intent(Intent.ACTION_VIEW)
            val uri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_URI,
                java.lang.String.valueOf(it.contactId)
            )
            intent2.data = uri
            startActivity(intent2)
        } else if (value == "fail") {
            // On failure, the progress bar and touch block are cleared here directly, and the
            // screen stays open.
            Toast.makeText(context, getString(R.string.merge_error), LENGTH_LONG).show()
            binding.progressBar.visibility = GONE
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        // Sets nameLive to "new" after every emission, whatever the status was.
        viewModel.nameLive.value = "new"
    }

    /**
     * Only the merge button is handled; other view ids fall through with no effect.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_merge -> {
                // The casts require selectedItems to be a non-null ArrayList. The button is
                // enabled only when at least two items are selected.
                viewModel.allSelectedContact =
                    viewModel.selectedContactsGroup?.selectedItems as ArrayList<ContactDataEntity>
                val selectedItems =
                    viewModel.selectedContactsGroup?.selectedItems as ArrayList<ContactDataEntity>
                val bundle = Bundle().apply {
                    putParcelableArrayList(
                        "list", selectedItems
                    )
                }
                // The dialog cannot be cancelled. It gets the selected contacts as a parcelable
                // list under "list" and is shown in the child fragment manager.
                SelectPrimaryContactFragment().apply {
                    arguments = bundle
                    isCancelable = false
                }.show(childFragmentManager, "select_primary_contact")
            }


        }

    }


}
