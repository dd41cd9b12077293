/*
 * Binds an activity layout whose root ConstraintLayout holds a FrameLayout container and an
 * included toolbar layout. The constructor maps the views into slots, points the toolbar binding's
 * m at this binding, and ends with j, which sets the dirty mask to 4. i reports true while that
 * mask is nonzero or while the toolbar's own i does. d clears the mask and then calls the
 * toolbar's e. The only bindable variable is the activity, which setActivity stores without
 * setting any dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.OtherActivity;

public class ActivityBinding extends OtherActivityBindingBase  {

    public static final ViewDataBinding.c includes;
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 so every bit is set; the constructor's call to j then narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.c(3);
        // Slot 0, the root, includes the tool_bar layout, and that layout's binding lands in slot
        // 1. The constructor casts slot 1 to ToolbarBinding.
        includes.a(0, new String[] {"tool_bar"}, new int[] {1}, new int[] {R.layout.tool_bar});
        viewIds = new SparseIntArray();
        // R.id.container gets slot 2, which the constructor reads back as the FrameLayout.
        viewIds.put(R.id.container, 2);
    }


    public ActivityBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 3, includes, viewIds));
    }

    // the layout's views are mapped once and handed to the base constructor
    private ActivityBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[2], (ConstraintLayout) bindings[0], (ToolbarBinding) bindings[1]);
        // Clears the root layout's plain tag. The binding is stored under the keyed
        // R.id.dataBinding tag a few lines down, and keyed tags are kept apart from the plain tag.
        this.rootLayout.setTag(null);
        ViewDataBinding toolBar = this.toolBarBinding;
        // The include is checked for null before its m field is pointed at this binding.
        if (toolBar != null) {
            toolBar.m = this;
        }
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        // No view here depends on a variable, so d only clears the mask before handing on to the
        // toolbar.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        toolBarBinding.e();
    }

    @Override
    public boolean i() {
        synchronized (this) {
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
    public void j() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        toolBarBinding.j();
        o();
    }

    @Override
    public void setActivity(OtherActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((OtherActivity) variable);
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
