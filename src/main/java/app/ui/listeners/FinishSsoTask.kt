/*
 * Run by OAuthResultCallback after its delay, this task sets ItemActionHandler.refreshNeeded,
 * returns RESULT_OK with an empty "title" extra and finishes the sign-on activity.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import app.network.settings.ItemActionHandler
import java.util.TimerTask

class FinishSsoTask(private val owner: OAuthResultCallback): TimerTask(){
    override fun run() {
        ItemActionHandler.refreshNeeded = true
            val intent = Intent()
            intent.putExtra("title", "")
            owner.activity.setResult(Activity.RESULT_OK, intent)
            owner.activity.finish()

    }
}
