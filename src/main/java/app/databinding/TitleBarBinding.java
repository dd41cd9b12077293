/*
 * Binds a toolbar layout that has no variables or expressions. The constructor maps seven slots,
 * the root Toolbar at 0 and six views at 1 to 6 that are reached by id only, and passes them to
 * AbstractToolbarBinding. After that, invalidateAll only marks the flag and executeBindings only
 * clears it, so the one-time view lookup is the class's whole work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import net.openid.appauth.R;

public class TitleBarBinding extends AbstractToolbarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title id comes from the net.openid.appauth R class and the other five ids come from
        // the app's R class. Each id maps a view to a fixed slot.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.sub_title, 2);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.btn_menu, 3);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.btn_save, 4);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_icons, 5);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.back, 6);
    }

    public long mDirtyFlags = -1L;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout.
    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (back) is the first view argument, followed by 3 (btn_menu), 4 (btn_save), 5
        // (ll_icons), 2 (sub_title), 1 (title) and the root Toolbar from slot 0. The order must
        // match the base constructor.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6],
                (ImageButton) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5],
                (TextView) bindings[2], (TextView) bindings[1],
                (Toolbar) bindings[0]);
        // Only the root carries a binding tag to clear.
        this.toolbar.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full invalidation; no other bit is ever set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no expressions, so a pass has nothing to write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
