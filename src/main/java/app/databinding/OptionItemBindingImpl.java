/*
 * Builds an option row binding and makes its title forward clicks to the bound item. setItem sets
 * bit 0x1, and the next d() points one cached ClickListener at the item and attaches it to the
 * title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class OptionItemBindingImpl extends OptionItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 come from these ids. Slot 0 is the root RelativeLayout and slot 1 the
        // title, both cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_head, 3);
        sViewsWithIds.put(R.id.tv_sub_head, 4);
    }

    public final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 means the item changed and 0x2 means a full rebind set by j().
     */
    public long mDirtyFlags = -1L;
    public ClickListener mListener;

    public OptionItemBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OptionItemBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.mivotro.MivoTroDialogFragment item = this.item;
        ClickListener itemListener = null;

        // Example: setItem(x) leaves 0x1, and x is stored in the reused listener. After
        // setItem(null) the listener stays null, so the title's click handler is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item::onClick, reusing the cached listener
                itemListener = mListener;
                if (itemListener == null) {
                    itemListener = new ClickListener();
                    mListener = itemListener;
                }
                itemListener.item = item;
            }
        }

        // Either bit leads here, so the first pass after construction also attaches the listener,
        // or null if no item has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setOnClickListener(itemListener);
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
            mDirtyFlags = 2;
        }
        o();
    }

    @Override
    public void setItem(app.mivotro.MivoTroDialogFragment Item) {
        this.item = Item;
        // The item is stored before the bit is set, so a d() pass that sees the bit reads the new
        // item.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        c(3);
        o();
    }

    // forwards clicks to the bound item
    public static class ClickListener implements android.view.View.OnClickListener {
        /**
         * d() assigns this before attaching the listener, so onClick runs against the latest item
         * bound through d().
         */
        public app.mivotro.MivoTroDialogFragment item;

        @Override
        public void onClick(android.view.View view) {
            this.item.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and leaves the item unchanged.
        if (BR.item == variableId) {
            setItem((app.mivotro.MivoTroDialogFragment) variable);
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
