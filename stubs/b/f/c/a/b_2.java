/*
 * Stand-in for florent37 RuntimePermission's com.github.florent37.runtimepermission.PermissionResult (obfuscated
 * b.f.c.a.b_2); the library is served by no registry here. The outcome of one permission request made by the
 * stand-in com.github.florent37.runtimepermission.RuntimePermission: which permissions were granted, which were
 * denied (the system would still ask again) and which were denied for good.
 */
package b.f.c.a;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.github.florent37.runtimepermission.RuntimePermission;

import java.util.List;

public class b_2 {

    /** runtimePermission: the request this answers; a.a() asks again. */
    public final RuntimePermission a;
    private final List<String> accepted;
    private final List<String> denied;
    private final List<String> foreverDenied;

    public b_2(RuntimePermission runtimePermission, List<String> accepted, List<String> denied, List<String> foreverDenied) {
        this.a = runtimePermission;
        this.accepted = accepted;
        this.denied = denied;
        this.foreverDenied = foreverDenied;
    }

    /** hasDenied() */
    public boolean b() {
        return !denied.isEmpty();
    }

    /** hasForeverDenied() */
    public boolean c() {
        return !foreverDenied.isEmpty();
    }

    /** goToSettings(): opens this app's page in the system settings, where the user can grant what was refused. */
    public void a() {
        a.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", a.activity.getPackageName(), null)));
    }

    public boolean isGranted(String permission) {
        return accepted.contains(permission);
    }
}
