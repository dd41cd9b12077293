/*
 * Forwards any click to the AddNewNetworkActivity's onBackPressed, so the view behaves like the
 * back button.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity

class AddNetworkBackClickListener(private val activity: AddNewNetworkActivity) :
        View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
