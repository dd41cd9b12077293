/*
 * Observes one boolean for the account detail screen and does one of two jobs, chosen by the
 * integer passed in. Role 0 shows or hides the progress overlay and blocks or unblocks touches on
 * the host activity's window. Role 1 reacts to true by clearing the stored sign-on keys, flagging
 * the signature screen, then signing out and closing the activity. Any other integer makes every
 * change a no-op.
 */
package app.network.settings

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity

class EmailDetailsObserver(i: Int, details: ItemActionHandler) : Observer<Boolean> {

    private val details = details
    val i = i

    override fun onChanged(t: Boolean) {

        val visible = t as Boolean

        when (i) {

            0 -> {

                // Showing is skipped unless the screen is resumed, but hiding always runs, so the
                // overlay and touch block can still be cleared after the screen was left.
                if (visible && details.lifecycle.currentState !== Lifecycle.State.RESUMED)
                    return

                val binding = details.binding.progressBar
                binding.outer.visibility = if (visible) View.VISIBLE else View.GONE
                if (visible)
                    // FLAG_NOT_TOUCHABLE stops all touch input to the window while loading, so no
                    // other action can start during a request.
                    details.networkActivity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                else
                    details.networkActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }

            1 -> {

                // A false value is ignored; only true triggers sign-out.
                if (visible) {

                    // The preferences are cleared before signOut and finish run on the activity,
                    // so the stored session is gone by then.
                    EmailSignatureActivity.ssoSignedOut = true
                    val sharedPrefs = details.requireContext().getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                    val editor = sharedPrefs.edit()
                    editor.remove("key_signedin_sso").apply()
                    editor.remove("key_acc_token").apply()
                    details.networkActivity.signOut()
                    details.networkActivity.finish()
                }
            }
        }

    }
}
