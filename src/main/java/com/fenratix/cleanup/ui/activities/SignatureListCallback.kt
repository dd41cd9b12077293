/*
 * Observer on EmailSignatureActivity that ignores the value it receives and notifies the view
 * model. Kind 0 first sets the shared pendingRefresh flag and then turns refreshing off.
 */
package com.fenratix.cleanup.ui.activities

import androidx.lifecycle.Observer

class SignatureListCallback(val kind:Int, val owner:Any):Observer<Any> {
    override fun onChanged(wrapper: Any) {
        when (kind) {
            0 -> {
                EmailSignatureActivity.pendingRefresh = true
                (owner as EmailSignatureActivity).viewModel.notifyChanged()
                (owner as EmailSignatureActivity).viewModel.setRefreshing(false)
            }
            1 -> (owner as EmailSignatureActivity).viewModel.notifyChanged()
            else -> throw NullPointerException()
        }
    }
}
