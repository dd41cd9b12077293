/*
 * A tap only hides the email signature menu through setMenuVisible(false); it never turns the menu
 * back on.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity

class EmailSignatureToggleListener2(private val activity: EmailSignatureActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.viewModel.setMenuVisible(false)
    }
}
