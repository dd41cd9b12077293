/*
 * Starts the job DAO's upload status update in the given scope and returns without waiting for it
 * to finish.
 */
package app.ui.listeners

import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun uploadContactStatus(
    activity: SingleSignOnLoginActivity,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.async {
        activity.contactsHelper.contactDatabase.jobDao().updateUploadStatus()
    }
}
