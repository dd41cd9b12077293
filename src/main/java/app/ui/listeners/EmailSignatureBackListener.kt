/*
 * Clicks go back only while activity.isProgressVisible is true; at other times they are ignored.
 */
package app.ui.listeners

import android.view.View
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity

class EmailSignatureBackListener( val activity: EmailSignatureActivity): View.OnClickListener {

    override fun onClick(view: View?) {
        if(activity.isProgressVisible)
            activity.onBackPressed()
    }

}
