package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.util.customviews.SectionPicker;

/**
 * The binding type ContactListActivity holds for activity_contact_list. The mapper builds
 * SectionPickerBinding for that layout, which extends this class.
 */
public abstract class ActivityContactListBinding extends SectionListBinding {
  public ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SelectAllBindingBase selectAllBinding, ToolbarBaseBinding toolBarBinding,
      CircleProgressBindingBase progressBinding, RecyclerView sectionList, SectionPicker sectionPicker,
      TextView sectionText) {
    super(_bindingComponent, _root, _localFieldCount, rootLayout, selectAllBinding, toolBarBinding,
        progressBinding, sectionList, sectionPicker, sectionText);
  }
}
