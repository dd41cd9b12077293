/*
 * Stores a toolbar and its title, subtitle, back and overflow views, passing the first three
 * arguments on to BindingBase. A subclass must supply the views in the constructor's parameter
 * order; the title and subtitle are both TextView, so swapping them still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends BindingBase {

    public final AppCompatImageView back;
    public final ImageButton more;
    public final ImageButton btnMenu;
    public final TextView subTitle;
    public final TextView title;
    public final Toolbar toolbar;

    public AbstractToolbarBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , AppCompatImageView back
            , ImageButton more
            , TextView skip
            , LinearLayout llIcons
            , TextView subTitle
            , TextView title
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.more = more;
        // btnMenu and more are two names for one ImageButton, so a listener or visibility change
        // made through either name affects the same button.
        this.btnMenu = more;
        this.subTitle = subTitle;
        this.title = title;
        this.toolbar = toolbar;
    }
}
