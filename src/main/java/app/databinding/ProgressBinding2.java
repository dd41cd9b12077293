/*
 * Binds a progress layout that holds a CircleProgressBar, a standard ProgressBar and an info
 * TextView under a ConstraintLayout root. Nothing is bound: j sets dirty bit 1, i reports true
 * until d clears it, and d changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;
import com.fenratix.cleanup.util.customviews.CircleProgressBar;

public class ProgressBinding2 extends LayoutProgressBarBinding  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress_bar, 1);
        viewIds.put(R.id.progress_bar_normal, 2);
        // The info id comes from net.openid.appauth's R class, not the app's.
        viewIds.put(net.openid.appauth.R.id.info, 3);
    }

    public ProgressBinding2(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 4, null, viewIds));
    }

    private ProgressBinding2(p.l.c bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the info text, 0 the root, 1 the circular bar and 2 the standard bar.
        super(bindingComponent, root, 0,
                (TextView) bindings[3], (ConstraintLayout) bindings[0], (CircleProgressBar) bindings[1],
                (ProgressBar) bindings[2]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        o();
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
