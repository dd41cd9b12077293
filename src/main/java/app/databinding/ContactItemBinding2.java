/*
 * Binds one contact row to a ContactDataEntity: the check box follows whether it is selected, the
 * name view gets its display name, the tag view its reason, and the name and status views swap
 * visibility depending on whether the first-last name is empty. A row click goes through
 * mCallback3 to _internalCallbackOnClick, which reads the current click handler, contact and
 * position at click time. Each setter sets one bit in mDirtyFlags, and d() updates only the views
 * that bit affects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.ContactDataEntity;

import app.contacts.viewholder.ContactListener;

public class ContactItemBinding2 extends ContactItemBinding implements app.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the arrow, slot 5, is listed; slots 0 to 4 are the bound views that are stored in
        // fields and have their tags cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    /**
     * Bits: 0x1 contact, 0x2 position, 0x4 click handler, 0x8 full rebind. The constructor's j()
     * call replaces the initial all-ones value with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback3;
    public final ConstraintLayout mboundView0;
    public final AppCompatCheckBox mcontactCheckbox;
    public final TextView mcontactName;
    public final TextView mcontactStatus;
    public final TextView mcontactTag;

    public ContactItemBinding2(@NonNull p.l.c bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, and no included layouts.
        this(bindingComponent, root, m(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ContactItemBinding2(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mcontactCheckbox = (AppCompatCheckBox) bindings[1];
        this.mcontactName = (TextView) bindings[2];
        this.mcontactStatus = (TextView) bindings[3];
        this.mcontactTag = (TextView) bindings[4];
        this.mcontactCheckbox.setTag(null);
        this.mboundView0.setTag(null);
        this.mcontactName.setTag(null);
        this.mcontactStatus.setTag(null);
        this.mcontactTag.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built after the views are cast and before j(), so it already exists when d() attaches it
        // on the 0x8 pass. The callback ignores the source id 1.
        mCallback3 = new app.generated.callback.OnClickListener(this, 1);
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        super.o();
    }

    @Override
    public boolean i() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            // Position and click handler changes, bits 0x2 and 0x4, fall outside both masks tested
            // in d(), so they redraw nothing; the click callback just reads the new values when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        c(4);
        super.o();
    }
    @Override
    public void setContact(@Nullable ContactDataEntity contact) {
        this.mContact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        c(5);
        super.o();
    }
    @Override
    public void setClickHandler(@Nullable ContactListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        c(6);
        super.o();
    }
    @Override
    public void setHandler(@Nullable ContactListener handler) {
        // An alias that stores the listener in mClickHandler exactly as setClickHandler does.
        setClickHandler(handler);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ContactListener clickHandler = mClickHandler;
        // contact
        ContactDataEntity contact = mContact;
        // position
        Integer position = mPosition;

        // With no handler set the click is dropped. Contact and position are passed on as they
        // are, so either may be null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onContactClick(contact, view, position);
        }
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // contact
        ContactDataEntity contact = mContact;
        // contact.lFirstLastName
        String contactLFirstLastName = null;
        // contact.selected
        boolean contactSelected = false;
        // contact.lDisplayName
        String contactLDisplayName = null;
        // contact.lFirstLastName.empty
        boolean contactLFirstLastNameEmpty = false;
        // contact.reason
        String contactReason = null;
        // contact.lFirstLastName.empty ? 4 : 0
        int nameVisibility = 0;
        // contact.lFirstLastName.empty ? 0 : 4
        int statusVisibility = 0;

        // Mask 0x9 means a new contact or a full rebind. A null contact leaves every value at its
        // default: no texts, unchecked box, name visible, status hidden.
        if ((dirtyFlags & 0x9L) != 0) {


                if (contact != null) {
                    // read contact.lFirstLastName
                    contactLFirstLastName = contact.getLFirstLastName();
                    // read contact.selected
                    contactSelected = contact.getSelected();
                    // read contact.lDisplayName
                    contactLDisplayName = contact.getLDisplayName();
                    // read contact.reason
                    contactReason = contact.getReason();
                }
                // A null first-last name counts as not empty. For example, an empty string makes
                // the status view VISIBLE and the name view INVISIBLE, while any non-empty name or
                // null does the reverse.
                if (contactLFirstLastName != null) {
                    // read contact.lFirstLastName.empty
                    contactLFirstLastNameEmpty = contactLFirstLastName.equals("");
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(contactLFirstLastNameEmpty) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }

                // read contact.lFirstLastName.empty ? 0 : 4
                statusVisibility = contactLFirstLastNameEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read contact.lFirstLastName.empty ? 4 : 0
                nameVisibility = contactLFirstLastNameEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            p.i.b.g.M(this.mcontactCheckbox, contactSelected);
            p.i.b.g.T(this.mcontactName, contactLDisplayName);
            // The name view shows the display name, but its visibility follows the first-last
            // name.
            this.mcontactName.setVisibility(nameVisibility);
            this.mcontactStatus.setVisibility(statusVisibility);
            p.i.b.g.T(this.mcontactTag, contactReason);
        }
        // The row listener is attached only on a full rebind, because mCallback3 is final and
        // never changes afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts the position, contact and clickHandler ids; any other id returns false without
        // touching the flags.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.contact == variableId) {
            setContact((ContactDataEntity) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ContactListener) variable);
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
