/*
 * Stand-in for ADAL's window component (com.microsoft.aad.adal IWindowComponent over the calling Activity; obfuscated
 * b.h.a.a.f; Microsoft's ADAL for Android is served by no registry here): starts the sign-in page for a result on
 * the calling Activity, on the main thread.
 */
package b.h.a.a;

import android.app.Activity;
import android.content.Intent;

public class f {

    private final g authContext;
    private final Activity activity;

    public f(g authContext, Activity activity) {
        this.authContext = authContext;
        this.activity = activity;
    }

    void startActivityForResult(Intent intent, int requestCode) {
        authContext.o.post(() -> activity.startActivityForResult(intent, requestCode));
    }
}
