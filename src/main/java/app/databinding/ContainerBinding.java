/*
 * Binds a container screen that has an included toolbar and one FrameLayout, and has no variables
 * of its own. The constructor links the toolbar include to this binding, j() resets both, i() asks
 * both, and d() only clears its own flag before calling the toolbar's e().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;

@SuppressWarnings({"unchecked","deprecation"})
public class ContainerBinding extends ActivityAnalysisBinding  {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.c(3);
        // The toolbar layout is included in the root at slot 0 and lands in slot 1.
        sIncludes.a(
            0, new String[]{"tool_bar"},
            new int[]{1},
            new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        // The container takes slot 2, giving three slots in all.
        sViewsWithIds.put(R.id.container, 2);
    }
    public long mDirtyFlags = -1L;

    public ContainerBinding(@NonNull p.l.c bindingComponent, @NonNull View root) {
        this(bindingComponent, root, m(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContainerBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        ViewDataBinding toolBar = this.toolBarBinding;
        if (toolBar != null) {
            toolBar.m = this;
        }
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                // 0x4 is the only bit this class sets, so it stands for a full rebind.
                mDirtyFlags = 0x4L;
        }
        toolBarBinding.j();
        super.o();
    }

    @Override
    public boolean i() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (toolBarBinding.i()) {
                return true;
            }
        return false;
    }

    @Override
    public void d() {
        // There are no views to update here, so the flags are simply cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        toolBarBinding.e();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
