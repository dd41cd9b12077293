/*
 * Holds the views of a contact row (a name, an avatar, a badge and two text lines under a
 * ConstraintLayout root) and the four values the row is bound to: the contact entity, its
 * position, a NameClickListener and a label. The setters are abstract and left to a subclass,
 * which must write the protected fields for the getters here to return them. Until then each
 * getter returns null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.ContactNameViewHolder.NameClickListener;

import com.fenratix.cleanup.database.entity.ContactDataEntity;

public abstract class ContactItemBinding4 extends BindingBase {

  public final androidx.appcompat.widget.AppCompatTextView name;

  public final androidx.appcompat.widget.AppCompatImageView avatar;

  public final androidx.appcompat.widget.AppCompatImageView badge;

  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final TextView subtitle;

  public final TextView detail;

  protected ContactDataEntity contact;

  /**
   * Boxed Integer, so getPosition returns null rather than 0 before any position is set.
   */
  protected Integer position;

  protected NameClickListener viewModel;

  protected String label;

  /**
   * Only stores the views; the four bound values stay null until their setters run.
   */
  public ContactItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView name, AppCompatImageView avatar, AppCompatImageView badge,
      ConstraintLayout root, TextView subtitle, TextView detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.avatar = avatar;
    this.badge = badge;
    this.root = root;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  public abstract void setLabel(String label);

  public abstract void setPosition(Integer position);

  public abstract void setContact(ContactDataEntity contact);

  public abstract void setViewModel(NameClickListener viewModel);

  public ContactDataEntity getContact() {
      return contact;
  }

  public Integer getPosition() {
      return position;
  }

  public NameClickListener getViewModel() {
      return viewModel;
  }

  public String getLabel() {
      return label;
  }

}
