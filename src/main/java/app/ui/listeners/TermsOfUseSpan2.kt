/*
 * A clickable span for the terms of use. A tap opens OtherActivity with the localized title and a
 * fixed terms page address as extras, and drawing uses the blue_link colour with no underline.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.OtherActivity
import com.fenratix.cleanup.ui.activities.WelcomeActivity

class TermsOfUseSpan2(private val activity: WelcomeActivity, private val context: Context): ClickableSpan() {
    override fun onClick(widget: View) {
        // The intent is built from the activity's base context but started from the activity
        // itself.
        val intent = Intent(activity.baseContext, OtherActivity::class.java)
        intent.putExtra("title", activity.resources.getString(R.string.terms_of_use))
        intent.putExtra("url", "http://contacts.example/mobile-tou.php")
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(context, R.color.blue_link)
    }

}
