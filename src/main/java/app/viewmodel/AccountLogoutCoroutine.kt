/*
 * Launches a coroutine in the given scope that clears the contacts database, then posts true to
 * loggedOut once clearDatabase returns.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountLogoutCoroutine(
    private val parent: AccountLogoutCallback,
    private val totalCoroutine: CoroutineScope
) {
    fun invokeSuspend() {
        totalCoroutine.launch {
            parent.viewModel.contactsHelper.clearDatabase()
            parent.viewModel.loggedOut.postValue(true)
        }
    }
}
