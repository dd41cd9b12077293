/*
 * Declares a sign-in login layout's binding. Of its sixteen constructor view parameters it keeps
 * only the root RelativeLayout. It also carries a SingleSignOnLoginActivity variable whose setter
 * is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity;

public abstract class SsoLoginBinding extends BindingBase {
  // The name the sign-in callbacks read (the layout's id).
  public final RelativeLayout mainLayout;

  public final RelativeLayout rootLayout;

  public SsoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView info1, TextView info2, TextView infoMessage,
      RelativeLayout rootLayout, ProgressBar progress, LinearLayout google,
      LinearLayout exchangeOption, TextView exchangeOptionText, LinearLayout llays,
      LinearLayout ll, TextView exchangeOptionTwo, LinearLayout microsoftOption,
      TextView title, TextView optionForComingSoon, TextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // mainLayout is the same RelativeLayout as rootLayout.
    this.mainLayout = rootLayout;
  }

  public abstract void setActivity(SingleSignOnLoginActivity activity);

  /**
   * Returned as is by getActivity. It is null until something assigns it.
   */
  public SingleSignOnLoginActivity mActivity;

  public SingleSignOnLoginActivity getActivity() {
    return mActivity;
  }
}
