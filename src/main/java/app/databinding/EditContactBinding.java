/*
 * Concrete edit-contact binding with no data of its own. It fills six view slots, three of which
 * hold included child bindings, and points each child's m field back to this parent. d clears its
 * own flags and calls e on the toolbar, name and progress children in that order. i reports
 * pending work if this binding or any child has some. j resets itself to 16, calls j on every
 * child and then o.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.EditContactActivity;

public class EditContactBinding extends EditContactBaseBinding {

    public static final ViewDataBinding.c includeBindings;

    public static final SparseIntArray viewIdMap;

    static {
        // The constructor reads the included layouts back from slots 2 (tool_bar_esc as
        // SearchToolbarBinding), 3 (row_contact_add_name) and 4 (layout_progress_bar_2).
        includeBindings = new ViewDataBinding.c(6);
        includeBindings.a(0, new String[]{"tool_bar_esc", "layout_progress_bar_2"}, new int[]{2, 4}, new int[]{R.layout.tool_bar_esc, R.layout.layout_progress_bar_2});
        includeBindings.a(1, new String[]{"row_contact_add_name"}, new int[]{3}, new int[]{R.layout.row_contact_add_name});
        viewIdMap = new SparseIntArray();
        // The id map sends ll_signature_details to slot 5, which the constructor casts to
        // RelativeLayout.
        viewIdMap.put(R.id.ll_signature_details, 5);
    }

    /**
     * -1 only until the constructor's j call sets 16.
     */
    public long dirtyFlags = -1L;

    public EditContactBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, includeBindings, viewIdMap));
    }

    private EditContactBinding(p.l.c bindingComponent, View root, Object[] views) {
        // Slot order is 0 root, 1 details layout, 2 toolbar, 3 name fields, 4 progress footer, 5
        // signature layout. The superclass receives 3 as its count.
        super(bindingComponent, root, 3, (RelativeLayout) views[5], (SearchToolbarBinding) views[2], (ConstraintLayout) views[0], (ProgressFooterBinding) views[4],(NameFieldsBindingBase) views[3], (LinearLayout) views[1]);
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            binding.m = this;
        }

        this.rootLayout.setTag(null);
        binding = this.progressBinding;
        if (binding != null) {
            binding.m = this;
        }

        binding = this.contactNameBinding;
        if (binding != null) {
            binding.m = this;
        }

        this.detailsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public void d() {
        // Clears flags without reading them because nothing here is bound. The children are still
        // refreshed on every pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.toolbarBinding.e();
        this.contactNameBinding.e();
        this.progressBinding.e();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        // Checks the toolbar, the name fields and then progress, and stops at the first dirty one.
        if (this.toolbarBinding.i()) {
            return true;
        }
        if (this.contactNameBinding.i()) {
            return true;
        }
        if (this.progressBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }

        // A full reset of the parent also marks every child. The children are used without null
        // checks here and in d and i, so all three includes must be present.
        this.toolbarBinding.j();
        this.contactNameBinding.j();
        this.progressBinding.j();
        this.o();
    }

    @Override
    public void setActivity(EditContactActivity activity) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((EditContactActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
