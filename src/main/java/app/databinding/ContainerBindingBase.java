/*
 * Holds the root layout and the included toolbar binding as public final fields, with the toolbar
 * reachable as both toolBarBinding and mToolBar.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends BindingBase {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ToolbarBinding toolBarBinding;
    @NonNull
    public final ToolbarBinding mToolBar;
    public ContainerBindingBase(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , ConstraintLayout rootLayout
        , ToolbarBinding toolBarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolBarBinding = toolBarBinding;
        // mToolBar is the same object as toolBarBinding, not a separate binding.
        this.mToolBar = toolBarBinding;
    }
}
