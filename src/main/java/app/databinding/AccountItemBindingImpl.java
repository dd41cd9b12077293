/*
 * Builds an account row binding from an inflated view. The id table gives each view id a slot in
 * the bindings array, the private constructor casts those slots into the base class's fields, and
 * setVariable routes variables by BR id to the setters. The setters only store values, and d()
 * clears the dirty bits without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.AccountViewHolder2;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.AccountsEntity;

public class AccountItemBindingImpl extends AccountItemBinding {

    /**
     * Slot numbers per view id; slot 0 is taken by the root RelativeLayout cast in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.R.id.icon, 1);
        sViewsWithIds.put(R.id.blankLayoutTop, 2);
        sViewsWithIds.put(R.id.mainTitle, 3);
        sViewsWithIds.put(android.R.id.title, 4);
        sViewsWithIds.put(android.R.id.summary, 5);
        sViewsWithIds.put(R.id.blankLayoutBottom, 6);
    }

    public final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's call to j() replaces it with 0x8, so i()
     * reports pending work until d() first runs.
     */
    public long mDirtyFlags = -1L;

    public AccountItemBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AccountItemBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        // Through the base constructor's parameter order, slot 3 (R.id.mainTitle) becomes
        // titleText and slot 4 (android.R.id.title) becomes detailText.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
            mDirtyFlags = 0x8L;
        }
        o();
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setAccount(AccountsEntity Account) {
        this.mAccount = Account;
    }

    @Override
    public void setHandler(AccountViewHolder2.AccountListener Handler) {
        this.handler = Handler;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.account == variableId) {
            setAccount((AccountsEntity) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((AccountViewHolder2.AccountListener) variable);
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
