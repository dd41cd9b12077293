/*
 * Holds the views of a screen built from a ConstraintLayout root with an included toolbar binding,
 * and exposes each of them under two field names. mToolBar always refers to the same binding
 * object as toolBar, and coordinator to the same layout as rootLayout, since the constructor
 * assigns both of each pair from one argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  // The names ManageNetworkActivity and EmailDetailsFragment read.
  public final ToolbarBinding mToolBar;
  public final ConstraintLayout coordinator;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToolbarBinding toolBar;

  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout rootLayout, ToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    this.mToolBar = toolBar;
    this.coordinator = rootLayout;
  }
}
