/*
 * Binds a layout with no variables: the constructor maps the root ConstraintLayout and the view
 * with id container into two slots, and invalidateAll marks the binding dirty. executeBindings
 * then only clears the flag. setVariable rejects every id and no field is observed, so the only
 * real work is the one-time view lookup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenratix.cleanup.R;

public class ContainerBinding2 extends ContainerBindingBase2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the FrameLayout that carries this id; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
    }

    public long mDirtyFlags = -1L;

    public ContainerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout.
    private ContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1 as the frame, and slot 0, the root ConstraintLayout, as the value of the
        // base's container field.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no expressions, so a pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
