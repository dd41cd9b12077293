package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.ESCProblemActivity;

public abstract class ActivityEscProblemBinding extends ViewDataBinding {

  public final RelativeLayout header;

  public final RelativeLayout content;

  /**
   * Included layouts are exposed as their own bindings. The containing binding invalidates, checks
   * and executes them along with its own views.
   */
  public final SearchToolbarBinding toolbar;

  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final ProgressFooterBinding progress;

  public final NameFieldsBindingBase rowName;

  public final LinearLayout signatureDetails;

  public ESCProblemActivity mActivity;

  /**
   * The title and subtitle views are accepted but not stored on this binding.
   */
  public ActivityEscProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, RelativeLayout content, SearchToolbarBinding toolbar,
      ConstraintLayout root, ProgressFooterBinding progress, NameFieldsBindingBase rowName,
      LinearLayout signatureDetails, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.content = content;
    this.toolbar = toolbar;
    this.root = root;
    this.progress = progress;
    this.rowName = rowName;
    this.signatureDetails = signatureDetails;
  }

  public abstract void setActivity(ESCProblemActivity activity);

}
