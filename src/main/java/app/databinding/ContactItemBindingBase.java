/*
 * Base for a contact-match row: it holds the row's text views and layout as public final fields,
 * several reachable under a second name, and keeps the row's position, ContactMatch and
 * SuggestionListener in protected fields. Subclasses implement the three setters, and the getters
 * return whatever those fields last held, null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.SuggestionListener;
import app.duplicates.ContactMatch;

public abstract class ContactItemBindingBase extends BindingBase {

    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView emailView;
    /**
     * Protected, so subclasses and classes in this package can write them; the getters below read
     * them directly.
     */
    protected Integer position;
    protected ContactMatch contact;
    protected SuggestionListener listener;
    @NonNull
    public final TextView companyView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView jobLabel;
    @NonNull
    public final TextView company;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final TextView jobTitle;
    @NonNull
    public final TextView updateCount;
/**
 * Of the fifteen views, only name, email, title, date, row layout and detail are kept as fields.
 * Subclasses must still pass all fifteen in this order.
 * still pass all fifteen in this order.
 */
public ContactItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout contactCardContent
        , ImageView contactIcon
        , ImageView ivArrow
        , TextView matchReason
        , TextView matchCount
        , RelativeLayout mainCardContent
        , LinearLayout nameLabels
        , View separator
        , TextView nameView
        , TextView emailView
        , TextView titleView
        , LinearLayout updateCardJobContent
        , TextView dateView
        , RelativeLayout rowLayout
        , TextView detailView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = dateView;
        this.emailView = emailView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.rowLayout = rowLayout;
        this.detailView = detailView;
        // Second names for the same views: companyView and company take the nameView argument,
        // countView and updateCount take detailView, jobLabel takes emailView, and jobTitle takes
        // titleView.
        this.companyView = nameView;
        this.countView = detailView;
        this.jobLabel = emailView;
        this.company = nameView;
        this.contactName = dateView;
        this.jobTitle = titleView;
        this.updateCount = detailView;
    }
  /**
   * The getters only see a value once an implementation writes it into the matching protected
   * field.
   */
  public abstract void setPosition(@Nullable Integer position);
  public abstract void setContact(@Nullable ContactMatch contact);
  public abstract void setListener(@Nullable SuggestionListener listener);

  public ContactMatch getContact() {
      return contact;
  }

  public Integer getPosition() {
      return position;
  }

  public SuggestionListener getListener() {
      return listener;
  }
}
