package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.util.customviews.SectionPicker;

/**
 * Base for a picker screen. The includes are typed by their base classes, so any subclass fits,
 * such as SelectAllBinding or ProgressBinding2.
 */
public abstract class SectionPickerBindingBase extends ViewDataBinding {

    /**
     * Unlike the other bases, this one stores every view argument it is given.
     */
    public SectionPickerBindingBase(Object bindingComponent, View root, int localFieldCount,
       ConstraintLayout rootLayout, SelectAllBindingBase selectAllBinding, ToolbarBaseBinding
                                               toolBarBinding, CircleProgressBindingBase progressBinding,
                                       RecyclerView recyclerView, SectionPicker sectionPicker, TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.selectAllBinding = selectAllBinding;
        this.toolBarBinding = toolBarBinding;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
        this.sectionPicker = sectionPicker;
        this.countView = countView;
    }

    public final ConstraintLayout rootLayout;
    public final SelectAllBindingBase selectAllBinding;
    public final ToolbarBaseBinding toolBarBinding;
    public final CircleProgressBindingBase progressBinding;
    public final RecyclerView recyclerView;
    public final SectionPicker sectionPicker;
    public final TextView countView;

}
