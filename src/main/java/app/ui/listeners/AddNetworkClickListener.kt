/*
 * Opens the add-network screen from the email signature activity, then hides that activity's menu
 * through its view model.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity

class AddNetworkClickListener(private val activity: EmailSignatureActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, AddNewNetworkActivity::class.java))
        activity.viewModel.setMenuVisible(false)
    }
}
