/*
 * On tap, logs an event, copies the current signature into ESCProblemActivity's static state and
 * opens that screen through the activity's result launcher, so the edit result comes back to
 * EmailSignatureActivity.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.fenratix.cleanup.ui.activities.ESCProblemActivity
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity

class SignatureDetailClickListener(private val activity: EmailSignatureActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.logEventWithType("sigCapture detail tap", "problem")
        // ESCProblemActivity reads the signature from its companion, so the signature must be
        // assigned before the launch below.
        ESCProblemActivity.Companion.signatureDataEntity = EmailSignatureActivity.signatureDataEntity
        // The addresses and messengers the screen fills are this signature's, not a previous one's.
        ESCProblemActivity.addresses = ArrayList()
        ESCProblemActivity.messengers = ArrayList()
        activity.editResultLauncher.launch(
            Intent(
                activity,
                ESCProblemActivity::class.java
            )
        )
    }
}
