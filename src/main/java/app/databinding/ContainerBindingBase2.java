/*
 * Base for ContainerBinding2 that exposes the layout's root ConstraintLayout as container; the
 * FrameLayout argument is taken but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase2 extends ViewDataBinding {
    public final ConstraintLayout container;

    public ContainerBindingBase2(Object view, View root, int localFieldCount, FrameLayout containerFrame,
                                 ConstraintLayout container) {
        super(view, root, localFieldCount);
        this.container = container;
    }

}
