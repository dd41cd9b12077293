/*
 * Click handler that logs an onboarding event and opens the educational screen.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.fenratix.cleanup.ui.activities.ESCEducationalActivity
import com.fenratix.cleanup.ui.activities.SignInInitialActivity

class EducationalLinkListener(val activity: SignInInitialActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    val params: HashMap<String, Any> = HashMap()
    params["type"] = "esc learn more"
    params["view"] = "sso"
    // The event carries type "esc learn more" and view "sso".
    activity.logEventWithParams("onboarding action", params)

    // This screen is not finished, so back returns here.
    activity.startActivity(Intent(activity, ESCEducationalActivity::class.java))
  }
}
