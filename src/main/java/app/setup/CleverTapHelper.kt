/*
 * Builds an object from two string resources and the device's ANDROID_ID, and reports the current
 * locale's country code. The companion is a SingletonHolder that is given ClientFactory, which
 * builds helpers from a Context.
 */
package app.setup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.util.SingletonHolder
import b.d.a.a.e0
import b.d.a.a.p_2
import b.d.a.a.r_2
import com.fenratix.cleanup.R

class CleverTapHelper(private val context: Context) {

    companion object : SingletonHolder<CleverTapHelper, Context>(ClientFactory)

    /**
     * Each call runs createInstance again, reading the resources and ANDROID_ID every time. The
     * lock is held on this helper, so separate helper instances do not block each other.
     */
    fun getInstance(): p_2 {
        synchronized(this) { // Prevents multiple threads from attempting to create a new instance at the same time
            return createInstance()
        }
    }

    @SuppressWarnings("deprecation")
    fun getCountryCode(): String {
        // Locale lists exist from API 24 (N); older versions read the single deprecated locale
        // field. Either way the first locale's region decides the result, for example "US" for
        // en_US.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            context.resources.configuration.locale.country
        }
    }
    @SuppressLint("HardwareIds")
    fun createInstance(): p_2 {
        val accountId: String? = context.resources.getString(R.string.clevertap_account_id)
        val accountToken: String? = context.resources.getString(R.string.clevertap_token)
        val config = if (accountId != null && accountToken != null) {
            r_2(context, accountId, accountToken, null, false)
        } else {
            e0.g("CleverTap accountId and accountToken cannot be null")
            null
        }
        config!!.D = 2
        // ANDROID_ID is a per-device string; from API 26 it also differs by app signing key and by
        // user.
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return p_2.n(context, config, androidId)
    }
}
