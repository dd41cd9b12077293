/*
 * Binds a list layout (title, progress bar, RecyclerView) to a MergeContactFragment model.
 * setModel stores the model and sets bit 1. d then routes title clicks through a reusable
 * ClickForwarder to the model's onClick. On a pass with bit 2, which j sets, d also calls
 * p.q.g0.a.x with the list and the divider_1_dp drawable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.export.csv.MergeContactFragment;
import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class ProgressListBinding2 extends ProgressListBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progressBar, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.view, 5);
    }

    /**
     * Created the first time d runs with a non-null model and reused afterwards; later passes only
     * replace its handler.
     */
    public ClickForwarder clickHandler;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ProgressListBinding2(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, null, viewIdMap));
    }

    private ProgressListBinding2(p.l.c bindingComponent, View root, Object[] views) {
        // Slot order is 0 root, 1 list, 2 title, then the id-mapped 3 progress bar, 4 tv_title and
        // 5 view.
        super(bindingComponent, root, 0, (TextView) views[2], (ProgressBar) views[3], (RecyclerView) views[1], (TextView) views[4], (View) views[5]);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ClickForwarder clickHandler = null;
        MergeContactFragment progressModel = this.progressModel;

        // Mask 3 covers a model change (1) and the first pass (2). With a null model, clickHandler
        // stays null and the title gets a null listener, so setModel(null) after a real model
        // removes title clicks.
        if ((dirtyFlags & 3) != 0L) {
            if (progressModel != null) {
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickForwarder();
                    this.clickHandler = clickHandler;
                }
                clickHandler.handler = progressModel;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            this.titleText.setOnClickListener(clickHandler);
        }

        // Only bit 2 applies the list drawable, so a later setModel call does not reapply it.
        if ((dirtyFlags & 2) != 0) {
            p.q.g0.a.x(this.list, p.b.d.a.a.b(this.list.getContext(), R.drawable.divider_1_dp));
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // Bit 1 is not set, but mask 3 still matches 2, so the title listener is applied on
            // the first pass, as null if no model is bound yet.
            this.dirtyFlags = 2;
        }

        this.o();
    }

    @Override
    public void setModel(MergeContactFragment progressModel) {
        this.progressModel = progressModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Same order as the other setters: the field first, then the bit under the lock, then c
        // with 3 and o.
        this.c(3);
        this.o();
    }

    /**
     * Holds the current model and passes each click view to its onClick. d attaches it only after
     * assigning a non-null handler.
     */
    public static class ClickForwarder implements View.OnClickListener {
        public MergeContactFragment handler;

        @Override
        public void onClick(View view) {
            this.handler.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((MergeContactFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
