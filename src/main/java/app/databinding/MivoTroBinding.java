/*
 * Holds the views of a screen with a checkbox, a progress bar, an included progress layout and
 * text labels. Each kept view is exposed under a second name that WelcomeActivity reads. The
 * constructor stores the same object under both names.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class MivoTroBinding extends ViewDataBinding {
  // The names WelcomeActivity reads (the layout's ids).
  public final AppCompatCheckBox checkEnableMivoTro;
  public final ProgressBar nProgressbar;
  public final CircleProgressBindingBase progressBar;
  public final TextView tvEnable;
  public final TextView tvLink;


  public final AppCompatCheckBox checkbox;

  public final ProgressBar progress;

  public final RelativeLayout container;

  public final LayoutProgressBarBinding progressInclude;

  public final TextView enableLabel;

  public final TextView linkLabel;

  public MivoTroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ScrollView content, ProgressBar progress,
      RelativeLayout progressRelative, LayoutProgressBarBinding layoutProgressBar,
      TextView analyzeLabel, TextView enableLabel, TextView linkLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.progress = progress;
    // The RelativeLayout passed as progressRelative becomes container; in the subclass this is
    // slot 0, the layout's root view.
    this.container = progressRelative;
    this.progressInclude = layoutProgressBar;
    this.enableLabel = enableLabel;
    this.linkLabel = linkLabel;
    // Aliases follow. For example, checkEnableMivoTro and checkbox are one AppCompatCheckBox, and
    // progressBar holds the same object as progressInclude.
    this.checkEnableMivoTro = checkbox;
    this.nProgressbar = progress;
    this.progressBar = layoutProgressBar;
    this.tvEnable = enableLabel;
    this.tvLink = linkLabel;
  }

}
