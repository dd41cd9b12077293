/*
 * Stand-in for florent37 RuntimePermission's com.github.florent37.runtimepermission.RuntimePermission (not served by
 * any registry here): a small working replacement on the framework's permission API. ask (a()) grants at once what
 * ContextCompat.checkSelfPermission already reports granted; otherwise it asks the system for the missing
 * permissions through the activity's ActivityResultRegistry (ActivityCompat.requestPermissions underneath) and
 * sorts the activity's answer into granted, denied and denied for good (no rationale to show any more).
 * All granted: the accepted callbacks run; else the declined callbacks, each with a b.f.c.a.b_2 (PermissionResult).
 */
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import b.f.c.a.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RuntimePermission {

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public final FragmentActivity activity;
    private final String[] permissions;
    private final List<Function1<? super b_2, Unit>> acceptedCallbacks = new ArrayList<>();
    private final List<Function1<? super b_2, Unit>> declinedCallbacks = new ArrayList<>();

    public RuntimePermission(FragmentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public RuntimePermission onAccepted(Function1<? super b_2, Unit> callback) {
        acceptedCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onDeclined(Function1<? super b_2, Unit> callback) {
        declinedCallbacks.add(callback);
        return this;
    }

    /** ask() */
    public void a() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onAnswer(Collections.<String, Boolean>emptyMap());
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("runtime-permission#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), answer -> {
                    launcher.get(0).unregister();
                    onAnswer(answer);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private void onAnswer(Map<String, Boolean> answer) {
        List<String> accepted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> foreverDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(answer.get(permission))
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                accepted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                denied.add(permission);
            } else {
                foreverDenied.add(permission);
            }
        }
        b_2 result = new b_2(this, accepted, denied, foreverDenied);
        for (Function1<? super b_2, Unit> callback : new ArrayList<>(accepted.size() == permissions.length ? acceptedCallbacks : declinedCallbacks)) {
            callback.invoke(result);
        }
    }
}
