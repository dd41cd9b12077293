/*
 * Binds a progress layout made of a root, a progress bar and an info text, with no variables and
 * no includes. Every d() pass only clears the dirty flag, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenratix.cleanup.R;

@SuppressWarnings({"unchecked","deprecation"})
public class ProgressBinding extends LayoutProgressBar2Binding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the bar and the info text take slots 1 and 2, three in all.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(net.openid.appauth.R.id.info, 2);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public ProgressBinding(@NonNull p.l.c bindingComponent, @NonNull View root) {
        this(bindingComponent, root, m(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ProgressBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[1]
            );
        // Only the root is stored here and has its tag cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        super.o();
    }

    @Override
    public boolean i() {
            synchronized(this) {
                // True until a d() pass clears the bit set by j().
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void d() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
