/*
 * Holds the views of the ESC problem screen and the ESCProblemActivity the screen binds to, and
 * exposes each view under two field names. The constructor stores every view it keeps twice: once
 * under a layout-style name and once under the name the activity reads. A subclass supplies
 * setActivity and writes mActivity, which getActivity returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.ESCProblemActivity;

public abstract class ActivityEscProblemBinding extends ViewDataBinding {
  // The names ESCProblemActivity reads (the layout's ids).
  public final RelativeLayout llInfo;
  public final RelativeLayout llSignatureDetails;
  public final SearchToolbarBinding mToolBar;
  public final ConstraintLayout mainLayout;
  public final ProgressFooterBinding progressBar;
  public final NameFieldsBindingBase rowContact;
  public final LinearLayout scrollContent;


  public final RelativeLayout header;

  public final RelativeLayout content;

  public final ToolBarEscBinding toolbar;

  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final LayoutProgressBar2Binding progress;

  public final RowContactAddNameBinding rowName;

  public final LinearLayout signatureDetails;

  /**
   * Written by the subclass's setActivity and returned unchanged by getActivity, so it is null
   * until that call.
   */
  public ESCProblemActivity mActivity;

  public ActivityEscProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, RelativeLayout content, ToolBarEscBinding toolbar,
      ConstraintLayout root, LayoutProgressBar2Binding progress, RowContactAddNameBinding rowName,
      LinearLayout signatureDetails, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.content = content;
    this.toolbar = toolbar;
    this.root = root;
    this.progress = progress;
    this.rowName = rowName;
    this.signatureDetails = signatureDetails;
    // From here on each alias refers to the same object as the field set above. For example,
    // llInfo and header are one RelativeLayout, so a change made through either name shows on the
    // same view.
    this.llInfo = header;
    this.llSignatureDetails = content;
    this.mToolBar = toolbar;
    this.mainLayout = root;
    this.progressBar = progress;
    this.rowContact = rowName;
    this.scrollContent = signatureDetails;
  }

  public abstract void setActivity(ESCProblemActivity activity);

  public ESCProblemActivity getActivity() {
    return mActivity;
  }

}
