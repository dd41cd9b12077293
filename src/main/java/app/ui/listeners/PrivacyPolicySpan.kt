/*
 * Clickable text span on the sign-on screen. A click logs an onboarding event and opens
 * OtherActivity with a localized privacy-policy title and the policy page address as extras. The
 * span draws as a blue link without an underline.
 */
package app.ui.listeners

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.OtherActivity
import com.fenratix.cleanup.ui.activities.SingleSignOnActivity

class PrivacyPolicySpan(val activity: SingleSignOnActivity) : ClickableSpan() {
  override fun onClick(widget: View) {
    val params: HashMap<String, Any> = HashMap()
    params["type"] = "terms and privacy"
    params["mode"] = "privacy policy"
    params["view"] = "sso"
    // The logged parameters are type "terms and privacy", mode "privacy policy" and view "sso".
    activity.logEventWithParams("onboarding action", params)

    val intent = Intent(activity.baseContext, OtherActivity::class.java)
    // OtherActivity receives the page through the "title" and "url" extras.
    intent.putExtra("title", activity.resources.getString(R.string.privacy_policy))
    intent.putExtra("url", "http://company.example/mobile-privacy.php")
    activity.startActivity(intent)
  }

  override fun updateDrawState(ds: TextPaint) {
    // Super sets the default link style first; the next two lines then override its underline and
    // colour.
    super.updateDrawState(ds)
    ds.isUnderlineText = false
    ds.color = ContextCompat.getColor(activity.applicationContext, R.color.blue_link)
  }
}
