/*
 * Stand-in for CleverTap's com.clevertap.android.sdk.ActivityLifecycleCallback (obfuscated b.d.a.a.c); the CleverTap
 * Android SDK is served by no registry here. Analytics stand-in: registers nothing and records nothing.
 */
package b.d.a.a;

import android.app.Application;

public final class c {

    private c() {
    }

    /** ActivityLifecycleCallback.register(application, cleverTapId): the stand-in tracks no activities. */
    public static synchronized void a(Application application, String cleverTapId) {
    }
}
