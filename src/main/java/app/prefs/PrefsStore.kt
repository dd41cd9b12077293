/*
 * Writes sign-in and app-state values into one private SharedPreferences file, named
 * cleanup_preferences. Every setter gets that file through getPrefs and applies the change in a
 * KTX edit block. A null context throws at the !! check.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.GsonBuilder as l
import com.fenratix.cleanup.api.response.Token

/** The sign-in settings, called as PrefsStore.saveToken(...) and so on. */
object PrefsStore {

fun getPrefs(context: Context): SharedPreferences {
    return context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
}

fun saveToken(context: Context?, token: Token) {
    // serializeNulls writes null Token fields as explicit JSON nulls instead of dropping them.
    val builder = l()
    builder.serializeNulls()
    val gson = builder.create()
    val json = gson.toJson(token)
    getPrefs(context!!).edit {
        putString("key_acc_token", json)
    }
}

fun setBenefitsRemindLater(context: Context?) {
    // This stores a time seven days ahead: 1000*60*60*24*7 = 604,800,000 ms, which fits in an Int
    // before it is added to the Long.
    val time = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 7)
    getPrefs(context!!).edit {
        putLong("key_benefits_remind_later", time)
    }
}

fun saveMasterEmail(context: Context?, email: String) {
    getPrefs(context!!).edit {
        putString("key_sigcap_master_email", email)
    }
}

fun saveSelectedEmail(context: Context?, email: String) {
    getPrefs(context!!).edit {
        putString("key_sigcap_selected_email", email)
    }
}

fun setFirstTimeUploaded(context: Context?, status: Boolean) {
    getPrefs(context!!).edit {
        putBoolean("first_time_ucontact_uploaded", status)
    }
}
}
