package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.R;
import app.util2.CleanupUtils;

/**
 * Backup list screen. The recycler is at index 1, the toolbar include at 2, the progress include
 * at 3, the count text at 4 and the button at 5.
 */
public class BackupBinding extends RecyclerBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"tool_bar_search", "layout_progress_bar_2"}, new int[] {2, 3}, new int[] {R.layout.tool_bar_search, R.layout.layout_progress_bar_2});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.backup_count, 4);
        viewIds.put(R.id.btn_backup, 5);
    }


    public BackupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private BackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // backup_count goes into titleView, and btn_backup goes into the gutter slot, which the
        // base does not keep.
        super(bindingComponent, root, 2,
                (TextView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[0],
                (ToolbarBaseBinding) bindings[2], (ProgressFooterBinding) bindings[3],
                (RecyclerView) bindings[1]);
        this.rootLayout.setTag(null);
        ViewDataBinding toolBar = this.toolBarBinding;
        if (toolBar != null) {
            setContainedBinding(toolBar);
        }
        ViewDataBinding progress = this.progressBinding;
        if (progress != null) {
            setContainedBinding(progress);
        }
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by j(), so the divider is added once per j() rather than on every
        // pass.
        if ((dirtyFlags & 4) != 0) {

                    RecyclerView recyclerView = this.recyclerView;
                    CleanupUtils.addDividerDecoration(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider_12_dp));
        }
        // Both included bindings are called on every pass, whatever the own flags hold.
        executeBindingsOn(toolBarBinding);
        executeBindingsOn(progressBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending state in either include counts as pending here.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        toolBarBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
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
