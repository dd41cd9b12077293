/*
 * Binds one contact row. Four variables (contact, label, position and the view model) are stored
 * by setters that each OR a dirty bit, and d() later pushes only the parts whose bits are set to
 * the views. Contact data fills the name, avatar visibility and detail text, and the label fills
 * the subtitle. Clicks on the name and badge go through handleClick to the view model, which
 * receives the contact and position read at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.ContactDataEntity;

public class ContactItemBinding5 extends app.databinding.ContactItemBinding4 implements app.util2.ActionClickListener.ContactRowClickListener {

    // listeners
    public final View.OnClickListener badgeClickListener;
    public final View.OnClickListener nameClickListener;
    /**
     * Bits: 0x1 contact, 0x2 position, 0x4 label, 0x8 view model, and 0x10 for a full rebind set
     * by j(). The field starts at -1 (all bits) until the constructor's j() sets it to 16.
     */
    public long mDirtyFlags = -1L;

    public ContactItemBinding5(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, null, null));
    }

    private ContactItemBinding5(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.name.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.root.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        badgeClickListener = new app.util2.ActionClickListener(this, 2);
        nameClickListener = new app.util2.ActionClickListener(this, 1);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A setter that runs afterwards therefore
        // leaves its bit for the next pass instead of having it cleared here unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contactLabel = this.label;
        String getAvatarLetter = null;
        String contactGetLDisplayName = null;
        boolean contactGetSelected = false;
        ContactDataEntity contact = this.contact;
        int selectedVisibility = 0;

        // Runs when the contact changed (0x1) or on a full rebind (0x10). With a null contact both
        // texts are set to null and selected stays false, so the avatar turns invisible.
        if ((dirtyFlags & 0x11L) != 0) {
            if (contact != null) {
                // read contact.getAvatarLetter
                getAvatarLetter = contact.getGetAvatarLetter();
                // read contact.getSelected
                contactGetSelected = contact.getSelected();
                // read contact.getLDisplayName
                contactGetLDisplayName = contact.getLDisplayName();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (contactGetSelected) {
                    dirtyFlags |= 0x40L;

                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read contact.getSelected ? View.VISIBLE : View.INVISIBLE
            selectedVisibility = (contactGetSelected) ? 0 : 4;
        }
        // Listeners are attached only on a full rebind; later passes leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.name.setOnClickListener(nameClickListener);
            this.badge.setOnClickListener(badgeClickListener);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            p.i.b.g.T(this.name, getAvatarLetter);
            this.avatar.setVisibility(selectedVisibility);
            p.i.b.g.T(this.detail, contactGetLDisplayName);
        }
        // Example: setLabel alone leaves 0x4, so this pass updates only the subtitle. Position
        // (0x2) and view model (0x8) changes match no mask here, because handleClick reads those
        // fields when a click arrives.
        if ((dirtyFlags & 0x14L) != 0) {

            p.i.b.g.T(this.subtitle, contactLabel);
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
            mDirtyFlags = 16;
        }
        o();
    }

    @Override
    public void setLabel(String Label) {
        // The value is stored before bit 0x4 is set, so a d() pass that sees the bit also reads
        // the new label; the other setters keep the same order.
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;

        }
        c(2);
        o();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;

        }
        c(4);
        o();
    }

    @Override
    public void setContact(ContactDataEntity Contact) {
        this.contact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        c(5);
        o();
    }

    @Override
    public void setViewModel(app.contacts.viewholder.ContactNameViewHolder.NameClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;

        }
        c(6);
        o();
    }

    // source 1 is the name view, source 2 the badge; both forward to the view model
    @Override
    public final void handleClick(int sourceId, View view) {
        ContactDataEntity contact = this.contact;
        Integer position = this.position;
        app.contacts.viewholder.ContactNameViewHolder.NameClickListener viewModel = this.viewModel;

        // With no view model set, both click sources do nothing. position is passed as it is and
        // may be null if setPosition was never called.
        boolean viewModelBoolean = false;
        viewModelBoolean = (viewModel != null) ? true : false;
        switch (sourceId) {
            case (1):
                {

                    if (viewModelBoolean) {
                        viewModel.onNameClick(contact, view, position);
                    }
                    break;
                }
            case (2):
                {

                    if (viewModelBoolean) {
                        viewModel.onNameClick(contact, view, position);
                    }
                    break;
                }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.contact == variableId) {
            setContact((ContactDataEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.contacts.viewholder.ContactNameViewHolder.NameClickListener) variable);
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
