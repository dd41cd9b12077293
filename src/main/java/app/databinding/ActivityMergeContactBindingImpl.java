/*
 * Maps three view slots from the inflated layout, one of them an included toolbar layout, and
 * passes them to the base constructor. It then ties the toolbar's own binding into this binding's
 * pending and execute cycle. The activity variable is stored but drives no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.MergeContactActivity;

public class ActivityMergeContactBindingImpl extends ActivityMergeContactBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1l;

    static {
        // There are three slots: index 0 is the root, index 1 is the included tool_bar layout
        // placed inside the view at index 0, and index 2 is the container, found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"tool_bar"}, new int[] {1}, new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActivityMergeContactBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMergeContactBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 feeds the container, slot 0 the root layout and slot 1 the toolbar binding,
        // following the order of the base constructor's parameters.
        super(bindingComponent, view, 1
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ToolbarBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolBarBinding);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets. The toolbar is invalidated as well, so both
                // bindings report pending work until the next pass.
                dirtyFlags = 0x4L;
        }
        toolBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding even when its
        // own flags are clear.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(MergeContactActivity activity) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mActivity = activity;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // No view of this binding is updated here; the pass only runs the included toolbar's
        // pending bindings.
        executeBindingsOn(toolBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((MergeContactActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for change tracking, so nothing here triggers a
        // rebind.
        return false;
    }
}
