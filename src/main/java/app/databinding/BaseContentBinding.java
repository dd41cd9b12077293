/*
 * Base binding for a layout whose root is a ConstraintLayout. The constructor passes the binding
 * component, root view and field count to ViewDataBinding and keeps the root in a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

}
