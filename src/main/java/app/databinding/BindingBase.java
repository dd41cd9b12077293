package app.databinding;

import android.view.View;

/**
 * Superclass of the app's bindings: the runtime's ViewDataBinding under the original build's
 * member names (see ShrunkBindingNames).
 */
public abstract class BindingBase extends ShrunkBindingNames.ViewDataBinding implements ShrunkBindingNames {

    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
