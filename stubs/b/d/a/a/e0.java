/*
 * Stand-in for CleverTap's com.clevertap.android.sdk.Logger (obfuscated b.d.a.a.e0); the CleverTap Android SDK is
 * served by no registry here. Writes the message to the Android log, as the SDK's logger does, and keeps nothing.
 */
package b.d.a.a;

import android.util.Log;

public final class e0 {

    private e0() {
    }

    /** Logger.i(message). */
    public static void g(String message) {
        Log.i("CleverTap", message);
    }
}
