/*
 * Binds a toolbar layout that has no variables. The constructor reads the toolbar and four child
 * views from the bindings array and hands them to EmptyStateBinding. A pass only clears the dirty
 * flag. setVariable refuses every id, so nothing set from outside changes these views.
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

public class ToolbarTitleBinding extends EmptyStateBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title id comes from the R class imported from net.openid.appauth, while the other
        // three entries use the app's own R.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.sub_title, 2);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_icons, 3);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.back, 4);
    }

    /**
     * -1 until the constructor's call to j sets it to 1; d sets it back to 0.
     */
    public long dirtyFlags = -1;

    public ToolbarTitleBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarTitleBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 2 and 1 become back, the icon row, the subtitle and the title. Slot 0 is the
        // toolbar.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (Toolbar) bindings[0]
        );
        this.toolbar.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        // Nothing is bound, so a pass only clears the pending flag. After that, i returns false
        // until j is called again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.o();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
