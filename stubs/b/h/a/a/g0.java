/*
 * Stand-in for ADAL's com.microsoft.aad.adal.Logger (obfuscated b.h.a.a.g0; Microsoft's ADAL for Android is served by
 * no registry here): one shared logger whose correlation id goes with each message to the Android log.
 */
package b.h.a.a;

import android.util.Log;

public class g0 {

    /** the shared instance */
    public static final g0 a_4 = new g0();

    /** the correlation id */
    public String c = "";

    /** v(tag, message) */
    public static void g(String tag, String message) {
        Log.v(tag, a_4.c.isEmpty() ? message : message + " CorrelationId:" + a_4.c);
    }
}
