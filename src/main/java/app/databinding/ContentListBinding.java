package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Three included layouts are exposed as their own bindings next to the root and the list. Each is
 * a full binding with its own pending state.
 */
public abstract class ContentListBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final SelectAllBindingBase listItem;

  public final ToolbarBaseBinding emptyState;

  public final CircleProgressBindingBase progressInclude;

  public final androidx.recyclerview.widget.RecyclerView list;

  public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, SelectAllBindingBase listItem, ToolbarBaseBinding emptyState,
      CircleProgressBindingBase progressInclude, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.listItem = listItem;
    this.emptyState = emptyState;
    this.progressInclude = progressInclude;
    this.list = list;
  }

}
