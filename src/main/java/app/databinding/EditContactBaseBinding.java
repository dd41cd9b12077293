package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.EditContactActivity;

/**
 * Base for the edit-contact screen binding. It holds the root, the details container and three
 * included bindings.
 */
public abstract class EditContactBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout detailsLayout;
    public final SearchToolbarBinding toolbarBinding;
    public final NameFieldsBindingBase contactNameBinding;
    public final ProgressFooterBinding progressBinding;

    /**
     * Arguments are positional, and their order differs from the field order. The subclass must
     * pass views in exactly this sequence.
     */
    public EditContactBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout signatureDetailsLayout, SearchToolbarBinding toolbarBinding, ConstraintLayout rootLayout, ProgressFooterBinding progressBinding, NameFieldsBindingBase contactNameBinding, LinearLayout detailsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.rootLayout = rootLayout;
        this.progressBinding = progressBinding;
        this.contactNameBinding = contactNameBinding;
        this.detailsLayout = detailsLayout;
    }

    public abstract void setActivity(EditContactActivity activity);
}
