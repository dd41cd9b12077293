/*
 * Binds a list screen whose root ConstraintLayout holds a RecyclerView, two text views, an
 * included search toolbar and an included progress footer. The constructor points both included
 * bindings' m at this binding and then calls j. j sets dirty bit 4 and forwards j to both
 * includes. d adds a divider decoration to the RecyclerView only while bit 4 is set, then calls e
 * on both includes. i checks this binding's own mask first and then each include; no variables are
 * bindable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.R;
import app.util2.CleanupUtils;

public class BackupBinding extends RecyclerBindingBase  {

    public static final ViewDataBinding.c includes;
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.c(6);
        // Slot 0 includes tool_bar_search in slot 2 and layout_progress_bar_2 in slot 3. The
        // constructor reads slot 1 as the RecyclerView.
        includes.a(0, new String[] {"tool_bar_search", "layout_progress_bar_2"}, new int[] {2, 3}, new int[] {R.layout.tool_bar_search, R.layout.layout_progress_bar_2});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.backup_count, 4);
        viewIds.put(R.id.btn_backup, 5);
    }


    public BackupBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, includes, viewIds));
    }

    /**
     * Slots 4 and 5 come from viewIds and go to the base as TextViews, ahead of the root, the two
     * includes and the list.
     */
    private BackupBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (TextView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[0],
                (ToolbarBaseBinding) bindings[2], (ProgressFooterBinding) bindings[3],
                (RecyclerView) bindings[1]);
        this.rootLayout.setTag(null);
        ViewDataBinding toolBar = this.toolBarBinding;
        if (toolBar != null) {
            toolBar.m = this;
        }
        ViewDataBinding progress = this.progressBinding;
        if (progress != null) {
            progress.m = this;
        }
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A setter that runs while views are being
        // updated then sets a fresh bit instead of being wiped out afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only j sets bit 4. After construction j leaves the mask at 4, so this pass adds the
        // divider and clears the mask to 0. A later d with mask 0 skips this block, until j runs
        // again.
        if ((dirtyFlags & 4) != 0) {

                    RecyclerView recyclerView = this.recyclerView;
                    CleanupUtils.addDividerDecoration(recyclerView, p.b.d.a.a.b(recyclerView.getContext(), R.drawable.divider_12_dp));
        }
        toolBarBinding.e();
        progressBinding.e();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include can have pending work of its own even when this binding's mask is 0, so each
        // include is asked in turn.
        if (toolBarBinding.i()) {
            return true;
        }
        if (progressBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        toolBarBinding.j();
        progressBinding.j();
        o();
    }

    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
