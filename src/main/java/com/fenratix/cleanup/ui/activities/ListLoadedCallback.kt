/*
 * Observer on EmailSignatureActivity that hides extPriProgressBar whenever it is notified; kind 1
 * also reloads the view model.
 */
package com.fenratix.cleanup.ui.activities

import android.view.View
import androidx.lifecycle.Observer

class ListLoadedCallback(val kind: Int, val owner:Any):Observer<Any> {
    /**
     * The value is ignored; only the arrival of an update matters, and any other kind throws
     * NullPointerException.
     */
    override fun onChanged(wrapper: Any) {
        when(kind) {
            0 -> (owner as EmailSignatureActivity).activityEmailSignatureBinding.extPriProgressBar.outer.visibility = View.GONE
            1 -> {
                (owner as EmailSignatureActivity).activityEmailSignatureBinding.extPriProgressBar.outer.visibility = View.GONE
                (owner as EmailSignatureActivity).viewModel.reload()
            }
            else -> throw NullPointerException()
        }
    }
}
