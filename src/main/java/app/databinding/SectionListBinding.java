/*
 * Holds a section-list screen: a root layout, three included sub-bindings (select-all bar, toolbar
 * and circular progress), the section RecyclerView, a SectionPicker and a section label. The
 * constructor stores each argument under two or three field names, so every name in a group
 * reaches the same object. There are no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.util.customviews.SectionPicker;

public abstract class SectionListBinding extends BindingBase {
  public final ConstraintLayout rootLayout;

  public final SelectAllBindingBase selectAllBinding;

  public final ToolbarBaseBinding toolBarBinding;

  public final CircleProgressBindingBase progressBinding;

  public final RecyclerView sectionList;

  public final SectionPicker sectionPicker;

  public final TextView sectionText;

  // The names ContactListActivity reads (the layout's ids) and SectionPickerBinding uses.
  public final ConstraintLayout constraintLayout;

  public final SelectAllBindingBase mSelectLayout;

  public final SelectAllBindingBase selectLayout;

  public final ToolbarBaseBinding mToolBar;

  public final ToolbarBaseBinding toolbarBinding;

  public final CircleProgressBindingBase progressBar;

  public final CircleProgressBindingBase progressBarBinding;

  public final RecyclerView recycler;

  public final SectionPicker section;

  public final TextView titleText;

  public SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SelectAllBindingBase selectAllBinding, ToolbarBaseBinding toolBarBinding,
      CircleProgressBindingBase progressBinding, RecyclerView sectionList, SectionPicker sectionPicker,
      TextView sectionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectAllBinding = selectAllBinding;
    this.toolBarBinding = toolBarBinding;
    this.progressBinding = progressBinding;
    this.sectionList = sectionList;
    this.sectionPicker = sectionPicker;
    this.sectionText = sectionText;
    // Aliases: constraintLayout is rootLayout, and mSelectLayout and selectLayout are
    // selectAllBinding. mToolBar and toolbarBinding are toolBarBinding, and progressBar and
    // progressBarBinding are progressBinding. recycler is sectionList, section is sectionPicker
    // and titleText is sectionText.
    this.constraintLayout = rootLayout;
    this.mSelectLayout = selectAllBinding;
    this.selectLayout = selectAllBinding;
    this.mToolBar = toolBarBinding;
    this.toolbarBinding = toolBarBinding;
    this.progressBar = progressBinding;
    this.progressBarBinding = progressBinding;
    this.recycler = sectionList;
    this.section = sectionPicker;
    this.titleText = sectionText;
  }
}
