/*
 * Holds the views of a contact-list screen and the NetworkSettingsFragment whose onClick handles
 * its clicks. Several views are exposed under two names: the fields set from the matching
 * constructor parameters, and a second set declared first that refers to the same objects.
 * setContact is abstract. getContact returns whatever was last stored in mContact.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.network.settings.NetworkSettingsFragment;

public abstract class ContactListBinding extends ViewDataBinding {
  // The names NetworkSettingsFragment reads (the layout's ids).
  public final TextView btnDeleteAccount;
  public final ConstraintLayout coordinator;
  public final LinearLayout headerLayout;
  public final ProgressFooterBinding progressBar;
  public final RecyclerView recycler;

  public final RelativeLayout addContact;

  public final ConstraintLayout planOne;

  public final TextView planOneDescription;

  public final TextView planOnePrice;

  public final ProgressFooterBinding sectionProgressLayout;

  public final RecyclerView syncableAccountListRecyclerView;

  /**
   * Written by the subclass's setContact. When it is null, the subclass removes the click
   * listeners on the next binding pass instead of attaching a handler.
   */
  public NetworkSettingsFragment mContact;

  public ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addContact, TextView backupMessage, TextView backupTitle, LinearLayout connectView,
      ConstraintLayout planOne, TextView header, TextView headerSecond, ImageView icon,
      ProgressFooterBinding sectionProgressLayout, RecyclerView syncableAccountListRecyclerView,
      View separator, View separatorSecond, TextView title, LinearLayout titleFirst,
      LinearLayout titleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContact = addContact;
    this.planOne = planOne;
    this.planOneDescription = backupMessage;
    this.planOnePrice = backupTitle;
    this.sectionProgressLayout = sectionProgressLayout;
    this.syncableAccountListRecyclerView = syncableAccountListRecyclerView;
    // Aliases: btnDeleteAccount is the same TextView as planOneDescription, and coordinator is the
    // same layout as planOne. progressBar is the same included binding as sectionProgressLayout,
    // and recycler is the same list as syncableAccountListRecyclerView. headerLayout is the
    // titleFirst layout.
    this.btnDeleteAccount = backupMessage;
    this.coordinator = planOne;
    this.headerLayout = titleFirst;
    this.progressBar = sectionProgressLayout;
    this.recycler = syncableAccountListRecyclerView;
  }

  public abstract void setContact(NetworkSettingsFragment contact);

  public NetworkSettingsFragment getContact() {
      return mContact;
  }
}
