/*
 * Maps a toolbar layout's views into its binding fields. The layout has no expressions or
 * variables, so a binding pass only clears the dirty flags. The single full-rebind bit 0x1 is set
 * at construction and by invalidateAll. hasPendingBindings stays true until executeBindings runs
 * once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import net.openid.appauth.R;

public class ToolbarBindingImpl extends ToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six child views are found by id into slots 1 to 6. The title id is read from a
        // different R class than the other ids, so it must resolve to the id the layout actually
        // uses.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_icons, 2);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.back, 3);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.logo, 4);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_side_icons, 5);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.settings, 6);
    }

    public ToolbarBindingImpl(p.l.c bindingComponent, View root) {
        // Seven slots with the Toolbar as slot 0, and no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ToolbarBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        // Argument order follows the slots: back is 3, the icon containers are 2 and 5, logo is 4,
        // settings 6, title 1 and the toolbar 0.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[1]
            , (Toolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * There is nothing to bind, so a pass only clears the flags, after which hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
