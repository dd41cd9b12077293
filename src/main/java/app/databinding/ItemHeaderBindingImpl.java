/*
 * Binds the header row to a SelectSortFragment. The constructor maps a six-slot view array (root
 * in slot 0, icon and texts in slots 1 to 4, the header id in slot 5), clears the views' tags and
 * triggers a first rebind. setItem stores the item and raises bit 0x1 of mDirtyFlags, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags and, when either bit is set,
 * puts one shared click handler pointing at the item on the icon and all three texts, so a click
 * on any of them reaches the fragment's onClick.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contacts.sort.SelectSortFragment;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class ItemHeaderBindingImpl extends FragmentSelectSortBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header view goes to slot 5 and reaches the base class as its RelativeLayout
        // argument.
        sViewsWithIds.put(R.id.header, 5);
    }
    /**
     * Created on the first bind with an item and reused after that; later rebinds only swap its
     * value.
     */
    public ItemClickHandler mItemOnClickAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1L;
    /**
     * The ConstraintLayout taken from slot 0, set in the constructor after super.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemHeaderBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemHeaderBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.icon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings,
                // so a pending item is bound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(SelectSortFragment Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared together under the lock, so a setItem arriving during the bind raises a
        // new flag and leads to another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemHeaderBindingImpl.ItemClickHandler androidViewViewOnClickListener = null;
        SelectSortFragment item = mItem;

        // the shared click handler is only bound while an item is set
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            androidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new ItemClickHandler();
                mItemOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            }
            androidViewViewOnClickListener.value = item;
        }
        // Also runs when item is null, and the four views then get a null listener, dropping any
        // earlier target. Example: setItem(null) sets 0x1, 0x1 & 0x3 is non-zero, and all four
        // listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setOnClickListener(androidViewViewOnClickListener);
            this.title.setOnClickListener(androidViewViewOnClickListener);
            this.subtitle.setOnClickListener(androidViewViewOnClickListener);
            this.detail.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    public static class ItemClickHandler implements android.view.View.OnClickListener {
        public SelectSortFragment value;

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to views only after value holds a non-null item; the clicked view is passed
            // through.
            this.value.onClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id yields false, so callers know the variable is not part of this layout.
        if (BR.item == variableId) {
            setItem((SelectSortFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never request a rebind.
        return false;
    }
}
