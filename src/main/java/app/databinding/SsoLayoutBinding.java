/*
 * Holds the views of a sign-on choice screen and the SingleSignOnActivity whose onClick receives
 * its clicks. Of the constructor's sixteen view parameters, seven are kept in fields. Two of those
 * are also exposed under the extra names mainView and infoMsg3. setActivity is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.SingleSignOnActivity;

public abstract class SsoLayoutBinding extends ViewDataBinding {
  // The names SingleSignOnActivity reads (the layout's ids).
  public final RelativeLayout mainView;
  public final TextView infoMsg3;

  public final ImageButton backButton;

  public final TextView infoMessage;

  public final RelativeLayout rootLayout;

  public final ProgressBar progress;

  public final LinearLayout google;

  public final LinearLayout llays;

  public final LinearLayout microsoftOption;

  /**
   * Set by the subclass's setActivity and returned as is by getActivity. It is null until then.
   */
  public SingleSignOnActivity mActivity;

  public SingleSignOnActivity getActivity() {
    return mActivity;
  }

  public SsoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView info1, TextView info2, TextView infoMessage,
      RelativeLayout rootLayout, ProgressBar progress, LinearLayout google,
      LinearLayout exchangeOption, TextView exchangeOptionText, LinearLayout llays,
      LinearLayout microsoftOption, TextView microsoftOptionText, LinearLayout options,
      TextView option, TextView optionComingSoon, TextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.infoMessage = infoMessage;
    this.rootLayout = rootLayout;
    this.progress = progress;
    this.google = google;
    this.llays = llays;
    this.microsoftOption = microsoftOption;
    // mainView is the same RelativeLayout as rootLayout. infoMsg3 is the same TextView as
    // infoMessage.
    this.mainView = rootLayout;
    this.infoMsg3 = infoMessage;
  }

  public abstract void setActivity(SingleSignOnActivity activity);
}
