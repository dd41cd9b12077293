/*
 * Routes every click to MergeContactActivity.onBackPressed, acting as the screen's back button.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.MergeContactActivity

class MergeBackClickListener(private val activity: MergeContactActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
