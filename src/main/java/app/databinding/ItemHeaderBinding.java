/*
 * Holds a header row (an icon and three text views) and the SelectSortFragment item they bind to.
 * The constructor keeps the texts under a second set of names: tvFirstName is subtitle, tvLastName
 * is detail and tvCompanyName is title. setItem is abstract, and mItem stays null until a subclass
 * sets it; getItem returns it as it stands.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.contacts.sort.SelectSortFragment;

public abstract class ItemHeaderBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView icon;

  public final androidx.appcompat.widget.AppCompatTextView title;

  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  public final androidx.appcompat.widget.AppCompatTextView detail;

  public SelectSortFragment mItem;

  // The names SelectSortFragment reads (the layout's ids).
  public final androidx.appcompat.widget.AppCompatTextView tvFirstName;

  public final androidx.appcompat.widget.AppCompatTextView tvLastName;

  public final androidx.appcompat.widget.AppCompatTextView tvCompanyName;

  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RelativeLayout header, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    // Note the crossover: the first-name alias is the subtitle view, not the title, and the
    // company alias is the title.
    this.tvFirstName = subtitle;
    this.tvLastName = detail;
    this.tvCompanyName = title;
  }

  public abstract void setItem(SelectSortFragment item);

  public SelectSortFragment getItem() {
    return mItem;
  }

}
