/*
 * Holds a preview row of duplicate contacts: a RecyclerView, a CardView and a summary text. It
 * also holds three bound values: the DuplicateContactData item, its position and a
 * ContactListListener. The setters are left to a subclass, and each getter returns the public
 * field that subclass writes, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.duplicates.DuplicateContactData;
import app.contacts.viewholder.ContactGroupViewHolder.ContactListListener;

public abstract class RowPreviewBinding extends ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView list;

  public final androidx.cardview.widget.CardView card;

  public final TextView summary;

  public DuplicateContactData mItemData;

  /**
   * Boxed, so it may be null and is handed on as such.
   */
  public Integer mPosition;

  public ContactListListener mListener;

  public RowPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, CardView card, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.card = card;
    this.summary = summary;
  }

  public abstract void setPosition(Integer position);

  public abstract void setItemData(DuplicateContactData itemData);

  public abstract void setListener(ContactListListener listener);

  public DuplicateContactData getItemData() {
      return mItemData;
  }

  public Integer getPosition() {
      return mPosition;
  }

  public ContactListListener getListener() {
      return mListener;
  }

}
