/*
 * Holds a toolbar's back, logo and settings images, its title and the Toolbar itself, with no
 * variables. The two icon containers passed to the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends BindingBase {
  public final AppCompatImageView back;

  public final AppCompatImageView backButton;

  public final AppCompatImageView logo;

  public final AppCompatImageView settings;

  public final TextView title;

  public final Toolbar toolbar;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, LinearLayout llIcons, LinearLayout llSideIcons, AppCompatImageView logo,
      AppCompatImageView settings, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    // backButton is the same image view as back.
    this.backButton = back;
    this.logo = logo;
    this.settings = settings;
    this.title = title;
    this.toolbar = toolbar;
  }
}
