/*
 * A clickable span on the welcome screen whose tap opens a MivoTroDialogFragment. It is drawn like
 * the screen's other links, in the blue_link colour with no underline, and the context is used
 * only to resolve that colour.
 */
package app.ui.listeners

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.mivotro.MivoTroDialogFragment
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.WelcomeActivity

class SignatureHelpSpan (private val activity: WelcomeActivity, private val context: Context): ClickableSpan() {
    override fun onClick(widget: View) {
        // Shows the smart-matching dialog fragment under activity.mivoTroTag, passing true
        // to newInstance.
        MivoTroDialogFragment.newInstance(true).L0(activity.supportFragmentManager, activity.mivoTroTag)
    }


    override fun updateDrawState(ds: TextPaint) {
        // Calling super first keeps the base span styling, and only the underline and colour are
        // then overridden.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(context, R.color.blue_link)
    }


}
