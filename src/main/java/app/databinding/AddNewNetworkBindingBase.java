package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity;

/**
 * Base for the add-network screen (activity_add_new_network). The clickable next button, the
 * check-box row and the seven suggestion texts are kept under their binding slot names; the
 * toolbar and progress includes are kept both under the names AddNewNetworkActivity reads and the
 * names AddNewNetworkBinding uses.
 */
public abstract class AddNewNetworkBindingBase extends BindingBase {
  public final TextView mTitleLabel;

  public final RelativeLayout mcheckBoxView;

  public final ConstraintLayout mboundView0;

  public final EditText email;

  public final ToolbarBinding mToolBar;

  public final ToolbarBinding mToolBarBinding;

  public final RelativeLayout mainView;

  public final ProgressFooterBinding progressBar;

  public final ProgressFooterBinding mProgressBinding;

  public final AppCompatCheckBox ssoOptEsc;

  public final TextView mboundView8;

  public final TextView mboundView7;

  public final TextView mboundView6;

  public final TextView mboundView2;

  public final TextView mboundView4;

  public final TextView mboundView3;

  public final TextView mboundView5;

  public final TextView tvEnable;

  @Nullable
  protected AddNewNetworkActivity mActivity;

  public AddNewNetworkBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, RelativeLayout checkBoxView, ConstraintLayout constraintLayout, View divider1,
      View divider2, EditText email, ToolbarBinding mToolBar, RelativeLayout mainView,
      ProgressFooterBinding progressBar, View separator, AppCompatCheckBox ssoOptEsc,
      TextView mboundView8, TextView mboundView7, TextView mboundView6, TextView mboundView2,
      TextView mboundView4, TextView mboundView3, TextView mboundView5, TextView title,
      TextView tvEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleLabel = btnNext;
    this.mcheckBoxView = checkBoxView;
    this.mboundView0 = constraintLayout;
    this.email = email;
    this.mToolBar = mToolBar;
    this.mToolBarBinding = mToolBar;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.mProgressBinding = progressBar;
    this.ssoOptEsc = ssoOptEsc;
    this.mboundView8 = mboundView8;
    this.mboundView7 = mboundView7;
    this.mboundView6 = mboundView6;
    this.mboundView2 = mboundView2;
    this.mboundView4 = mboundView4;
    this.mboundView3 = mboundView3;
    this.mboundView5 = mboundView5;
    this.tvEnable = tvEnable;
  }

  public abstract void setActivity(@Nullable AddNewNetworkActivity activity);

  @Nullable
  public AddNewNetworkActivity getActivity() {
    return mActivity;
  }
}
