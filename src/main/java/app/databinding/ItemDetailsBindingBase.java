/*
 * Holds the views of the item details layout and the current ItemActionHandler for subclasses such
 * as ItemDetailsBinding, which must implement setViewModel. The constructor stores each kept view
 * under a working name. Five of them also get a second name, so btnRemove and bottomLayout,
 * coordinator and contentLayout, progressBar and progressBinding, viewReauthorize and
 * reauthorizeLayout, and viewRemove and removeButtonLayout each refer to one object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.network.settings.ItemActionHandler;

public abstract class ItemDetailsBindingBase extends BindingBase {
    // The names EmailDetailsFragment reads (the layout's ids).
    public final RelativeLayout btnRemove;
    public final ConstraintLayout coordinator;
    public final ProgressFooterBinding progressBar;
    public final LinearLayout viewReauthorize;
    public final LinearLayout viewRemove;


    /**
     * Written by the subclass's setViewModel and read through getViewModel. It is null until a
     * handler is set.
     */
    protected ItemActionHandler viewModel;

    public ItemDetailsBindingBase(Object bindingComponent, View root, int localFieldCount,
LinearLayout blankLayoutBottom, LinearLayout blankLayoutTop, RelativeLayout
                                          topLayout, RelativeLayout bottomLayout, ConstraintLayout contentLayout,
                                  RelativeLayout removeLayout, TextView headerView, ImageView iconView,
                                  TextView titleView, ProgressFooterBinding progressBinding, View separatorView,
                                  TextView summaryView, TextView detailsTitleView, LinearLayout titleFirstLayout,
                                  LinearLayout reauthorizeLayout, LinearLayout removeButtonLayout) {
        super(bindingComponent, root, localFieldCount);

        // The constructor keeps the arguments it uses under these names; ItemDetailsBinding reads
        // topLayout, bottomLayout, contentLayout, removeLayout and progressBinding directly.
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.removeLayout = removeLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.progressBinding = progressBinding;


        this.detailsTitleView = detailsTitleView;
        this.summaryView = summaryView;
        this.reauthorizeLayout = reauthorizeLayout;
        this.removeButtonLayout = removeButtonLayout;
        this.btnRemove = bottomLayout;
        this.coordinator = contentLayout;
        this.progressBar = progressBinding;
        this.viewReauthorize = reauthorizeLayout;
        this.viewRemove = removeButtonLayout;
    }


    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout removeLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final ProgressFooterBinding progressBinding;

    public final TextView detailsTitleView;
    public final TextView summaryView;
    public final LinearLayout reauthorizeLayout;
    public final LinearLayout removeButtonLayout;

    /**
     * ItemDetailsBinding stores the handler in viewModel and sets its dirty bit 2, so the next d
     * rewires the click listeners.
     */
    public abstract void setViewModel(ItemActionHandler itemActionHandler);

    public ItemActionHandler getViewModel() {
        return viewModel;
    }
}
