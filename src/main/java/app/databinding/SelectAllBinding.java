/*
 * Binds a select-all row made of an AppCompatCheckBox and a label under a ConstraintLayout root.
 * It has no variables. j sets dirty bit 1, i reports true until d clears the mask, and d makes no
 * view changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;

public class SelectAllBinding extends ListRowBinding  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slot 1 is read as the checkbox, slot 2 as the label and slot 0 as the root.
        viewIds.put(R.id.check_select_all, 1);
        viewIds.put(R.id.tv_select_all, 2);
    }


    public SelectAllBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 3, null, viewIds));
    }

    private SelectAllBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // Only the root's plain tag is cleared; the binding itself goes under the keyed
        // dataBinding tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        o();
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
