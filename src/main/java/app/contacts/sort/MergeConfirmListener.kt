/*
 * Handles the yes button of the merge dialog. With no primary contact chosen it returns and the
 * dialog's default close applies; otherwise it dismisses the dialog fragment, tells the parent's
 * activity the merge began, then merges off the main thread.
 */
package app.contacts.sort

import android.content.DialogInterface
import app.export.csv.MergeContactFragment
import app.viewmodel.mergeContacts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p.i.b.g

class MergeConfirmListener constructor(val fragment: SelectPrimaryContactFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog1: DialogInterface?, i: Int) {
        val selectedContact = (fragment.viewModel.selectedContact) ?: return
        fragment.dismiss()
        // The cast is unchecked, so this dialog must be a child of MergeContactFragment or a
        // ClassCastException is thrown.
        val parentFragment = (fragment.parentFragment as MergeContactFragment)
        parentFragment.requireMergeActivity().onMergeStarted()
        val viewModel = parentFragment.viewModel
        // Merge the chosen primary contact in the view model's coroutine scope
        g.z(viewModel).launch(Dispatchers.IO) {
            viewModel.mergeContacts(selectedContact)
        }
    }
}
