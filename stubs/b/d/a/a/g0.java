/*
 * Stand-in for the member of the merged static holder b.d.a.a.g0 that the app calls: florent37 RuntimePermission's
 * Kotlin askPermission(activity, permissions, acceptedblock) (the library is served by no registry here). It forwards
 * to the stand-in com.github.florent37.runtimepermission.kotlin.askPermission.
 */
package b.d.a.a;

import androidx.fragment.app.FragmentActivity;

import b.f.c.a.b_2;
import com.github.florent37.runtimepermission.kotlin.KotlinRuntimePermission;
import com.github.florent37.runtimepermission.kotlin.KotlinRuntimePermissionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class g0 {

    private g0() {
    }

    /** askPermission(activity, *permissions, acceptedblock) */
    public static KotlinRuntimePermission a(FragmentActivity activity, String[] permissions, Function1<? super b_2, Unit> acceptedblock) {
        return KotlinRuntimePermissionKt.askPermission(activity, permissions, acceptedblock);
    }
}
