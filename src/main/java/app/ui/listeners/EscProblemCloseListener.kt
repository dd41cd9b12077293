/*
 * On click, marks the problem activity's result as cancelled and then finishes it, so the
 * launching screen receives that result.
 */
package app.ui.listeners

import android.app.Activity
import android.view.View
import com.fenratix.cleanup.ui.activities.ESCProblemActivity

class EscProblemCloseListener(
    private val activity: ESCProblemActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
