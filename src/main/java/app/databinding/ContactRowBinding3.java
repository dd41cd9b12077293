/*
 * Binds one contact row. Three setters each store a value (the contact, its list position or a
 * click handler), OR in their own dirty bit under the lock, then call c and o. d takes a snapshot
 * of the bits and reads the contact to set the checkbox state, the job-position text and the
 * visibility of five views. The click listener and runnable are built once with this binding as
 * their target, and the two callbacks forward the current contact and position to the handler. All
 * access to dirtyFlags is guarded by synchronized(this).
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ActionClickListener;
import app.binding.callback.CallbackRunnable;
import app.contact.model.Organization2;
import app.contacts.viewholder.ContactListViewHolder.ContactClickListener;
import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.ContactDataEntity;

public class ContactRowBinding3 extends ContactRowBinding2 implements ActionClickListener.ContactRowClickListener, CallbackRunnable.ContactRowActionListener {

    /**
     * Created once in the constructor with this binding and id 1, and attached to the root layout
     * only on a full rebind.
     */
    public final View.OnClickListener clickListener;
    public final Runnable rowRunnable;
    /**
     * Starts at -1 (every bit set) until the constructor's j call replaces it with 8. Bit 1 is the
     * contact, 2 the position, 4 the handler and 8 a full rebind.
     */
    public long dirtyFlags = -1L;

    public ContactRowBinding3(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, null, null));
    }

    private ContactRowBinding3(p.l.c bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) views[1], (ConstraintLayout) views[0], (TextView) views[5], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
        // Each bound view's tag is cleared, and the root is then tagged with this binding under
        // R.id.dataBinding so the binding can be looked up from the view.
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ActionClickListener(this, 1);
        this.rowRunnable = new CallbackRunnable(this, 2);
        // j leaves only bit 8 set, and mask 9 includes bit 8, so the first d pass binds every view
        // and installs both listeners.
        this.j();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Copies the fields into locals before the null check so the handler gets one consistent
        // snapshot; with no handler set, the click is dropped.
        ContactDataEntity contact = this.contact;
        Integer position = this.position;
        ContactClickListener handler = this.handler;
        if (handler != null) {
            handler.onContactClick(contact, view, position);
        }
    }

    @Override
    public final void onRowAction(int callbackId) {
        // Same snapshot-and-forward as onItemClick, but calls onContactLongClick with no view; it
        // does nothing while the handler is null.
        ContactDataEntity contact = this.contact;
        Integer position = this.position;
        ContactClickListener handler = this.handler;
        if (handler != null) {
            handler.onContactLongClick(contact, position);
        }
    }

    @Override
    public void d() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter that runs during this pass ORs its bit
        // into the fresh zero, so the next pass handles it instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactDataEntity contact = this.contact;
        boolean selected = false;
        String position = null;
        int checkBoxVisibility = 0;
        int nameVisibility = 0;
        int phoneVisibility = 0;
        int addressVisibility = 0;
        int dateVisibility = 0;

        // bit 1: contact changed, bit 8: full rebind
        if ((dirtyFlags & 9) != 0L) {
            Organization2 organizationEntity;
            boolean checkboxEnabled;
            String lastName;
            // Null contact trace: checkbox unchecked and GONE; name and company null count as
            // non-empty, so phone is VISIBLE, address INVISIBLE and date VISIBLE; position is null
            // and the name view is VISIBLE with null text.
            if (contact != null) {
                organizationEntity = contact.getOrganization();
                checkboxEnabled = contact.getCheckboxEnabled();
                lastName = contact.getLFirstLastName();
                selected = contact.getSelected();
            } else {
                organizationEntity = null;
                checkboxEnabled = false;
                lastName = null;
            }

            if ((dirtyFlags & 9) != 0L) {
                if (checkboxEnabled) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            String company;
            if(organizationEntity != null){
                company = organizationEntity.getCompany();
                position = organizationEntity.getJobPosition();
            } else {
                company = null;
                position = null;
            }
            // Android visibility codes are 0 VISIBLE, 4 INVISIBLE and 8 GONE, so a contact whose
            // checkbox is disabled has the box removed from the layout.
            checkBoxVisibility = checkboxEnabled ? 0 : 8;

            boolean nameEmpty;
            // Only an exact empty string counts as empty. A null last name is treated as present.
            if(lastName != null){
                nameEmpty = lastName.equals("");
            } else {
                nameEmpty = false;
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (nameEmpty) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 1024;
                }
            }

            boolean companyEmpty;
            if(company != null){
                companyEmpty = company.equals("");
            } else {
                companyEmpty = false;
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (companyEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            boolean positionEmpty;
            if(position != null){
                positionEmpty = position.equals("");
            } else {
                positionEmpty = false;
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (positionEmpty) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }

            // The phone and address views swap on nameEmpty. With name "" the phone is INVISIBLE
            // (4) and the address VISIBLE (0); otherwise the reverse. INVISIBLE keeps the view's
            // layout space.
            if (nameEmpty) {
                phoneVisibility = 4;
            } else {
                phoneVisibility = 0;
            }

            if (nameEmpty) {
                addressVisibility = 0;
            } else {
                addressVisibility = 4;
            }

            // Only an empty company removes the date view (GONE). A null or non-empty company
            // shows it.
            if (companyEmpty) {
                dateVisibility = 8;
            } else {
                dateVisibility = 0;
            }

            // Example: position "" gives 8 (GONE); "Manager" or null gives 0.
            nameVisibility = 8;
            if (!positionEmpty) {
                nameVisibility = 0;
            }
        }

        // Views change only for bits 1 or 8. Position-only or handler-only changes (bits 2 and 4)
        // touch no view, because the callbacks read those fields when a click arrives.
        if ((9L & dirtyFlags) != 0L) {
            p.i.b.g.M(this.checkBox, selected);
            this.checkBox.setVisibility(checkBoxVisibility);
            p.i.b.g.T(this.nameText, position);
            this.nameText.setVisibility(nameVisibility);
            this.phoneText.setVisibility(phoneVisibility);
            this.addressText.setVisibility(addressVisibility);
            this.dateText.setVisibility(dateVisibility);
        }

        // Listeners are set only on a full rebind, not on handler changes, since both callbacks
        // look up this.handler at call time.
        if ((dirtyFlags & 8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            p.q.g0.a.y(this.rootLayout, this.rowRunnable);
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            // Any pending bit, including position or handler bits that d applies to no view,
            // reports work to do.
            if (dirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by the full-rebind
            // bit, which the contact branch's mask 9 also matches.
            this.dirtyFlags = 8L;
        }
        this.o();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // c is called with 4 here, 5 for the contact and 6 for the handler, each followed by o.
        this.c(4);
        this.o();
    }

    @Override
    public void setContact(ContactDataEntity contactData) {
        this.contact = contactData;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.c(5);
        this.o();
    }

    @Override
    public void setHandler(ContactClickListener handler) {
        this.handler = handler;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.c(6);
        this.o();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.contact == variableId) {
            setContact((ContactDataEntity) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ContactClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked here, so field changes never trigger a rebind.
        return false;
    }
}
