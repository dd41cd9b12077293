/*
 * Holds the root RelativeLayout and the two name EditTexts of a name-entry row. Each EditText is
 * stored twice, as firstNameField and firstname and as lastNameField and lastname, so either name
 * reaches the same field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NameFieldsBindingBase extends BindingBase {

    public NameFieldsBindingBase(Object bindingComponent, View root, int localFieldCount,
RelativeLayout root1, EditText firstNameField, EditText lastNameField) {
        super(bindingComponent, root, localFieldCount);

        // The root field takes root1. The View root parameter only goes to the superclass
        // constructor.
        this.root = root1;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.firstname = firstNameField;
        this.lastname = lastNameField;
    }


    public final RelativeLayout root;
    public final EditText firstNameField;
    public final EditText lastNameField;
    public final EditText firstname;
    public final EditText lastname;

}
