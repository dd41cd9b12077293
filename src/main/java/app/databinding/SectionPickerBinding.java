/*
 * Binds a contact-list screen with a section picker. Eight slots hold the root, an inner
 * ConstraintLayout, the section RecyclerView, three included child bindings (search toolbar,
 * select-all, progress) and the section picker with its label. There are no variables. d applies
 * the light divider drawable to the section list when bit 8 is set, then calls e on each child. i
 * checks itself and then each child, and j resets itself and every child before calling o.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.R;
import com.fenratix.cleanup.util.customviews.SectionPicker;

public class SectionPickerBinding extends ActivityContactListBinding {

    public static final ViewDataBinding.c includeBindings;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout2;

    static {
        includeBindings = new ViewDataBinding.c(8);

        includeBindings.a(0, new String[]{"tool_bar_search"}, new int[]{3}, new int[]{R.layout.tool_bar_search});
        includeBindings.a(1, new String[]{"layout_select_all", "layout_progress_bar"}, new int[]{4, 5}, new int[]{R.layout.layout_select_all, R.layout.layout_progress_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.section, 6);
        viewIdMap.put(R.id.textview_section, 7);
    }

    public SectionPickerBinding(p.l.c bindingComponent, View root) {
        // 8 slots, filled from the include table and the id map built above.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 8, includeBindings, viewIdMap));
    }

    private SectionPickerBinding(p.l.c bindingComponent, View root, Object[] views) {
        // Slot order is 0 root, 1 inner layout, 2 section list, 3 toolbar, 4 select-all, 5
        // progress, 6 section picker, 7 section label. The superclass receives 3.
        super(bindingComponent, root, 3, (ConstraintLayout) views[0], (SelectAllBindingBase) views[4], (ToolbarBaseBinding) views[3], (CircleProgressBindingBase) views[5], (RecyclerView) views[2], (SectionPicker) views[6], (TextView) views[7]);
        rootLayout.setTag(null);
        ViewDataBinding binding = this.selectAllBinding;
        if (binding != null) {
            binding.m = this;
        }
        binding = this.toolbarBinding;
        if (binding != null) {
            binding.m = this;
        }
        this.rootLayout2 = (ConstraintLayout) views[1];
        this.rootLayout2.setTag(null);
        binding = this.progressBarBinding;
        if (binding != null) {
            binding.m = this;
        }
        this.sectionList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 8 is set only by j, so the drawable goes on during the first pass after each full
        // reset.
        if ((dirtyFlags & 8) != 0) {
            p.q.g0.a.x(this.sectionList, p.b.d.a.a.b(this.sectionList.getContext(), R.drawable.divider_1_dp_light));
        }

        // Children are refreshed every pass, whatever the parent's flags. As in i and j, they are
        // called without null checks, so all three includes must exist.
        this.toolbarBinding.e();
        this.selectAllBinding.e();
        this.progressBarBinding.e();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }

        // Checks toolbar, select-all and progress in that order and stops at the first dirty one.
        if (this.toolbarBinding.i()) {
            return true;
        }

        if (this.selectAllBinding.i()) {
            return true;
        }

        if (this.progressBarBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }

        this.toolbarBinding.j();
        this.selectAllBinding.j();
        this.progressBarBinding.j();
        this.o();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
