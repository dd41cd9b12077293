/*
 * Declares the typed views and variable fields of a contact row binding: a ConstraintLayout root
 * and a name TextView, plus the contact, position and click handler that a subclass's setters
 * fill. The getters return those fields as last set, and null until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.ContactPhoneViewHolder.PhoneListener;
import com.fenratix.cleanup.database.entity.ContactDataEntity;

public abstract class ContactRowBinding4 extends ViewDataBinding {
  /**
   * Writing these public fields directly sets no dirty bit, so no rebind follows; only the
   * abstract setters are meant to trigger one.
   */
  public ContactDataEntity mContact;

  public Integer mPosition;

  public PhoneListener mHandler;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView displayNameView;

  public ContactRowBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView displayNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.displayNameView = displayNameView;
  }

  public abstract void setPosition(Integer position);

  public abstract void setContact(ContactDataEntity contact);

  public abstract void setHandler(PhoneListener handler);

  public ContactDataEntity getContact() {
      return mContact;
  }

  public Integer getPosition() {
      return mPosition;
  }

  public PhoneListener getHandler() {
      return mHandler;
  }
}
