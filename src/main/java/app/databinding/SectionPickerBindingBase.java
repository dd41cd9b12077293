/*
 * Holds the views of a section list layout: the root ConstraintLayout, select-all and toolbar
 * include bindings, a circular progress include, a RecyclerView, a SectionPicker and a count
 * TextView. It extends ViewDataBinding directly. The constructor stores every argument under a
 * working name and again under the layout-id names. The RecyclerView gets two extra names,
 * recycler and sectionList, so all three refer to the same list.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.util.customviews.SectionPicker;

public abstract class SectionPickerBindingBase extends ViewDataBinding {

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
        this.mToolBar = toolBarBinding;
        this.recycler = recyclerView;
        this.section = sectionPicker;
        this.sectionIndicator = countView;
        // mSelectLayout and selectAllBinding, and progressBar and progressBinding, are the same
        // include bindings under two names.
        this.mSelectLayout = selectAllBinding;
        this.constraintLayout = rootLayout;
        this.progressBar = progressBinding;
        this.sectionList = recyclerView;
    }

    public final ConstraintLayout rootLayout;
    public final SelectAllBindingBase selectAllBinding;
    public final ToolbarBaseBinding toolBarBinding;
    public final CircleProgressBindingBase progressBinding;
    public final RecyclerView recyclerView;
    public final SectionPicker sectionPicker;
    public final TextView countView;
    // The names BackupDetailActivity reads (the layout's ids) and SectionListBindingImpl uses.
    public final ToolbarBaseBinding mToolBar;
    public final RecyclerView recycler;
    public final SectionPicker section;
    public final TextView sectionIndicator;
    public final SelectAllBindingBase mSelectLayout;
    public final ConstraintLayout constraintLayout;
    public final CircleProgressBindingBase progressBar;
    /**
     * A third name for the list, equal to recycler and recyclerView.
     */
    public final RecyclerView sectionList;

}
