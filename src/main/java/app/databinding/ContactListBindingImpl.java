/*
 * Binds the contact-list layout to a NetworkSettingsFragment, so clicks on the add-contact row and
 * on the two plan text views reach its onClick. It also manages one included progress layout.
 * setContact marks bit 0x2 and requests a rebind. executeBindings then points one reused
 * ContactClickHandler at the fragment and attaches it to those three views. A full rebind (bit
 * 0x4, set at construction and by invalidateAll) also styles the list. Every pass forwards to the
 * included binding, whose pending state and invalidation are chained to this one's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

import app.network.settings.NetworkSettingsFragment;

public class ContactListBindingImpl extends ContactListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots. The root (slot 0) includes layout_progress_bar_2, whose binding
        // lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_bar_2"},
            new int[] {5},
            new int[] {R.layout.layout_progress_bar_2});
        // Views that have ids but no binding expressions, mapped to slots 6 to 14. Slots 1 to 4
        // hold the views the layout tags directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_first, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.title_second, 9);
        sViewsWithIds.put(R.id.header_second, 10);
        sViewsWithIds.put(R.id.separator_second, 11);
        sViewsWithIds.put(R.id.connect_view, 12);
        sViewsWithIds.put(android.R.id.icon, 13);
        sViewsWithIds.put(android.R.id.title, 14);
    }
    /**
     * Created on the first pass that has a non-null contact, then reused; later passes only change
     * its target.
     */
    public ContactClickHandler mContactClickListener;

    public ContactListBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContactListBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        // Argument order must match the slot indices: planOne is slot 0 (the root), the list is
        // slot 1, addContact slot 2, the plan texts slots 3 and 4, and the include slot 5.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (ImageView) bindings[13]
            , (ProgressFooterBinding) bindings[5]
            , (RecyclerView) bindings[1]
            , (View) bindings[8]
            , (View) bindings[11]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            );
        this.addContact.setTag(null);
        this.planOneDescription.setTag(null);
        this.planOnePrice.setTag(null);
        this.planOne.setTag(null);
        // Links the included progress binding to this one as its container, but only when
        // mapBindings produced it.
        if (this.sectionProgressLayout != null) {
            this.sectionProgressLayout.mContainingBinding = this;
        }
        this.syncableAccountListRecyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The all-ones initializer has already run, so this leaves exactly bit 0x4 and also
        // invalidates the include before the first pass.
        invalidateAll();
    }
    // 0x2: contact changed, 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress layout counts as pending here too.
        if (sectionProgressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included progress layout together with this one, so a full rebind
        // reaches it as well.
        sectionProgressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setContact(NetworkSettingsFragment Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactClickHandler androidDatabindingContactClickListener = null;
        NetworkSettingsFragment contact = mContact;

        // 0x6 means contact-changed (0x2) or full rebind (0x4). A null contact leaves the local
        // listener null, so the next block removes the click listeners instead of attaching a
        // handler with no target.
        if ((dirtyFlags & 0x6L) != 0 && contact != null) {
            androidDatabindingContactClickListener = this.mContactClickListener;
            if (androidDatabindingContactClickListener == null) {
                androidDatabindingContactClickListener = new ContactClickHandler();
                this.mContactClickListener = androidDatabindingContactClickListener;
            }
            // Retargets the shared handler instead of allocating a new one each pass. Views
            // already holding it reach the new contact at once.
            androidDatabindingContactClickListener.value = contact;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.addContact.setOnClickListener(androidDatabindingContactClickListener);
            this.planOneDescription.setOnClickListener(androidDatabindingContactClickListener);
            this.planOnePrice.setOnClickListener(androidDatabindingContactClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // full rebind: apply the divider drawable to the list
            p.q.g0.a.x(this.syncableAccountListRecyclerView, p.b.d.a.a.b(this.syncableAccountListRecyclerView.getContext(), R.drawable.divider_1_dp_light));
        }
        // Called on every pass, whatever the flags, after this binding's own views are updated.
        this.sectionProgressLayout.e();
    }

    /**
     * Forwards clicks to the bound contact handler.
     */
    public static class ContactClickHandler implements View.OnClickListener {
        /**
         * Non-null whenever this handler is attached, since executeBindings attaches it only after
         * assigning a non-null contact.
         */
        public NetworkSettingsFragment value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.contact is accepted. Any other id returns false, and a value of another type for
        // that id fails the cast.
        if (BR.contact == variableId) {
            setContact((NetworkSettingsFragment) variable);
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
