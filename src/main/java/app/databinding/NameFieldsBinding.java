/*
 * Binds a row of first-name and last-name EditText fields under a RelativeLayout root. There are
 * no variables or listeners. j sets dirty bit 1, i reports true until d clears the mask, and d
 * changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;

public class NameFieldsBinding extends RowContactAddNameBinding  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 and 2 are read as the first-name and last-name EditTexts, and slot 0 as the root
        // layout.
        viewIds.put(R.id.firstname, 1);
        viewIds.put(R.id.lastname, 2);
    }


    public NameFieldsBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 3, null, viewIds));
    }

    private NameFieldsBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0], (EditText) bindings[1], (EditText) bindings[2]);
        // this.root is an inherited field holding the slot 0 layout, separate from the root
        // parameter. The field gets its plain tag cleared, and the parameter gets the keyed
        // binding tag.
        this.root.setTag(null);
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
