/*
 * Observer that passes the signatures of a SignatureResponse to the activity's view model; the two
 * kinds differ only in the boolean given to setSignatures.
 */
package com.fenratix.cleanup.ui.activities

import androidx.lifecycle.Observer
import com.fenratix.cleanup.api.response.SignatureResponse

class SignatureLoadCallback(val kind:Int, val owner:Any):Observer<Any> {
    /**
     * A value that is not a SignatureResponse throws ClassCastException; any other kind throws
     * NullPointerException.
     */
    override fun onChanged(it: Any) {
        when (kind) {
           0 -> (owner as EmailSignatureActivity).viewModel.setSignatures((it as SignatureResponse).signatures, false)
           1 -> (owner as EmailSignatureActivity).viewModel.setSignatures((it as SignatureResponse).signatures, true)
            else -> throw NullPointerException()
        }
    }
}
