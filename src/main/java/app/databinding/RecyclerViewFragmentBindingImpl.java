/*
 * Maps a two-slot layout, root and recycler, into the base binding, then adds a divider decoration
 * to the recycler on the first bind pass. The handler variable is stored through setVariable or
 * setHandler but affects no view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.export.csv.DuplicateContactFragment;
import app.util2.CleanupUtils;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class RecyclerViewFragmentBindingImpl extends RecyclerViewFragmentBinding {

    public long dirtyFlags = -1l;

    public final ConstraintLayout rootLayout;

    public RecyclerViewFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No include data and no id map are given, so both slots, 0 for the root and 1 for the
        // recycler, are found only through their binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2
            , null
            , null));
    }
    private RecyclerViewFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (RecyclerView) bindings[1]
        );
        // The root is kept in a field declared here because the base constructor takes only the
        // recycler.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x2 comes only from invalidateAll, so the decoration is applied once after construction
        // and again each time invalidateAll runs.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerView recyclerView7 = this.recyclerView;
            CleanupUtils.addDividerDecoration(recyclerView7, AppCompatResources.getDrawable(recyclerView7.getContext(), R.drawable.divider_1_dp));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(DuplicateContactFragment handler) {
        // Stores the handler without setting a dirty bit or requesting a rebind.
        this.mHandler = handler;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            // A value that is not a DuplicateContactFragment throws ClassCastException here; null
            // is stored as it is.
            setHandler((DuplicateContactFragment) variable);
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
