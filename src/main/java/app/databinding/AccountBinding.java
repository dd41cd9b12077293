/*
 * Binds one account row: setAccount stores an AccountsEntity and marks bit 0x1 dirty, and
 * requestRebind schedules executeBindings. executeBindings reads the entity's job status, OAuth
 * user id, contact total and selected flag, then writes them into the progress bar, name text,
 * action icon and count text. The constructor maps the layout's views into a ten-slot array, hands
 * them to AccountBindingBase and calls invalidateAll so that the first pass writes every view.
 * mDirtyFlags is shared between the setters and executeBindings, and every access to it holds the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.AccountsEntity;

import app.contacts.viewholder.AccountViewHolder;

public class AccountBinding extends AccountBindingBase {

    /**
     * Maps the ids of views that are reached by id only to slots 5 to 9 of the array that
     * mapBindings fills. Slot 0 is the root, and slots 1 to 4 hold the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalContactsLayout, 5);
        sViewsWithIds.put(R.id.accountReAuth, 6);
        sViewsWithIds.put(R.id.connectAuthUserLayout, 7);
        sViewsWithIds.put(R.id.connectAuthUserDesc, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }

    // Dirty flag for bindings
    public long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public AccountBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: index 0 is rootLayout, 1 is nameView, 2 is progressBar, 3 is countView, 4 is
        // actionIcon, and 5 to 9 are the views named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout.
    private AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order; for example slot 6
        // (accountReAuth) goes in as icon and slot 4 as actionIcon.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (ImageView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[8],
                (RelativeLayout) bindings[7], (ImageView) bindings[4],
                (View) bindings[9], (TextView) bindings[1],
                (RelativeLayout) bindings[5]);
        // Clears the tags that mapBindings used to locate these views.
        this.progressBar.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.countView.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Forces the first pass to write all four views even before any account is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full invalidation and bit 0x1, set by setAccount, marks a new
            // account. 0x8 falls inside the 0x9 mask in executeBindings, so a full invalidation
            // recomputes every account-driven view. The assignment replaces the initial all-ones
            // value and any earlier bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including a bit set by setAccount before its
            // scheduled pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them under the lock. A setter that runs on another thread
        // while the views are being written then sets its bit in the fresh field and triggers
        // another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass works from one entity even if
        // setAccount runs meanwhile.
        AccountsEntity account = this.account;
        int countAccountSelectedVISIBLEAccountSelectedGONINVISIBLE = 0;
        String accountJobStatusString = null;
        java.lang.String countAccountTotalContactsInt = null;
        boolean jobComplete = false;
        int progressBarVisibility = 0;
        boolean boolAccountSelected = false;
        int countAccountTotalContacts = 0;
        boolean accountSelected = false;
        String accountOAuthUserId = null;
        int accountTotalContacts = 0;

        if ((dirtyFlags & 0x9L) != 0) {


            // With a null account every value keeps its default: not selected, not complete, a
            // total of 0 and a null name. The action icon therefore becomes GONE, the progress bar
            // VISIBLE and the count "0".
            if (account != null) {
                // read account.jobStatus
                accountJobStatusString = account.getJobStatus();
                // read account.oAuthUserId
                accountOAuthUserId = account.getOAuthUserId();
                // read account.totalContacts
                accountTotalContacts = account.getTotalContacts();
                // read account.selected
                accountSelected = account.getSelected();
            }

            // Bits 0x10 to 0x80 are set only on this local copy, and nothing later in the pass
            // tests them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (accountSelected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read account.getSelected()
            boolAccountSelected = accountSelected;


            // read ("completed".equalsIgnoreCase(account.jobStatus))
            jobComplete = (accountJobStatusString != null) ? accountJobStatusString.equalsIgnoreCase("completed") : false;
            if ((dirtyFlags & 0x9L) != 0) {
                if (jobComplete) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read account.totalContacts.toString()
            countAccountTotalContacts = accountTotalContacts;
            // Integer.toString never returns null, so when the mask matches the count view always
            // gets a string; a total of 42 becomes "42".
            countAccountTotalContactsInt = java.lang.Integer.toString(countAccountTotalContacts);
            // read account.getSelected() ? View.VISIBLE : View.GONE
            countAccountSelectedVISIBLEAccountSelectedGONINVISIBLE = ((boolAccountSelected) ? (android.view.View.VISIBLE)
                    : (android.view.View.GONE));
            // read ("completed".equalsIgnoreCase(account.jobStatus)) ? View.GONE : View.VISIBLE
            progressBarVisibility = ((jobComplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an account whose job status is "Completed", selected true with 7 contacts gives
        // a progress bar set to GONE (the match ignores case), an action icon set to VISIBLE and a
        // count of "7". The OAuth user id and the count string are each passed to p.i.b.g.T
        // together with their text view.
        if ((dirtyFlags & 0x9L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            p.i.b.g.T(this.nameView, accountOAuthUserId);
            this.actionIcon.setVisibility(countAccountSelectedVISIBLEAccountSelectedGONINVISIBLE);
            p.i.b.g.T(this.countView, countAccountTotalContactsInt);
        }
    }

    @Override
    public void setAccount(AccountsEntity AccountsEntity) {
        // Sets bit 0x1 under the lock, notifies listeners of property id 5, then schedules a pass.
        // A null entity is accepted and leads to the default values in executeBindings.
        this.account = AccountsEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setProgress(Integer Progress) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mProgress = Progress;
    }

    @Override
    public void setAccountViewModel(AccountViewHolder.AccountActionListener accountViewModel) {
        this.accountViewModel = accountViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id and returns false for any id this layout does not declare. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.account == variableId) {
            setAccount((AccountsEntity) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((Integer) variable);
        }
        else if (BR.accountViewModel == variableId) {
            setAccountViewModel((AccountViewHolder.AccountActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled; this binding registers no observed fields,
        // since its local field count is 0.
        return false;
    }
}
