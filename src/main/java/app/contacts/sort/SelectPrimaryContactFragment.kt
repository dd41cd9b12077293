/*
 * Lists the contacts passed in the "list" argument and has the user pick a primary contact before
 * merging. onViewCreated loads them into a PrimaryContactAdapter stored on the activity-scoped
 * view model. onPhoneClick toggles a row and records the pick in viewModel.selectedContact.
 * updateMergeButtonState enables merging only while the adapter reports a selection. The merge
 * button asks for confirmation through MergeConfirmListener, and close restores the parent's
 * selection and dismisses.
 */
package app.contacts.sort

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ItemBindingBase
import app.network.di.ViewModelFactory
import app.contacts.adapters.PrimaryContactAdapter
import app.export.csv.MergeContactFragment
import app.contacts.viewholder.ContactPhoneViewHolder
import app.viewmodel.ContactDataViewModel
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import javax.inject.Inject

class SelectPrimaryContactFragment : b.g.a.e.h.e(), ContactPhoneViewHolder.PhoneListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onCreateView; being lateinit, any use before that throws.
     */
    lateinit var fragmentSelectPrimaryContactBinding: ItemBindingBase

    // Looks the view model up in the activity's store and creates it with the factory when it is missing
    val viewModel: ContactDataViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ContactDataViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        i0.l0(this)
        super.onAttach(context)
    }

    /**
     * Filled in onViewCreated and read again by the close button to rebuild the parent's
     * selection.
     */
    lateinit var mList: ArrayList<ContactDataEntity>

    /**
     * A null adapter or zero selected items fades the button to half opacity and turns off click,
     * enable and focus; one or more selected items turns all of them back on.
     */
    fun updateMergeButtonState() {
        if (viewModel.dataSource?.getSelectedItems() != null && viewModel.dataSource?.getSelectedItems()?.size!! >= 1) {
            fragmentSelectPrimaryContactBinding.btnMerge.alpha = 1f
            fragmentSelectPrimaryContactBinding.btnMerge.isClickable = true
            fragmentSelectPrimaryContactBinding.btnMerge.isEnabled = true
            fragmentSelectPrimaryContactBinding.btnMerge.isFocusable = true
        } else {
            fragmentSelectPrimaryContactBinding.btnMerge.alpha = 0.5f
            fragmentSelectPrimaryContactBinding.btnMerge.isClickable = false
            fragmentSelectPrimaryContactBinding.btnMerge.isEnabled = false
            fragmentSelectPrimaryContactBinding.btnMerge.isFocusable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentSelectPrimaryContactBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_primary_contact, container, false)
        return fragmentSelectPrimaryContactBinding.root
    }

    /*
     * PhoneListener Implementation
     */

    override fun onPhoneClick(data: ContactDataEntity, view: View, position: Int) {
        when (view.id) {
            R.id.outer_layout -> {
                viewModel.selectedContact = null // clear the previous selection
                // Clicking an already selected row unselects it, leaving no primary contact, so
                // the merge button ends up disabled.
                if (data.selected) { //deselect
                    viewModel.dataSource?.let {
                        // indexOf matches by equality, so the adapter's stored entity gets the
                        // flag; if data is absent nothing is flagged, but the row is still
                        // redrawn.
                        if (data in it.items) {
                            it.items[it.items.indexOf(data)].selected = false
                        }
                        it.notifyItemChanged(position)
                    }
                } else {
                    // deselectAll runs before the new mark is set, so it cannot clear the row
                    // being chosen.
                    viewModel.dataSource?.deselectAll()
                    viewModel.selectedContact = data //set reference
                    viewModel.dataSource?.let {
                        if (data in it.items) {
                            it.items[it.items.indexOf(data)].selected = true
                        }
                        it.notifyItemChanged(position)
                    }
                }
                // Runs after either branch so the button always reflects the new selection.
                updateMergeButtonState()
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentSelectPrimaryContactBinding.item = this
        // The !! throws if the fragment was created without arguments or without a "list" entry.
        mList = arguments?.getParcelableArrayList<ContactDataEntity>("list")!!
        // The contact count fills the string's placeholder, e.g. 3 passed contacts give 3.
        fragmentSelectPrimaryContactBinding.tvNoFilter.text = resources.getString(R.string.about_to_merge_contacts, mList.size)

        fragmentSelectPrimaryContactBinding.recycler.layoutManager = LinearLayoutManager(context)
        // A fresh adapter is made for each view and kept on the view model, which outlives this
        // view; onDestroyView drops it again.
        viewModel.dataSource = PrimaryContactAdapter(this) // (Prepare Adapter For Contact List)
        fragmentSelectPrimaryContactBinding.recycler.adapter = viewModel.dataSource // (Set Up Adapter And RecyclerView)

        viewModel.dataSource?.also {
            // Clearing first keeps items equal to mList even if the adapter already holds entries.
            it.items.clear()
            it.items.addAll(mList) // (Add Contacts From Arguments Into Adapter)
            it.notifyDataSetChanged() // (Notify Adapter All Items Have Changed)
        }
        // Starting with nothing selected means updateMergeButtonState disables merging until a row
        // is clicked.
        viewModel.dataSource?.deselectAll()
        updateMergeButtonState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter, which was built with this fragment as its listener, so the
        // activity-scoped view model stops holding it.
        viewModel.dataSource = null
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_merge -> {
                // Yes hands off to MergeConfirmListener; no uses the empty listener and just
                // closes.
                val alertDialog = AlertDialog.Builder(requireActivity()).run {
                    setTitle(R.string.merge_dialog_title)
                    setMessage(R.string.merge_dialog_msg)
                    setPositiveButton(R.string.yes, MergeConfirmListener(this@SelectPrimaryContactFragment))
                    setNegativeButton(R.string.no, NoOpClickListener)
                    create()
                }
                // Back presses and outside touches no longer close the dialog, so the user must
                // answer yes or no.
                alertDialog.setCancelable(false)
                alertDialog.show()
            }
            R.id.close -> {
                // Same unchecked cast as in MergeConfirmListener, with the same parent
                // requirement.
                val mergeFragment = parentFragment as MergeContactFragment
                val list: List<ContactDataEntity> = mList
                // Restore the parent's selection to the contacts passed to this dialog
                mergeFragment.viewModel.selectedContactsGroup?.let {
                    // An entity ends up selected only when mList has an equal one; e.g. a group of
                    // 4 with 2 passed leaves those 2 selected.
                    for (entity in it.items) {
                        entity.selected = list.contains(entity)
                    }
                }
                // Closes without merging.
                dismiss()
            }
        }
    }
}
