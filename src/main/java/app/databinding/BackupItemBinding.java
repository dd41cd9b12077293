/*
 * Declares the view and variable contract for one backup row. It holds five view references,
 * filled once by the constructor, and three variables: backup, click handler and position. A
 * subclass implements the abstract setters to store each variable and schedule a rebind. The
 * getters only return the stored fields, so they reflect whatever the last setter call stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.database.entity.BackupEntity;

import app.contacts.viewholder.BackupViewHolder;

public abstract class BackupItemBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final ConstraintLayout contentLayout;

  public final TextView date;

  public final AppCompatImageView iconView;

  public final TextView name;

  /**
   * In BackupItemBindingImpl these three fields are read when a click arrives rather than captured
   * when listeners are attached. All three can therefore change without reattaching any listener.
   */
  public BackupEntity mBackup;

  public BackupViewHolder.BackupClickListener mHandler;

  public Integer mPosition;

  public BackupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatImageView imageView1, ConstraintLayout layout1,
      TextView date, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.iconView = imageView1;
    this.contentLayout = layout1;
    this.date = date;
    this.name = name;
  }

  public abstract void setPosition(Integer position);

  public abstract void setBackup(BackupEntity backup);

  public abstract void setHandler(BackupViewHolder.BackupClickListener handler);

  public BackupEntity getBackup() {
      return mBackup;
  }

  public Integer getPosition() {
      return mPosition;
  }

  public BackupViewHolder.BackupClickListener getHandler() {
      return mHandler;
  }
}
