/*
 * Binds a BackupEntity to a backup row and routes clicks on the icon and on the whole row to a
 * click handler. Each setter stores its value, ORs a dirty bit and calls requestRebind.
 * executeBindings later snapshots and clears the bits under the instance lock and updates only the
 * views those bits affect. Only the backup bit and the full-rebind bit change views. Position and
 * handler are read when a click arrives, so changing them needs no view update.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.BackupEntity;

import app.contacts.viewholder.BackupViewHolder;
import app.resources.callback.ActionClickListener;

public class BackupItemBindingImpl extends BackupItemBinding implements ActionClickListener.ContactRowClickListener {

    /**
     * Created once in the constructor and attached only on a full rebind (flag 0x8). mCallback11
     * serves the icon and mCallback12 the content layout.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;

    public BackupItemBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 5, null, null));
    }
    /**
     * bindings comes from mapBindings over five slots: 0 is the root ConstraintLayout, 1 the check
     * box, 2 the name text, 3 the date text and 4 the icon. The order of the super arguments must
     * match these indices.
     */
    private BackupItemBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate each view once the views are
        // mapped.
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.contentLayout.setTag(null);
        this.date.setTag(null);
        this.name.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be recovered from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        mCallback11 = new ActionClickListener(this, 2);
        mCallback12 = new ActionClickListener(this, 1);
        // Field initializers run right after super(), so the all-ones value of mDirtyFlags is
        // already in place here. This call replaces it with exactly the full-rebind bit 0x8 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId 2 comes with mCallback11 (icon) and 1 with mCallback12 (content layout),
        // matching the ids given in the constructor. Both forward to the same handler method, so
        // the handler tells them apart by the view passed in.
        switch(sourceId) {
            case 2: {
                Integer position = mPosition;
                BackupEntity backup = mBackup;
                BackupViewHolder.BackupClickListener handler = mHandler;

                // A click before setHandler is called, or after the handler is set to null, is
                // dropped. backup and position may still be null and are passed through as they
                // are.
                if (handler != null) {
                    handler.onBackupClick(backup, callbackArg_0, position);
                }
                break;
            }
            case 1: {
                Integer position = mPosition;
                BackupEntity backup = mBackup;
                BackupViewHolder.BackupClickListener handler = mHandler;

                if (handler != null) {
                    handler.onBackupClick(backup, callbackArg_0, position);
                }
                break;
            }
        }
    }
    // 0x1: backup, 0x2: position, 0x4: handler, 0x8: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Any pending per-variable bits are folded into the full
            // rebind, which rewrites every bound view anyway because 0x8 is inside the 0x9 mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view reads position, so this bit never changes a view in executeBindings. It only
            // makes hasPendingBindings report true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setBackup(BackupEntity Backup) {
        this.mBackup = Backup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setHandler(BackupViewHolder.BackupClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so setter calls made during the pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String backupFormattedDate = null;
        int checkBoxVisibility = 0;
        boolean backupCheckBoxEnabled = false;
        BackupEntity backup = mBackup;
        String contactsInBackupText = null;
        int backupTotalContact = 0;

        // 0x9 means backup-changed (0x1) or full rebind (0x8). With a null backup the defaults
        // stand: no date, a count of 0 and a hidden check box.
        if ((dirtyFlags & 0x9L) != 0) {
            if (backup != null) {
                backupFormattedDate = backup.getFormattedDate();
                backupTotalContact = backup.getTotalContact();
                backupCheckBoxEnabled = backup.getCheckBoxEnabled();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (backupCheckBoxEnabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: with getTotalContact() returning 12, the date view shows the
            // contacts_in_backup string followed by ": 12". The name view receives the formatted
            // date.
            contactsInBackupText = date.getResources().getString(R.string.contacts_in_backup) + ": " + backupTotalContact;

            // GONE rather than INVISIBLE, so a row without a check box gives up its space.
            checkBoxVisibility = backupCheckBoxEnabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            p.i.b.g.T(this.date, contactsInBackupText);
            p.i.b.g.T(this.name, backupFormattedDate);
        }
        // Listeners are attached only on a full rebind. The callbacks read the current fields at
        // click time, so later setter calls need not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(mCallback11);
            this.contentLayout.setOnClickListener(mCallback12);
        }
    }

    /**
     * Returns false for ids this layout does not declare, so the caller can tell the variable was
     * ignored. A value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.backup == variableId) {
            setBackup((BackupEntity) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((BackupViewHolder.BackupClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding was built with a local field count of 0 and has no
        // observed fields to react to.
        return false;
    }
}
