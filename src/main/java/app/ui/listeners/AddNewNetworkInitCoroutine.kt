/*
 * start launches a coroutine on the given scope that loads every account through
 * accountsDao().getAll() into activity.accountList. start returns before that load completes.
 */
package app.ui.listeners

import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddNewNetworkInitCoroutine(private val scope: CoroutineScope,
                                 private val activity: AddNewNetworkActivity) {

    fun start() {
        scope.launch {
            activity.accountList = activity.contactDatabase!!.accountsDao().getAll()
        }
    }
}
