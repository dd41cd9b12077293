/*
 * Stand-in for an obfuscated merged static holder of the original build (one name for several owners' statics). Each
 * member forwards to the real public API it stands for, so the many lines that call it keep their form.
 */
package p.q.g0;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.CursorUtil;

import app.util2.CleanupUtils;

public final class a {
    private a() {
    }

    /** Room's CursorUtil.getColumnIndexOrThrow. */
    public static int g(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The app's divider binding adapter. */
    public static void x(RecyclerView recyclerView, Drawable drawable) {
        CleanupUtils.addDividerDecoration(recyclerView, drawable);
    }

    /** The app's long-click binding adapter. */
    public static void y(View view, Runnable runnable) {
        CleanupUtils.setLongClickRunnable(view, runnable);
    }

    /** The app's phone type label. */
    public static String m(int type) {
        return CleanupUtils.getPhoneTypeLabel(type);
    }
}
