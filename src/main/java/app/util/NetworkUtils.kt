/*
 * Holds device and request helpers: a connectivity check, country and device ID lookups, a
 * signature for API requests, and time and random-number helpers. hmacSha256 uses toHex to encode
 * its body hash.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

val Context.isNetworkAvailable: Boolean
    get() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q the check uses the active network's transports. Only cellular, Wi-Fi and
        // Ethernet count, so any other transport reports false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            when {
                networkCapabilities == null -> false
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // Older versions fall back to NetworkInfo, which reports connected or not without
            // looking at the transport.
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
    }

fun getCountryCode(context: Context): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales[0].country
    } else {
        context.resources.configuration.locale.country
    }
}

fun getAndroidId(context: Context): String {
    return Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

// Signs the method, the SHA-256 of an empty JSON body and the timestamp with the secret key.
fun hmacSha256(method: String, timestamp: Long, SECRET_KEY: String): String {
    var signature = ""

    try {
        val digest = MessageDigest.getInstance("SHA-256")
        // The hashed body is always the two characters {}, whatever request is being signed.
        val hash = digest.digest("{}".toByteArray())
        val payload = method + "\n" + hash.toHex() + "\n" + timestamp

        val charset = Charset.forName("US-ASCII")
        val sha256Hmac = Mac.getInstance("HmacSHA256")
        sha256Hmac.init(SecretKeySpec(charset.encode(SECRET_KEY).array(), "HmacSHA256"))
        val hmac = sha256Hmac.doFinal(charset.encode(payload).array())

        // Adding 0x100 forces three hex digits and substring drops the first. For example, byte
        // 0x0A gives 10a and then 0a, so every byte takes exactly two digits.
        for (b in hmac) signature += Integer.toString((b.toInt() and 0xFF) + 0x100, 16)
            .substring(1)

    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: InvalidKeyException) {
        e.printStackTrace()
    }

    // If either exception is thrown, the signature stays empty and only the prefix is returned.
    return "HMACSHA256 " + signature
}

fun ByteArray.toHex(): String {
    // The width is twice the byte count, so a 32-byte digest prints as 64 digits with its leading
    // zeros kept.
    return String.format("%0" + (size shl 1) + "x", BigInteger(1, this))
}

fun currentUnixTime(): Long {
    // Epoch milliseconds do not depend on the zone, and dividing by 1000 truncates to whole
    // seconds.
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
}

fun randomInt(min: Int, max: Int): Int {
    // Both bounds are inclusive, so randomInt(1, 3) returns 1, 2 or 3. A min greater than max
    // throws.
    if (min <= max) {
        try {
            return (min..max).random()
        } catch (e: IllegalArgumentException) {
            throw NoSuchElementException(e.message)
        }
    } else {
        throw IllegalArgumentException("Illegal Argument")
    }
}
