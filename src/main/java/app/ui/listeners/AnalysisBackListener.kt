/*
 * Makes a click on the analysis screen act like the system back action.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.AnalysisActivity

class AnalysisBackListener(val activity: AnalysisActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    activity.onBackPressed()
  }
}
