/*
 * Binds a single contact name row. setContactData stores a ContactDataEntity and sets bit 1, and
 * the constructor's call to j sets bit 2. When either bit was pending, d passes the entity's name,
 * as returned by getNameAsPerSort, with nameView to p.i.b.g.T. A null entity passes null text
 * instead of keeping the earlier name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.database.entity.ContactDataEntity;

public class ContactNameBinding extends ContactItemBaseBinding {

    public long dirtyFlags = -1;

    public ContactNameBinding(p.l.c bindingComponent, View root) {
        // No view needs an id lookup, so null is passed. Slot 0 is the root layout and slot 1 is
        // the name text.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 2, null, null));
    }

    private ContactNameBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        String contactDataDisplayText = null;
        ContactDataEntity contactData = this.contactData;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter called during this pass
            // marks work for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // 1 = contact data changed, 2 = full rebind
        if ((dirtyFlags & 3L) != 0) {
            if (contactData != null) {
                contactDataDisplayText = contactData.getNameAsPerSort();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            p.i.b.g.T(this.nameView, contactDataDisplayText);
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
            this.dirtyFlags = 2L;
        }
        this.o();
    }

    @Override
    public void setContactData(ContactDataEntity contactData) {
        // The field is written before bit 1 is set, so any pass that sees the bit also sees the
        // new entity.
        this.contactData = contactData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.c(5);
        super.o();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.contactData is handled; any other id returns false and changes nothing.
        if (BR.contactData == variableId) {
            setContactData((ContactDataEntity) variable);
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
