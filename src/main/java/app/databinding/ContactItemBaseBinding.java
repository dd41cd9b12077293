/*
 * Abstract base for a contact item binding that keeps a root ConstraintLayout and a name TextView,
 * and exposes a ContactDataEntity that concrete subclasses fill through setContactData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.database.entity.ContactDataEntity;

public abstract class ContactItemBaseBinding extends BindingBase {

    public abstract void setContactData(ContactDataEntity contactData);

    /**
     * Protected so a subclass's setContactData can store the value that getContactData returns; it
     * is null until that setter runs.
     */
    protected ContactDataEntity contactData;

    public ContactDataEntity getContactData() {
        return contactData;
    }
    public final ConstraintLayout rootLayout;
    public final TextView nameView;

    public ContactItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
    }
}
