package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

/**
 * The type the including bindings hold for the tool_bar_esc include. The mapper builds
 * ToolbarBinding2 for that layout, which extends this class.
 */
public abstract class ToolBarEscBinding extends SearchToolbarBinding {
    public ToolBarEscBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView back,
            TextView no, TextView next, LinearLayout linearLayout, TextView selectText, TextView selectorText,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount, back, no, next, linearLayout, selectText, selectorText, toolbar);
    }
}
