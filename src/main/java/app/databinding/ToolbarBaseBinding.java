/*
 * Abstract base for a toolbar binding that keeps the Toolbar, a back icon and title and subtitle
 * text views, with the icon and both texts also reachable under shorter alias names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends BindingBase {

    public final Toolbar toolbar;
    public final AppCompatImageView backButton;
    public final TextView subTitleView;
    public final TextView titleView;
    public final AppCompatImageView back;
    public final TextView subTitle;
    public final TextView title;

    public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, LinearLayout iconsLayout, TextView titleView, TextView subTitleView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.subTitleView = subTitleView;
        this.toolbar = toolbar;
        // back, subTitle and title are assigned from the same arguments as backButton,
        // subTitleView and titleView, so each pair is one view.
        this.back = backButton;
        this.subTitle = subTitleView;
        this.title = titleView;
    }
}
