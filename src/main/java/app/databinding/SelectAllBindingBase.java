/*
 * Holds the select-all checkbox and the root layout of a select-all row. The checkbox is stored
 * under four names (selectAllCheckBox, checkSelectAll, selectAll and checkbox) and the root under
 * two (rootLayout and outer), each pointing to the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SelectAllBindingBase extends BindingBase {

    public SelectAllBindingBase(Object bindingComponent, View root, int localFieldCount,
AppCompatCheckBox selectAllCheckBox, ConstraintLayout rootLayout, TextView gutter) {
        super(bindingComponent, root, localFieldCount);

        this.selectAllCheckBox = selectAllCheckBox;
        this.rootLayout = rootLayout;
        this.checkSelectAll = selectAllCheckBox;
        this.selectAll = selectAllCheckBox;
        this.checkbox = selectAllCheckBox;
        this.outer = rootLayout;
    }


    public final AppCompatCheckBox selectAllCheckBox;
    public final ConstraintLayout rootLayout;
    public final AppCompatCheckBox checkSelectAll;
    public final AppCompatCheckBox selectAll;
    public final AppCompatCheckBox checkbox;
    public final ConstraintLayout outer;

}
