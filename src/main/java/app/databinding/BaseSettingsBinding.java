package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.export.csv.SettingFragment;

/**
 * Base for the settings screen (fragment_settings). The eleven clickable rows are kept as
 * settingRow1 to settingRow11 in binding slot order; the progress include is kept both as
 * progressBar, the name SettingFragment reads, and progress, the name SettingsBindingImpl uses.
 */
public abstract class BaseSettingsBinding extends BindingBase {
  public final ConstraintLayout constraintLayout;

  public final LinearLayout developerOuter;

  public final ProgressFooterBinding progressBar;

  public final ProgressFooterBinding progress;

  public final SwitchCompat switchBackup;

  public final SwitchCompat switchMerge;

  public final TextView tvCleverTap;

  public final TextView tvDistribution;

  public final TextView tvEnvironment;

  public final TextView tvVersion;

  public final TextView tvVersionDeveloper;

  public final AppCompatTextView settingRow1;

  public final RelativeLayout settingRow2;

  public final RelativeLayout settingRow3;

  public final AppCompatTextView settingRow4;

  public final TextView settingRow5;

  public final AppCompatTextView settingRow6;

  public final AppCompatTextView settingRow7;

  public final AppCompatTextView settingRow8;

  public final AppCompatTextView settingRow9;

  public final AppCompatTextView settingRow10;

  public final TextView settingRow11;

  @Nullable
  protected SettingFragment mViewModel;

  public BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LinearLayout developerOuter, ProgressFooterBinding progressBar,
      RelativeLayout row2, RelativeLayout row3, SwitchCompat switchBackup, SwitchCompat switchMerge,
      AppCompatTextView row1, TextView tvBackupCleaning, TextView tvCleverTap, AppCompatTextView row6,
      TextView tvDeveloper, TextView tvDistribution, TextView tvEnvironment, AppCompatTextView row4,
      TextView tvGeneral, TextView row5, TextView tvMergeSources, AppCompatTextView row9,
      AppCompatTextView row7, AppCompatTextView row8, AppCompatTextView row10, TextView tvVersion,
      TextView tvVersionDeveloper, View view1, View view10, View view11, View view12, View view2,
      View view3, View view4, View view5, View view6, View view7, View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.developerOuter = developerOuter;
    this.progressBar = progressBar;
    this.progress = progressBar;
    this.switchBackup = switchBackup;
    this.switchMerge = switchMerge;
    this.tvCleverTap = tvCleverTap;
    this.tvDistribution = tvDistribution;
    this.tvEnvironment = tvEnvironment;
    this.tvVersion = tvVersion;
    this.tvVersionDeveloper = tvVersionDeveloper;
    this.settingRow1 = row1;
    this.settingRow2 = row2;
    this.settingRow3 = row3;
    this.settingRow4 = row4;
    this.settingRow5 = row5;
    this.settingRow6 = row6;
    this.settingRow7 = row7;
    this.settingRow8 = row8;
    this.settingRow9 = row9;
    this.settingRow10 = row10;
    this.settingRow11 = tvVersion;
  }

  public abstract void setViewModel(@Nullable SettingFragment viewModel);

  /** SettingFragment binds itself as the layout's click handler through this. */
  public void setFragment(@Nullable SettingFragment fragment) {
    setViewModel(fragment);
  }

  @Nullable
  public SettingFragment getViewModel() {
    return mViewModel;
  }
}
