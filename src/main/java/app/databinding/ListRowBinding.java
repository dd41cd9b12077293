package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The type the including bindings hold for the layout_select_all include. The mapper builds
 * SelectAllBinding for that layout, which extends this class.
 */
public abstract class ListRowBinding extends SelectAllBindingBase {
    public ListRowBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatCheckBox selectAllCheckBox, ConstraintLayout rootLayout, TextView gutter) {
        super(bindingComponent, root, localFieldCount, selectAllCheckBox, rootLayout, gutter);
    }
}
