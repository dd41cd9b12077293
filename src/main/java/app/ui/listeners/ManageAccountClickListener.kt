/*
 * Logs a "manage account" tap as a sigCapture list event and hides the signature menu before
 * launching the network management screen.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity
import com.fenratix.cleanup.ui.activities.ManageNetworkActivity

class ManageAccountClickListener(private val activity: EmailSignatureActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.logEventWithType("sigCapture list tap", "manage account")
        activity.viewModel.setMenuVisible(false)
        activity.startActivity(Intent(activity, ManageNetworkActivity::class.java))
    }
}
