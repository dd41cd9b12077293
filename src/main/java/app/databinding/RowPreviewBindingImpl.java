/*
 * Binds a duplicate-contact preview row. The constructor maps a three-slot array (card at 0,
 * summary at 1, list at 2), creates one ActionClickListener tied to this binding and starts a
 * rebind. Each setter stores its value, raises its own bit (item 0x1, position 0x2, listener 0x4)
 * and requests a rebind, and invalidateAll sets 0x8. executeBindings checks these bits to decide
 * which views to touch. A card click comes back through onRowClick, which reads the current fields
 * at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.core.binding.callback.ActionClickListener;
import app.duplicates.DuplicateContactData;
import app.contacts.viewholder.ContactGroupViewHolder.ContactListListener;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class RowPreviewBindingImpl extends RowPreviewBinding implements ActionClickListener.ContactRowClickListener {

    public long mDirtyFlags = -1L;
    public final android.view.View.OnClickListener mCallback1;

    public RowPreviewBindingImpl(p.l.c bindingComponent, View root) {
        // No includes and no id table are passed; all three views come from the layout's own
        // binding slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 3, null, null));
    }

    private RowPreviewBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        this.list.setTag(null);
        this.card.setTag(null);
        this.summary.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once and shared by every rebind; it is given this binding and the number 1.
        mCallback1 = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it passes both the 0x8 and the 0x9 tests in
                // executeBindings, so a full invalidate redoes every step.
                mDirtyFlags = 0x8L;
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
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setItemData(DuplicateContactData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public void setListener(ContactListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DuplicateContactData itemData = mItemData;
        String itemDataDisplayText = null;

        // getDisplayText is read only when the item changed or a full invalidate is pending; with
        // a null item the text stays null. Example: setItemData alone gives flags 0x1, so 0x1 &
        // 0x9 reads the text, but 0x1 & 0x8 skips the list and card step.
        if ((dirtyFlags & 0x9L) != 0 && itemData != null) {
            itemDataDisplayText = itemData.getDisplayText();
        }
        // This step does not depend on any variable and runs only on a full invalidate, the first
        // of which comes from the constructor. It passes the list and a drawable resolved from the
        // list's context to p.q.g0.a.x, and gives the card the shared click callback.
        if ((dirtyFlags & 0x8L) != 0) {
            p.q.g0.a.x(this.list, p.b.d.a.a.b(this.list.getContext(), R.drawable.divider_1_dp_trans));
            this.card.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Passes the summary view and the text, which is null for a null item, to p.i.b.g.T.
            p.i.b.g.T(this.summary, itemDataDisplayText);
        }
    }

    @Override
    public final void onRowClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Changes to position and listener rebind no view; their latest values are read here at
        // click time instead. A null listener makes the click do nothing, while a null item or
        // position is passed on as null.
        DuplicateContactData itemData = mItemData;
        Integer position = mPosition;
        ContactListListener listener = mListener;
        if (listener != null) {
            listener.onContactClick(itemData, callbackArg_1, position);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than position, itemData and listener.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.itemData == variableId) {
            setItemData((DuplicateContactData) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ContactListListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no field change triggers a rebind.
        return false;
    }
}
