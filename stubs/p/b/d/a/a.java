/*
 * Stand-in for the obfuscated name of androidx.appcompat.content.res.AppCompatResources in the original build (called by
 * the generated-style bindings). Each member forwards to the real public API it stands for.
 */
package p.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a {
    private a() {
    }

    /** AppCompatResources.getDrawable. */
    public static Drawable b(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
