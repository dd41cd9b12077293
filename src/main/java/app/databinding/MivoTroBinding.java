package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class MivoTroBinding extends ViewDataBinding {

  public final AppCompatCheckBox checkbox;

  public final ProgressBar progress;

  public final RelativeLayout container;

  public final CircleProgressBindingBase progressInclude;

  public final TextView enableLabel;

  public final TextView linkLabel;

  /**
   * The scroll view and the analyze label are accepted but not stored. The relative layout is kept
   * as container and the progress layout as progressInclude.
   */
  public MivoTroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ScrollView content, ProgressBar progress,
      RelativeLayout progressRelative, CircleProgressBindingBase layoutProgressBar,
      TextView analyzeLabel, TextView enableLabel, TextView linkLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.progress = progress;
    this.container = progressRelative;
    this.progressInclude = layoutProgressBar;
    this.enableLabel = enableLabel;
    this.linkLabel = linkLabel;
  }

}
