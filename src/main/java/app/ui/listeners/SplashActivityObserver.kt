/*
 * Passes each Boolean grant result to SplashActivity.checkContactsPermission, always with 1 as the
 * second argument.
 */
package app.ui.listeners

import androidx.lifecycle.Observer
import com.fenratix.cleanup.ui.activities.SplashActivity

class SplashActivityObserver(private val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(grant: Boolean) {
        activity.checkContactsPermission(grant, 1)
    }
}
