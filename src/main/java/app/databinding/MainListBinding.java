/*
 * Builds a list screen binding from a six-slot array. Three included layouts (a search toolbar, a
 * select-all row and a progress bar) become child bindings, slot 2 holds the RecyclerView and slot
 * 1 an inner ConstraintLayout. The binding has no variables; its only work of its own is a divider
 * setup on the list on the first pass, and d(), i() and j() also forward to the three children.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;

public class MainListBinding extends ContentListBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Layout slot 0 includes tool_bar_search at array slot 3; layout slot 1 includes
        // layout_select_all at slot 4 and layout_progress_bar at slot 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"tool_bar_search"}, new int[]{3}, new int[]{com.fenratix.cleanup.R.layout.tool_bar_search});
        includes.setIncludes(1, new String[]{"layout_select_all", "layout_progress_bar"}, new int[]{4, 5}, new int[]{com.fenratix.cleanup.R.layout.layout_select_all, com.fenratix.cleanup.R.layout.layout_progress_bar});
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Only bit 0x10 is used, and j() sets it. The local variable in d() has the same name, which
     * is why d() reaches the field through this.dirtyFlags.
     */
    public long dirtyFlags = -1L;

    public MainListBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, includes, null));
    }

    private MainListBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        // Local field count is 3. Slot 4 (layout_select_all) goes to listItem, slot 3
        // (tool_bar_search) to emptyState, slot 5 to progressInclude and slot 2 to list.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (app.databinding.ListRowBinding) bindings[4]
                , (app.databinding.EmptyStateBinding) bindings[3]
                , (app.databinding.LayoutProgressBarBinding) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.root.setTag(null);
        androidx.databinding.ViewDataBinding containedBinding = this.listItem;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        containedBinding = this.emptyState;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        containedBinding = this.progressInclude;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only true on the first pass after j(), so the list and the divider_12_dp resource are
        // handed to the helper calls once per rebind, not on every d().
        if ((dirtyFlags & 0x10L) != 0) {

            p.q.g0.a.x(this.list, p.b.d.a.a.b(this.list.getContext(), com.fenratix.cleanup.R.drawable.divider_12_dp));
        }
        // The children run on every pass, regardless of this binding's bits.
        this.emptyState.e();
        this.listItem.e();
        this.progressInclude.e();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The order of checks does not change the result; any dirty child makes the whole binding
        // report pending work.
        if (emptyState.i()) {
            return true;
        }
        if (listItem.i()) {
            return true;
        }
        if (progressInclude.i()) {
            return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        this.emptyState.j();
        this.listItem.j();
        this.progressInclude.j();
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
