package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a screen with a toolbar include, a progress include and a recycler. All stored views
 * are fixed at construction.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {

    /**
     * gutter fills its slot in the argument list but is not stored.
     */
    public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount,
TextView titleView, TextView gutter, ConstraintLayout rootLayout, ToolbarBaseBinding
                                          toolBarBinding, ProgressFooterBinding progressBinding, RecyclerView
                                          recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.toolBarBinding = toolBarBinding;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
    }

    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final ToolbarBaseBinding toolBarBinding;
    public final ProgressFooterBinding progressBinding;
    public final RecyclerView recyclerView;

}
