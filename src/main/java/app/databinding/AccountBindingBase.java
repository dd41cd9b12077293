/*
 * Declares the account row's variables and holds references to six of its views for
 * AccountBinding, which supplies the views through the constructor and implements the three
 * setters. Each getter returns whatever the matching setter last stored, which is null before the
 * first call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.database.entity.AccountsEntity;

import app.contacts.viewholder.AccountViewHolder;

public abstract class AccountBindingBase extends ViewDataBinding {
    /**
     * Set by setAccount and read once per pass by AccountBinding.executeBindings.
     */
    protected AccountsEntity account;
    protected Integer mProgress;
    public final ProgressBar progressBar;
    public final ImageView icon;
    public final TextView nameView;
    public final TextView emailView;
    public final ImageView actionIcon;
    public final TextView countView;
    protected AccountViewHolder.AccountActionListener accountViewModel;

    /**
     * Arguments arrive in the order in which AccountBinding takes them from its slot array. Of the
     * nine views, only six are kept in fields.
     */
    public AccountBindingBase(Object view, View root, int localFieldCount, ProgressBar progressBar, ImageView icon,
                              TextView nameView, TextView emailView, RelativeLayout connectAuthUserLayout,
                              ImageView actionIcon, View separator, TextView countView,
                              RelativeLayout totalContactsLayout) {
        super(view, root, localFieldCount);
        this.progressBar = progressBar;
        this.icon = icon;
        this.nameView = nameView;
        this.emailView = emailView;
        this.actionIcon = actionIcon;
        this.countView = countView;
    }

    public abstract void setProgress(Integer Progress);

    public abstract void setAccount(AccountsEntity AccountsEntity);

    public abstract void setAccountViewModel(AccountViewHolder.AccountActionListener accountViewModel);

    public AccountsEntity getAccount() {
        return account;
    }

    public Integer getProgress() {
        return mProgress;
    }

    public AccountViewHolder.AccountActionListener getAccountViewModel() {
        return accountViewModel;
    }

}
