/*
 * Holds a progress screen's text, progress bar and list, and the MergeContactFragment model set
 * through an abstract setter. getModel returns the public progressModel field, whatever was last
 * stored there.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.export.csv.MergeContactFragment;

public abstract class ProgressListBinding extends BindingBase {
  public final TextView progressText;

  public final ProgressBar progressBar;

  public final RecyclerView itemList;

  public MergeContactFragment progressModel;

  public final TextView btnMerge;

  public final RecyclerView recycler;

  public final TextView titleText;

  public final RecyclerView list;

  public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progressText, ProgressBar progressBar, RecyclerView itemList,
      TextView title, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressText = progressText;
    this.progressBar = progressBar;
    this.itemList = itemList;
    // btnMerge and titleText are the same TextView as progressText. recycler and list are the same
    // RecyclerView as itemList.
    this.btnMerge = progressText;
    this.recycler = itemList;
    this.titleText = progressText;
    this.list = itemList;
  }

  public abstract void setModel(MergeContactFragment model);

  public MergeContactFragment getModel() {
    return progressModel;
  }
}
