/*
 * Stand-in for the obfuscated name the original build gave androidx.activity.result.ActivityResultCallback: a is its
 * onActivityResult.
 */
package p.a.e;

import androidx.activity.result.ActivityResultCallback;

public interface b_2<O> extends ActivityResultCallback<O> {
    void a(O result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}
