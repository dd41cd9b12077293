/*
 * Handles a dialog's confirm button by asking the server to remove one account's external
 * principal. It dismisses the dialog, switches on the view model's loading flag, and builds a
 * header from the stored account token plus a seconds timestamp. It then enqueues the request
 * through NullCheckRawCallback wrapping an AccountDeleteCallback bound to the view model and the
 * account entity held by ItemActionHandler.
 */
package app.network.settings

import android.content.Context
import android.content.DialogInterface
import app.api.callback.NullCheckRawCallback
import app.prefs.TokenType
import app.viewmodel.AccountDeleteCallback
import com.fenratix.cleanup.api.response.Token
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone

/** requests removal of the account's external principal  */
class AccountDeleteListener(
        val owner:      ItemActionHandler
                           ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val viewModel = owner.manageViewModel
        val accountsEntity = ItemActionHandler.mAccountsEntity
        viewModel.loading.value = true
        // request time in seconds, UTC
        val timestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        val context = viewModel.context
        val token = Gson().fromJson<Token>(
                context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                        .getString("key_acc_token", null),
                TokenType().type
                                          )
        val hMac = "CB-API " + token?.value
        val apiManager = viewModel.apiManager
        val externalPrincipalId = accountsEntity.externalPrincipalId
        val callback = AccountDeleteCallback(viewModel, accountsEntity)
        val call = apiManager.apiService.deleteExternalPrincipal(externalPrincipalId, hMac, timestamp)
        // Stored on the shared manager before enqueue, so the field already holds this call once
        // the request is running.
        apiManager.deleteExternalPrincipalCall = call
        call?.enqueue(NullCheckRawCallback(callback))
    }
}
