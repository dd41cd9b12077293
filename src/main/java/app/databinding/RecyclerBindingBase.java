/*
 * Holds the views of the backup list layout: a count text, the root ConstraintLayout, the included
 * toolbar and progress footer bindings, and the RecyclerView. The constructor stores each one
 * under a working name and a second name. So backupCount and titleView, constraintLayout and
 * rootLayout, mToolBar and toolBarBinding, progressBar and progressBinding, and recycler and
 * recyclerView each name one object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends BindingBase {
    // The names BackupActivity reads (the layout's ids).
    public final TextView backupCount;
    public final ConstraintLayout constraintLayout;
    public final ToolbarBaseBinding mToolBar;
    public final ProgressFooterBinding progressBar;
    public final RecyclerView recycler;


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
        this.backupCount = titleView;
        this.constraintLayout = rootLayout;
        this.mToolBar = toolBarBinding;
        this.progressBar = progressBinding;
        this.recycler = recyclerView;
    }

    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final ToolbarBaseBinding toolBarBinding;
    public final ProgressFooterBinding progressBinding;
    public final RecyclerView recyclerView;

}
