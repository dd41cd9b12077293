/*
 * Holds a list screen's views (a ConstraintLayout root, three included bindings and a
 * RecyclerView), each kept under two names. The constructor stores every argument once under its
 * layout name and once under the alias FullPartialResultActivity reads, so each pair of names
 * points at one object.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends BindingBase {
  // The names FullPartialResultActivity reads (the layout's ids).
  public final ConstraintLayout constraintLayout;
  public final SelectAllBindingBase mSelectLayout;
  public final ToolbarBaseBinding mToolBar;
  public final CircleProgressBindingBase progressBar;
  public final RecyclerView recycler;


  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final ListRowBinding listItem;

  public final EmptyStateBinding emptyState;

  public final LayoutProgressBarBinding progressInclude;

  public final androidx.recyclerview.widget.RecyclerView list;

  public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ListRowBinding listItem, EmptyStateBinding emptyState,
      LayoutProgressBarBinding progressInclude, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.listItem = listItem;
    this.emptyState = emptyState;
    this.progressInclude = progressInclude;
    this.list = list;
    // Example: recycler and list are one RecyclerView, so an adapter set through either name is
    // seen through both.
    this.constraintLayout = root;
    this.mSelectLayout = listItem;
    this.mToolBar = emptyState;
    this.progressBar = progressInclude;
    this.recycler = list;
  }

}
