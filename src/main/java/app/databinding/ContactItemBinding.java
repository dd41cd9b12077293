/*
 * Abstract binding for a contact list row that keeps a checkbox, an avatar, the row layout and
 * three text views from its constructor. It also holds position, click handler and contact fields:
 * subclasses fill them through the abstract setters, and callers read them back through the
 * getters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.ContactListener;

import com.fenratix.cleanup.database.entity.ContactDataEntity;

public abstract class ContactItemBinding extends BindingBase {

    public abstract void setHandler(ContactListener handler);
    public abstract void setPosition(Integer position);
    public abstract void setContact(ContactDataEntity contact);
    /**
     * setHandler and setClickHandler both take a ContactListener, but only mClickHandler has a
     * getter here.
     */
    public abstract void setClickHandler(ContactListener clickHandler);

    public Integer getPosition() {
        return mPosition;
    }

    public ContactListener getClickHandler() {
        return mClickHandler;
    }

    public ContactDataEntity getContact() {
        return mContact;
    }

    public Integer mPosition;
    public ContactListener mClickHandler;
    public ContactDataEntity mContact;

    public final AppCompatCheckBox checkbox;
    public final AppCompatImageView avatarView;
    public final ConstraintLayout rowLayout;
    public final TextView titleView;

    public final TextView subtitleView;
    public final TextView detailView;

    /**
     * Parameter names differ from field names: rowFlag becomes checkbox, rowAvatar becomes
     * avatarView, toolbarDividerBody becomes rowLayout and headerTitle becomes detailView.
     */
    public ContactItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox rowFlag,
                                 AppCompatImageView rowAvatar, ConstraintLayout toolbarDividerBody, TextView rowTitle, TextView rowSubtitle,
                                 TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);

        this.checkbox = rowFlag;
        this.avatarView = rowAvatar;
        this.detailView = headerTitle;
        this.rowLayout = toolbarDividerBody;
        this.subtitleView = rowSubtitle;
        this.titleView = rowTitle;
    }



}
