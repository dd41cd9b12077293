/*
 * Stand-in for ADAL's com.microsoft.aad.adal.AuthenticationContext (obfuscated b.h.a.a.g; Microsoft's ADAL for Android,
 * scoped / v2-endpoint variant, is served by no registry here), with the members the app's inlined acquireToken
 * reaches: the context (f), the authority (g), the main-thread handler (o), the internet-permission check (c()), the
 * callback handler (inner class b_2), the executor the token request (b.h.a.a.h) runs on (e) and onActivityResult (e),
 * which takes the sign-in page's answer. The sign-in service itself is the host's: the page and the token endpoint
 * are under the authority the app gives.
 */
package b.h.a.a;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class g {

    /** sThreadExecutor: runs the token requests one at a time. */
    public static final ExecutorService e = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "adal-token-request");
        thread.setDaemon(true);
        return thread;
    });

    /** mContext */
    public final Context f;
    /** mAuthority */
    public final String g;
    /** mHandler: the callbacks run on the main thread. */
    public final Handler o;

    /** AuthenticationContext(context, authority, validateAuthority) */
    public g(Context context, String authority, boolean validateAuthority) {
        this.f = context;
        this.g = authority;
        this.o = new Handler(Looper.getMainLooper());
    }

    /** AuthenticationConstants.UIRequest.BROWSER_FLOW: the request code the sign-in page is started with. */
    static final int BROWSER_FLOW = 1001;

    /** The token request waiting for the sign-in page's answer. */
    h pending;

    /**
     * onActivityResult: the sign-in page answers RESULT_OK with the address it was redirected to (redirect_uri?code=…)
     * as the result's data; the code is then exchanged on the executor. Anything else cancels the request.
     */
    public void e(int requestCode, int resultCode, Intent data) {
        h request = pending;
        if (requestCode != BROWSER_FLOW || request == null) {
            return;
        }
        pending = null;
        String answer = data == null ? null : data.getDataString();
        String code = null;
        if (answer != null && answer.contains("?")) {
            for (String pair : answer.substring(answer.indexOf('?') + 1).split("&")) {
                if (pair.startsWith("code=")) {
                    code = Uri.decode(pair.substring(5));
                }
            }
        }
        if (resultCode != Activity.RESULT_OK || code == null) {
            request.cancel();
        } else {
            String granted = code;
            e.submit(() -> request.exchange(granted));
        }
    }

    /** checkInternetPermission(): the app must declare android.permission.INTERNET. */
    public void c() throws l {
        String[] requested = null;
        try {
            PackageInfo info = f.getPackageManager().getPackageInfo(f.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (requested == null || !Arrays.asList(requested).contains(Manifest.permission.INTERNET)) {
            throw new l(a.DEVELOPER_INTERNET_PERMISSION_MISSING);
        }
    }

    /** CallbackHandler: hands the outcome to the app's callback on the handler's thread (at once without a handler). */
    public class b_2 {

        private final Handler handler;
        private final d callback;

        public b_2(Handler handler, d callback) {
            this.handler = handler;
            this.callback = callback;
        }

        void onSuccess(o_2 result) {
            post(() -> callback.a(result));
        }

        void onError(Exception error) {
            post(() -> callback.b(error));
        }

        private void post(Runnable action) {
            if (handler == null) {
                action.run();
            } else {
                handler.post(action);
            }
        }
    }
}
