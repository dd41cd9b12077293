/*
 * Holds the views of one contact row and the three values bound to it: a position, the contact
 * data and a click listener. The constructor keeps the root layout and four text views for a
 * subclass to fill. The setters are left abstract, and the getters only return what a subclass's
 * setters stored in the m-prefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.DataItemViewHolder.DataItemClickListener;
import app.duplicates.DuplicateContactData;

public abstract class AbstractContactItemBinding extends BindingBase {

    public final AppCompatTextView nameView;
    public final ConstraintLayout rootLayout;
    public final TextView countView;
    public final TextView sizeView;
    public final TextView extraView;
    /**
     * These start null and only a subclass setter writes them, so a null from a getter means that
     * setter has not run yet or was given null.
     */
    public Integer mPosition;
    public DuplicateContactData mContactInfo;
    public DataItemClickListener mActions;

    public AbstractContactItemBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , AppCompatTextView nameView
            , AppCompatImageView ivArrow
            , ConstraintLayout rootLayout
            , TextView countView
            , TextView sizeView
            , TextView extraView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.countView = countView;
        this.sizeView = sizeView;
        this.extraView = extraView;
    }

    public abstract void setPosition(Integer position);

    public abstract void setContactInfo(DuplicateContactData contactInfo);

    public abstract void setActions(DataItemClickListener actions);

    public DuplicateContactData getContactInfo() {
        return mContactInfo;
    }

    public Integer getPosition() {
        return mPosition;
    }

    public DataItemClickListener getActions() {
        return mActions;
    }
}
