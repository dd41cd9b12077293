/*
 * Binds a row whose title, icon and subtitle forward clicks to a SelectPrimaryContactFragment and
 * whose list gets a divider drawable. setItem stores the fragment and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings attaches one shared ItemClickListener when either
 * bit is set, and applies the divider only when 0x2 is set. The constructor maps six slots and
 * triggers the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

import app.contacts.sort.SelectPrimaryContactFragment;

public class ItemBinding extends ItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the header layout, found by id. Slots 0 to 4 are the root and the four views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.header, 5);
    }


    public final ConstraintLayout mboundView0;

    /**
     * Created on the first pass that has a non-null item, then reused; later passes only replace
     * its value.
     */
    public ItemClickListener mClickListener;

    // Dirty flag for bindings
    public long mDirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 4 are the tagged views, and 5 is the
        // header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout.
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes in as titleView, 1 as iconView, 5 as header, 3 as recyclerView and 2 as
        // subTitleView. The order must match ItemBindingBase's constructor.
        super(bindingComponent, root, 0, (TextView) bindings[4],
                (AppCompatImageView) bindings[1], (RelativeLayout) bindings[5],
                (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.subTitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and 0x1 a new item. The assignment replaces the
            // initial all-ones value and any earlier bits.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so a concurrent setItem sets its
            // bit in the fresh field.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemClickListener clickListenerItemClickAndroidViewViewOnClickListener = null;
        SelectPrimaryContactFragment item = this.item;

        // The 0x3 mask accepts either bit. Example: after setItem(f) only 0x1 is set, so the three
        // views get the listener for f but the divider is not reapplied. With a null item the
        // views get null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item::onClick
                if (mClickListener == null) {
                    mClickListener = new ItemClickListener();
                }
                clickListenerItemClickAndroidViewViewOnClickListener = mClickListener;
                clickListenerItemClickAndroidViewViewOnClickListener.value = item;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(clickListenerItemClickAndroidViewViewOnClickListener);
            this.iconView.setOnClickListener(clickListenerItemClickAndroidViewViewOnClickListener);
            this.subTitleView.setOnClickListener(clickListenerItemClickAndroidViewViewOnClickListener);
        }
        // Only a full invalidation passes the list and the divider drawable to p.q.g0.a.x.
        if ((dirtyFlags & 0x2L) != 0) {
            p.q.g0.a.x(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.divider_1_dp));
        }
    }

    @Override
    public void setItem(SelectPrimaryContactFragment Item) {
        // Sets bit 0x1 under the lock, notifies listeners of property id 3 and schedules a pass.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener {
        /**
         * The target of every forwarded click; executeBindings fills it in before the listener
         * reaches any view.
         */
        public SelectPrimaryContactFragment value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; other ids return false.
        if (BR.item == variableId) {
            setItem((SelectPrimaryContactFragment) variable);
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
