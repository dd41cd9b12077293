/*
 * Stand-in for ADAL's window component (com.microsoft.aad.adal IWindowComponent over the calling Activity; obfuscated
 * b.h.a.a.f; Microsoft's ADAL for Android is served by no registry here). The stand-in sign-in shows no sign-in page
 * of its own, so nothing is started on the activity.
 */
package b.h.a.a;

import android.app.Activity;

public class f {

    public f(g authContext, Activity activity) {
    }
}
