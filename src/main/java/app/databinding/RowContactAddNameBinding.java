package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * The type the including bindings hold for the row_contact_add_name include. The mapper builds
 * NameFieldsBinding for that layout, which extends this class.
 */
public abstract class RowContactAddNameBinding extends NameFieldsBindingBase {
    public RowContactAddNameBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout root1,
            EditText firstNameField, EditText lastNameField) {
        super(bindingComponent, root, localFieldCount, root1, firstNameField, lastNameField);
    }
}
