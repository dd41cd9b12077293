/*
 * Holds the views of a toolbar with a back image, two action texts and two selection texts. It has
 * no variables or binding logic of its own. Each view is also reachable under extra field names
 * that point to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SearchToolbarBinding extends BindingBase {
  public final AppCompatImageView back;

  public final TextView no;

  public final TextView next;

  public final TextView selectText;

  public final TextView selectorText;

  public final Toolbar toolbar;

  public final AppCompatImageView backButton;

  public final AppCompatImageView btnCancel;

  public final AppCompatImageView btnClose;

  public final TextView btnProblem;

  public final TextView btnSave;

  public final TextView subTitle;

  public final TextView title;

  public final TextView titleView;

  public SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, TextView no, TextView next, LinearLayout linearLayout, TextView selectText,
      TextView selectorText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.no = no;
    this.next = next;
    this.selectText = selectText;
    this.selectorText = selectorText;
    this.toolbar = toolbar;
    // backButton, btnCancel and btnClose are all the back image. btnProblem is no, btnSave is next
    // and subTitle is selectText. title and titleView are both selectorText.
    this.backButton = back;
    this.btnCancel = back;
    this.btnClose = back;
    this.btnProblem = no;
    this.btnSave = next;
    this.subTitle = selectText;
    this.title = selectorText;
    this.titleView = selectorText;
  }
}
