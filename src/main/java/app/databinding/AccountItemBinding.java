/*
 * Holds the views of one account row and the three values a row is bound to: account, position and
 * handler. Subclasses supply the setters, while the getters here read the protected fields
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.AccountViewHolder2;

import com.fenratix.cleanup.database.entity.AccountsEntity;

public abstract class AccountItemBinding extends BindingBase {

    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView detailText;
    protected AccountViewHolder2.AccountListener handler;
    protected AccountsEntity mAccount;
    protected Integer mPosition;
    /**
     * The two blank LinearLayouts are accepted but not stored. The names cross over: titleText
     * receives the view passed as mainTitle, and detailText receives the one passed as titleText.
     */
    public AccountItemBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout blankLayoutBottom,
            android.widget.LinearLayout blankLayoutTop,
            android.widget.ImageView icon,
            android.widget.TextView mainTitle,
            android.widget.TextView summaryText,
            android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = mainTitle;
        this.summaryText = summaryText;
        this.detailText = titleText;
    }

    public abstract void setPosition(Integer position);

    public abstract void setAccount(AccountsEntity account);

    public abstract void setHandler(AccountViewHolder2.AccountListener handler);

    /**
     * Returns whatever the subclass last stored, or null before any call; getPosition and
     * getHandler behave the same way.
     */
    public AccountsEntity getAccount() {
        return mAccount;
    }

    public Integer getPosition() {
        return mPosition;
    }

    public AccountViewHolder2.AccountListener getHandler() {
        return handler;
    }
}
