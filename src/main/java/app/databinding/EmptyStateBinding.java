package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

/**
 * The type the including bindings hold for the tool_bar_search include. The mapper builds
 * ToolbarTitleBinding for that layout, which extends this class.
 */
public abstract class EmptyStateBinding extends ToolbarBaseBinding {
    public EmptyStateBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton,
            LinearLayout iconsLayout, TextView titleView, TextView subTitleView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount, backButton, iconsLayout, titleView, subTitleView, toolbar);
    }
}
