/*
 * Same as AddNetworkBackClickListener: every click is passed to the activity's onBackPressed.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity

class AddNetworkBackClickListenerAlt(private val activity: AddNewNetworkActivity) :
        View.OnClickListener{

    override fun onClick(view: View) {
        activity.onBackPressed()
    }

}
