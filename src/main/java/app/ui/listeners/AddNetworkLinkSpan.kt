/*
 * Draws a non-underlined span coloured with a.b for R.color.blue_link. A tap builds
 * MivoTroDialogFragment with fromLearnMoreLink set to true and passes it to L0 with the support
 * fragment manager and the tag SMART_MATCHING_INFO_TAG.
 */
package app.ui.listeners

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.mivotro.MivoTroDialogFragment
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity
import p.i.c.a

class AddNetworkLinkSpan(private val activity: AddNewNetworkActivity, val context: Context) :
        ClickableSpan() {

    override fun onClick(view: View) {
        // Passing true means the dialog's got-it button will not call startMivoTro.
        MivoTroDialogFragment.newInstance(true)
                .L0(activity.supportFragmentManager, "SMART_MATCHING_INFO_TAG")
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default span styling first, and the two lines after it override the
        // underline and the colour.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = a.b(context, R.color.blue_link)
    }

}
