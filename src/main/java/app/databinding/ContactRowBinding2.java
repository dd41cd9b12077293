/*
 * Declares a contact row's views and its three variables: contact, position and click handler. The
 * setters are abstract and left to a subclass that schedules rebinding. Each view parameter is
 * stored under two field names. The getters return the protected fields as they were last set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.database.entity.ContactDataEntity;

import app.contacts.viewholder.ContactListViewHolder;

public abstract class ContactRowBinding2 extends BindingBase {
  public final AppCompatCheckBox checkBox;

  public final ConstraintLayout contactRowItem;

  public final TextView text1;

  public final TextView text2;

  public final TextView secondaryText;

  public final TextView detailText;

  public final ConstraintLayout rootLayout;

  public final TextView nameText;

  public final TextView phoneText;

  public final TextView addressText;

  public final TextView dateText;

  /**
   * Protected, so only subclasses write these three fields; outside code reads them through the
   * public getters.
   */
  protected ContactDataEntity contact;

  protected Integer position;

  protected ContactListViewHolder.ContactClickListener handler;

  public ContactRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout rel, TextView text, TextView textView,
      TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Alias pairs: the ConstraintLayout is both contactRowItem and rootLayout, and text is both
    // text1 and dateText. textView is text2 and nameText, textView1 is secondaryText and
    // phoneText, and textView2 is detailText and addressText.
    this.checkBox = checkBox;
    this.contactRowItem = rel;
    this.text1 = text;
    this.text2 = textView;
    this.secondaryText = textView1;
    this.detailText = textView2;
    this.rootLayout = rel;
    this.nameText = textView;
    this.phoneText = textView1;
    this.addressText = textView2;
    this.dateText = text;
  }

  public abstract void setPosition(Integer position);

  public abstract void setContact(ContactDataEntity contact);

  public abstract void setHandler(ContactListViewHolder.ContactClickListener handler);

  public ContactDataEntity getContact() {
      return contact;
  }

  public Integer getPosition() {
      return position;
  }

  public ContactListViewHolder.ContactClickListener getHandler() {
      return handler;
  }
}
