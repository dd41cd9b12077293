/*
 * Abstract binding that keeps a layout's root ConstraintLayout and an included toolbar binding,
 * and exposes that one toolbar binding under three field names. The activity reference is stored
 * by a subclass through setActivity and read back through getActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.MergeContactActivity;

public abstract class ActivityMergeContactBinding extends ViewDataBinding {
    // The names MergeContactActivity and MergeContactFragment read.
    public final ToolbarBinding toolBar;
    public final ToolbarBinding mToolBar;

    /**
     * The container FrameLayout is received but not kept in any field, so it cannot be reached
     * through this binding.
     */
    public ActivityMergeContactBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ConstraintLayout rootLayout, ToolbarBinding toolBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolBarBinding = toolBarBinding;
        // toolBar, mToolBar and toolBarBinding all refer to the same ToolbarBinding object, so a
        // change made through any of these names affects the same toolbar.
        this.toolBar = toolBarBinding;
        this.mToolBar = toolBarBinding;
    }
    public abstract void setActivity(MergeContactActivity activity);

    public MergeContactActivity getActivity() {
        return mActivity;
    }

    public MergeContactActivity mActivity;

    public final ConstraintLayout rootLayout;
    public final ToolbarBinding toolBarBinding;
}
