/*
 * Binds one contact row: the row background shows a selected or unselected color, the text view
 * gets the contact's display name, and a click on the row reaches a PhoneListener together with
 * the contact and its position. Each of the three setters stores its value in a ContactRowBinding4
 * field, sets its own dirty bit and requests a rebind. executeBindings clears the flags under the
 * lock and updates only what the bits call for. Position and handler are never drawn; they are
 * read when a click arrives, so changing them needs no view update.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.contacts.viewholder.ContactPhoneViewHolder.PhoneListener;
import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.ContactDataEntity;

public class ContactRowBinder extends ContactRowBinding4 implements app.generated.callback.OnClickListener.Listener {
  // bit 0: contact, bit 1: position, bit 2: handler, bit 3: full rebind
  public long mDirtyFlags = -1;

  /**
   * Created once in the constructor with source id 1; its clicks come back to
   * _internalCallbackOnClick, so the row's listener never has to be replaced when contact,
   * position or handler change.
   */
  public final View.OnClickListener mCallback6;

  @SuppressWarnings("unchecked")
  public ContactRowBinder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, 0 for the root layout and 1 for the name view; no id-only views exist, so no id
    // table is passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ContactRowBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (ConstraintLayout) bindings[0], (TextView) bindings[1]
    );
    this.rootLayout.setTag(null);
    this.displayNameView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll, so the first pass, which attaches it under bit 3, never sees
    // it null.
    mCallback6 = new app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setContact(@Nullable ContactDataEntity Contact) {
    this.mContact = Contact;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable PhoneListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fenratix.cleanup.database.entity.ContactDataEntity contact = mContact;
    java.lang.String contactLDisplayName = null;
    boolean contactSelected = false;
    int contactSelectedViewRcColorLightGray2ViewRcColorWhite = 0;

    // 0x9 joins the contact bit and the full-rebind bit, so a position or handler change alone
    // skips this block; with a null contact the name stays null and selected stays false, giving a
    // white row.
    if ((dirtyFlags & 0x9L) != 0) {
            if (contact != null) {
                // read contact.selected
                contactSelected = contact.getSelected();
                // read contact.lDisplayName
                contactLDisplayName = contact.getLDisplayName();
            }
        if((dirtyFlags & 0x9L) != 0) {
            if(contactSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // read (contact.selected) ? (R.color.light_gray_2) : (R.color.white)
            contactSelectedViewRcColorLightGray2ViewRcColorWhite = getColorFromResource(rootLayout, contactSelected ? R.color.light_gray_2 : R.color.white);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on a full rebind, because mCallback6 is final and never changes.
        this.rootLayout.setOnClickListener(mCallback6);
    }

    if ((dirtyFlags & 0x9L) != 0) {
        // A new ColorDrawable is built on each contact change; the name, null when the contact is
        // null, is passed with the text view to p.i.b.g.T.
        this.rootLayout.setBackground(new ColorDrawable(contactSelectedViewRcColorLightGray2ViewRcColorWhite));
        p.i.b.g.T(this.displayNameView, contactLDisplayName);
    }
  }

  /**
   * Reads the three fields at click time, so the latest values reach the handler even if no
   * binding pass has run since they were set; sourceId is ignored because the row has one
   * callback. With no handler the click is dropped, and contact or position may still be null.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // contact
    ContactDataEntity contact = mContact;
    // position
    java.lang.Integer position = mPosition;
    // handler
    PhoneListener handler = mHandler;

    if (handler != null) {
        handler.onPhoneClick(contact, callbackArg_0, position);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the position, contact and handler ids; a value of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.contact == variableId) {
            setContact((ContactDataEntity) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((PhoneListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
