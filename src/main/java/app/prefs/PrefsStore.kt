package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import b.g.c.l
import com.fenratix.cleanup.api.response.Token

/**
 * Every setting in this file shares this one private preferences file.
 */
fun getPrefs(context: Context): SharedPreferences {
    return context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
}

/**
 * A null context throws at the !! before anything is written, and the same holds below.
 */
fun saveToken(context: Context?, token: Token) {
    val builder = l()
    builder.j = true
    val gson = builder.a()
    val json = gson.f(token)
    // edit {} without commit = true applies the change asynchronously.
    getPrefs(context!!).edit {
        putString("key_acc_token", json)
    }
}

fun setBenefitsRemindLater(context: Context?) {
    // 1000*60*60*24*7 = 604,800,000 ms, which is seven days and fits in an Int before being added
    // to the Long time.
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
