/*
 * Abstract binding base for the edit-contact screen. It holds the toolbar, name-fields and
 * progress-footer child bindings, plus the root and details layouts. Each of these is exposed
 * under two final field names that point at the same object. Concrete subclasses supply
 * setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.EditContactActivity;

public abstract class EditContactBaseBinding extends BindingBase {
    // The names EditContactActivity reads (the layout's ids).
    public final SearchToolbarBinding mToolBar;
    public final ConstraintLayout mainView;
    public final ProgressFooterBinding progressBar;
    public final NameFieldsBindingBase rowContact;
    public final LinearLayout scrollContent;


    public final ConstraintLayout rootLayout;
    public final LinearLayout detailsLayout;
    public final SearchToolbarBinding toolbarBinding;
    public final NameFieldsBindingBase contactNameBinding;
    public final ProgressFooterBinding progressBinding;

    public EditContactBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout signatureDetailsLayout, SearchToolbarBinding toolbarBinding, ConstraintLayout rootLayout, ProgressFooterBinding progressBinding, NameFieldsBindingBase contactNameBinding, LinearLayout detailsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.rootLayout = rootLayout;
        this.progressBinding = progressBinding;
        this.contactNameBinding = contactNameBinding;
        this.detailsLayout = detailsLayout;
        // The second set of fields is assigned from the same parameters as the first, so either
        // name always reaches the same child binding or layout; both are fixed at construction.
        this.mToolBar = toolbarBinding;
        this.mainView = rootLayout;
        this.progressBar = progressBinding;
        this.rowContact = contactNameBinding;
        this.scrollContent = detailsLayout;
    }

    public abstract void setActivity(EditContactActivity activity);
}
