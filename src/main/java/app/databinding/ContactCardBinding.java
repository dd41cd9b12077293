/*
 * Binds one contact suggestion card to a ContactMatch, its list position and a SuggestionListener.
 * d shows the contact's first and last name joined by TextHelper.concatStrings. On the first pass
 * after j, it sets a click listener and a long-click runnable on the root. Both handlers are built
 * around this binding, which implements their listener interfaces through onItemClick and
 * onItemChanged. Those two methods read the current contact, position and listener when the event
 * happens and forward to onSuggestionClick or onSuggestionRemove, so only a contact change needs a
 * view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.UContactDataEntity;
import app.binding.callback.ActionClickListener;
import app.contacts.actions.CallbackRunnable;
import app.contacts.viewholder.SuggestionListener;
import app.duplicates.ContactMatch;
import app.text.TextHelper;
import app.util2.CleanupUtils;

public class ContactCardBinding extends ContactItemBindingBase implements CallbackRunnable.ContactRowActionListener, ActionClickListener.ContactRowClickListener  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;
    /**
     * Built once with this binding and the id 2, and attached to the root through
     * CleanupUtils.setLongClickRunnable.
     */
    public final Runnable refreshRunnable;
    public final RelativeLayout rootLayout;
    /**
     * Built once with this binding and the id 1, and set as the root's click listener.
     */
    public final View.OnClickListener clickListener;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.esc_card_background_container, 2);
        viewIds.put(R.id.gutter, 3);
        viewIds.put(net.openid.appauth.R.id.checkbox, 4);
        viewIds.put(R.id.main_card_content, 5);
        viewIds.put(R.id.update_count, 6);
        viewIds.put(R.id.job_label, 7);
        viewIds.put(R.id.job_title, 8);
        viewIds.put(R.id.job_company, 9);
        viewIds.put(R.id.esc_card_job_content, 10);
        viewIds.put(R.id.email_label, 11);
        viewIds.put(R.id.email_value, 12);
        viewIds.put(R.id.card_content, 13);
        viewIds.put(R.id.dog_ear, 14);
    }


    public ContactCardBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 15, null, viewIds));
    }

    private ContactCardBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[13], (ImageView) bindings[4], (ImageView) bindings[14],
                (TextView) bindings[11], (TextView) bindings[12], (RelativeLayout) bindings[2],
                (LinearLayout) bindings[10], (View) bindings[3], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[5],
                (TextView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[6]);
        // The slot 0 root is kept here as well, because d attaches both handlers to it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The handlers are created after the views are mapped and before j, so both exist for any
        // pass that sees bit 8.
        refreshRunnable = new CallbackRunnable(this, 2);
        clickListener = new ActionClickListener(this, 1);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactMatch contact = this.contact;
        java.lang.String contactUContactLastName = null;
        UContactDataEntity contactUContact = null;
        java.lang.String contactUContactFirstName = null;

        // Mask 9 is bit 1 (contact) plus bit 8 (j). A null contact or a null uContact leaves both
        // name parts null before they are joined. Example: setContact(c) sets bit 1, so d sees 1 &
        // 9 = 1 and redraws the name, but 1 & 8 = 0, so the handlers are not set again.
        if ((dirtyFlags & 9) != 0) {



                if (contact != null) {
                    // read contact.uContact
                    contactUContact = contact.getUContact();
                }


                if (contactUContact != null) {
                    // read contact.uContact.lastName
                    contactUContactLastName = contactUContact.getLastName();
                    // read contact.uContact.firstName
                    contactUContactFirstName = contactUContact.getFirstName();
                }

                // read TextHelper.concatStrings(contact.uContact.firstName, contact.uContact.lastName)
                contactUContactFirstName = TextHelper.concatStrings(contactUContactFirstName, contactUContactLastName);
        }
        // contactUContactFirstName now holds the joined full name, not just the first name.
        if ((dirtyFlags & 9) != 0) {

            TextViewBindingAdapter.setText(this.nameView, contactUContactFirstName);
        }
        // Only j sets bit 8, so the handlers are attached once after j. Changes to contact,
        // position or listener leave them alone.
        if ((dirtyFlags & 8) != 0) {


            this.rootLayout.setOnClickListener(this.clickListener);
            CleanupUtils.setLongClickRunnable(this.rootLayout, this.refreshRunnable);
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
            mDirtyFlags = 8;
        }
        o();
    }

    @Override
    public void setPosition(Integer position) {
        // Bit 2 marks the position, but no mask in d tests it. The value is only read when a
        // handler fires.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        c(4);
        super.o();
    }
    @Override
    public void setContact(ContactMatch contact) {
        this.contact = contact;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        c(5);
        super.o();
    }
    @Override
    public void setListener(SuggestionListener listener) {
        // Bit 4 is likewise never tested by d; the listener is looked up on every event instead.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        c(6);
        super.o();
    }
    @Override
    public final void onItemChanged(int clickedItem) {
        ContactMatch contact = this.contact;
        Integer position = this.position;
        SuggestionListener listener = this.listener;
        // With no listener the long-click does nothing. Contact and position are passed as they
        // are, even if null.
        if ((listener != null)) {



            listener.onSuggestionRemove(contact, position);
        }
    }
    @Override
    public final void onItemClick(int clickedItem, android.view.View view) {
        ContactMatch contact = this.contact;
        Integer position = this.position;
        SuggestionListener listener = this.listener;
        // Works the same way for clicks, and also passes the clicked view.
        if ((listener != null)) {



            listener.onSuggestionClick(contact, view, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.contact == variableId) {
            setContact((ContactMatch) variable);
        }
        else if (BR.listener == variableId) {
            setListener((SuggestionListener) variable);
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
