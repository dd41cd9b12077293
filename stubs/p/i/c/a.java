/*
 * Stand-in for the obfuscated name the original build gave androidx.core.content.ContextCompat. The member the app
 * calls forwards to the real static method.
 */
package p.i.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    /** ContextCompat.getColor */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
