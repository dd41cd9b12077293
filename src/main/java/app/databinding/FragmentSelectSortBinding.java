package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding type SelectSortFragment holds for fragment_select_sort. The mapper builds
 * ItemHeaderBindingImpl for that layout, which extends this class.
 */
public abstract class FragmentSelectSortBinding extends ItemHeaderBinding {
  public FragmentSelectSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RelativeLayout header, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView detail) {
    super(_bindingComponent, _root, _localFieldCount, icon, header, title, subtitle, detail);
  }
}
