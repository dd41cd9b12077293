/*
 * Binds a section-list layout that has no variables. It links three included layouts (toolbar,
 * select-all and progress) to itself, styles the list on a full rebind and forwards every binding
 * pass to the includes. Its only dirty bit is the full-rebind bit 0x8, set at construction and by
 * invalidateAll, which also invalidates each include. hasPendingBindings reports true when this
 * binding or any include has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.R;
import com.fenratix.cleanup.util.customviews.SectionPicker;

public class SectionListBindingImpl extends SectionPickerBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The root (slot 0) includes tool_bar_search into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar_search"},
            new int[] {3},
            new int[] {R.layout.tool_bar_search});
        // The inner ConstraintLayout in slot 1 includes the select-all layout into slot 4 and the
        // progress layout into slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_select_all", "layout_progress_bar"},
            new int[] {4, 5},
            new int[] {R.layout.layout_select_all,
                R.layout.layout_progress_bar});
        // The section picker and the section label have ids but no expressions. They take slots 6
        // and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section, 6);
        sViewsWithIds.put(R.id.textview_section, 7);
    }
    /**
     * The inner layout from slot 1, held here so its binding tag can be cleared in the
     * constructor.
     */
    public final ConstraintLayout rootView;

    public SectionListBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SectionListBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (SelectAllBindingBase) bindings[4]
            , (ToolbarBaseBinding) bindings[3]
            , (CircleProgressBindingBase) bindings[5]
            , (RecyclerView) bindings[2]
            , (SectionPicker) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        if (this.selectAllBinding != null) {
            this.selectAllBinding.mContainingBinding = this;
        }
        if (this.toolBarBinding != null) {
            this.toolBarBinding.mContainingBinding = this;
        }
        this.rootView = (ConstraintLayout) bindings[1];
        this.rootView.setTag(null);
        if (this.progressBinding != null) {
            this.progressBinding.mContainingBinding = this;
        }
        this.sectionList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x8: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the order toolbar, select-all, progress, stopping at the first one with
        // pending work.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        if (selectAllBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Cascades so each include is rebound fully along with this binding.
        toolBarBinding.invalidateAll();
        selectAllBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // full rebind: apply the divider drawable to the list
            p.q.g0.a.x(this.sectionList, p.b.d.a.a.b(this.sectionList.getContext(), R.drawable.divider_1_dp_light));
        }
        // Runs on every pass regardless of flags, after the list drawable step.
        this.toolBarBinding.e();
        this.selectAllBinding.e();
        this.progressBinding.e();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
