/*
 * Binds one duplicate-contact row. It fills four text views from a DuplicateContactData and passes
 * a row click to a DataItemClickListener along with the contact and its position. Each setter
 * stores its value and sets its own bit in dirtyFlags: 1 for the contact, 2 for the position and 4
 * for the actions. j sets bit 8. d takes the bits, refreshing the texts on 1 or 8 and attaching
 * the row listener on 8. onItemClick reads the stored fields when it runs, not when binding
 * happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.DataItemViewHolder.DataItemClickListener;
import app.duplicates.DuplicateContactData;
import app.binding.callback.ActionClickListener;
import com.fenratix.cleanup.BR;

public class ContactItemBinding3 extends AbstractContactItemBinding implements ActionClickListener.ContactRowClickListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the arrow is listed by id, in slot 5. Slots 0 to 4 are the root and the four text
        // views, read by index in the constructor.
        sViewsWithIds.put(com.fenratix.cleanup.R.id.iv_arrow, 5);
    }

    /**
     * Created once in the constructor and attached to the root layout on a full rebind.
     */
    public final View.OnClickListener itemClickListener;
    public long dirtyFlags = -1;

    public ContactItemBinding3(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ContactItemBinding3(p.l.c bindingComponent, View root, Object[] bindings) {
        // The order follows AbstractContactItemBinding's parameters. Slot 1 is nameView, slot 0 is
        // rootLayout, slot 4 is countView, slot 3 is sizeView and slot 2 is extraView.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.countView.setTag(null);
        this.sizeView.setTag(null);
        this.extraView.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        // Built after the views are stored and before j requests the first full rebind, so it
        // exists before d attaches it.
        this.itemClickListener = new ActionClickListener(this, 1);
        j();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The index argument is not used. The listener gets the contact and position as they are
        // at click time, and either may be null. If there is no actions listener, the click is
        // dropped.
        final DuplicateContactData contactInfo = this.mContactInfo;
        final Integer position = this.mPosition;
        final DataItemClickListener actions = this.mActions;
        boolean actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {
            actions.onItemClick(contactInfo, view, position);
        }
    }

    @Override
    public void d() {
        long dirtyFlags;
        String contactInfoDisplayText = null;
        String contactInfoAvatarText = null;
        String contactInfoItemName = null;
        String contactInfoCountString = null;
        DuplicateContactData contactInfo = this.mContactInfo;
        int contactInfoCount = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // 1 = contact info, 2 = position, 4 = actions, 8 = full rebind
        if ((dirtyFlags & 9L) != 0) {
            if (contactInfo != null) {
                contactInfoDisplayText = contactInfo.getDisplayText();
                contactInfoAvatarText = contactInfo.getAvatarText();
                contactInfoItemName = contactInfo.getItemName();
                contactInfoCount = contactInfo.getCount();
            }
            contactInfoCountString = "" + contactInfoCount;
        }

        if ((dirtyFlags & 9L) != 0) {
            // The avatar text goes to nameView, the item name to sizeView and the display text to
            // extraView. These pairings come from these lines, not from the view names.
            p.i.b.g.T(this.nameView, contactInfoAvatarText);
            p.i.b.g.T(this.countView, contactInfoCountString);
            p.i.b.g.T(this.sizeView, contactInfoItemName);
            p.i.b.g.T(this.extraView, contactInfoDisplayText);
        }
        // The listener is attached only on a full rebind. A later setActions changes what
        // onItemClick calls without attaching anything again.
        if ((dirtyFlags & 8L) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.o();
    }

    @Override
    public void setPosition(Integer position) {
        // The position has no text of its own in d. It reaches the listener through onItemClick,
        // which reads mPosition at click time.
        this.mPosition = position;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.c(4);
        super.o();
    }

    @Override
    public void setContactInfo(DuplicateContactData contactInfo) {
        this.mContactInfo = contactInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.c(5);
        super.o();
    }

    @Override
    public void setActions(DataItemClickListener actions) {
        this.mActions = actions;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.c(6);
        super.o();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.contactInfo == variableId) {
            setContactInfo((DuplicateContactData) variable);
        }
        else if (BR.actions == variableId) {
            setActions((DataItemClickListener) variable);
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
