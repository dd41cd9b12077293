/*
 * Holds the row's four bound views and its SelectPrimaryContactFragment variable for ItemBinding,
 * which supplies the views and implements setItem. The title, list and subtitle are also exposed
 * under a second set of names. Both names refer to the same view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.sort.SelectPrimaryContactFragment;

public abstract class ItemBindingBase extends ViewDataBinding {
    // The names SelectPrimaryContactFragment reads (the layout's ids).
    public final TextView btnMerge;
    public final RecyclerView recycler;
    public final TextView tvNoFilter;

    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView subTitleView;
    protected SelectPrimaryContactFragment item;

    public ItemBindingBase(Object view, View root, int localFieldCount, TextView titleView,
                           AppCompatImageView iconView, RelativeLayout header,
                           RecyclerView recyclerView, TextView subTitleView) {
        super(view, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.subTitleView = subTitleView;
        // Each alias gets the same argument as its pair: btnMerge is titleView, recycler is
        // recyclerView and tvNoFilter is subTitleView.
        this.btnMerge = titleView;
        this.recycler = recyclerView;
        this.tvNoFilter = subTitleView;
    }

    public abstract void setItem(SelectPrimaryContactFragment Item);

    /**
     * Returns the last value given to setItem, or null before the first call.
     */
    public SelectPrimaryContactFragment getItem() {
        return item;
    }

}
