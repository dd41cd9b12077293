/*
 * Handles results that launched activities return to EmailSignatureActivity, with kind choosing
 * the branch. Kind 0 reads the stored access token from the cleanup_preferences file. If the token
 * parses, it sets the view model refreshing, notifies it and reloads. Kind 1 sets the shared
 * pendingRefresh flag, notifies the view model and turns refreshing off. Any result other than
 * RESULT_OK, or an unparsable token, shows an error snackbar on the activity's main view.
 */
package com.fenratix.cleanup.ui.activities

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.prefs.TokenType
import com.fenratix.cleanup.api.response.Token
import com.google.gson.Gson

/**
 * owner must be an EmailSignatureActivity, because every branch casts it and any other type throws
 * ClassCastException; any kind other than 0 or 1 throws NullPointerException.
 */
class ActivityResultHandler(val kind:Int, val owner:Any): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val applicationContext = (owner as EmailSignatureActivity).applicationContext
                    val gson = Gson()
                    val sharedPref = applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    )
                    // With no stored token, toString turns null into the text "null", which Gson
                    // parses to null, so the snackbar branch runs.
                    val token = sharedPref.getString("key_acc_token", null)
                    val aTokenObject = gson.fromJson<Token>(
                        token.toString(),
                        TokenType().type
                    )
                    if (aTokenObject != null) {
                        (owner as EmailSignatureActivity).viewModel.setRefreshing(true)
                        (owner as EmailSignatureActivity).viewModel.notifyChanged()
                        (owner as EmailSignatureActivity).viewModel.reload()
                    } else (owner as EmailSignatureActivity).showSnackbar(
                        (owner as EmailSignatureActivity).activityEmailSignatureBinding.mainView,
                        "Please try again. Getting error",
                        null,
                        null
                    )
                } else (owner as EmailSignatureActivity).showSnackbar((owner as EmailSignatureActivity).activityEmailSignatureBinding.mainView, "Please try again. Getting error", null, null)
            }
            // Unlike kind 0, this branch checks no token and reloads nothing; it only sets the
            // shared flag, notifies and clears refreshing.
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    EmailSignatureActivity.pendingRefresh = true
                    (owner as EmailSignatureActivity).viewModel.notifyChanged()
                    (owner as EmailSignatureActivity).viewModel.setRefreshing(false)
                } else (owner as EmailSignatureActivity).showSnackbar((owner as EmailSignatureActivity).activityEmailSignatureBinding.mainView, "Please try again", null, null)
            }
            else -> throw NullPointerException()
        }
    }
}
