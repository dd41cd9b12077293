/*
 * Binds a merge settings screen whose five option rows each forward clicks to one
 * AnalysisLevelFragment. The constructor maps 29 view slots, passes the typed layouts, switches,
 * text views and dividers to SettingsItemBinding, clears the tags on the six bound views and
 * requests a full rebind. setSettings stores the fragment, sets bit 0 and requests a rebind.
 * executeBindings then points a cached SettingsClickHandler at the fragment and attaches it to the
 * five rows. The switches and labels are only exposed as fields; nothing in this binding sets
 * their state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.export.csv.AnalysisLevelFragment;
import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class MergeOptionsBinding extends SettingsItemBinding {
  /**
   * Gives the 23 views without binding expressions slots 6–28, after the root in slot 0 and the
   * five clickable row layouts in slots 1–5.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_select_level, 6);
    viewIds.put(R.id.view1, 7);
    viewIds.put(R.id.tv_remove_hundred, 8);
    viewIds.put(R.id.tv_remove_hundred_desc, 9);
    viewIds.put(R.id.switch_remove_hundred, 10);
    viewIds.put(R.id.view2, 11);
    viewIds.put(R.id.tv_merge_name_email, 12);
    viewIds.put(R.id.tv_merge_name_email_desc, 13);
    viewIds.put(R.id.switch_merge_name_email, 14);
    viewIds.put(R.id.view3, 15);
    viewIds.put(R.id.tv_merge_name_phone, 16);
    viewIds.put(R.id.tv_merge_name_phone_desc, 17);
    viewIds.put(R.id.switch_merge_name_phone, 18);
    viewIds.put(R.id.view4, 19);
    viewIds.put(R.id.view5, 20);
    viewIds.put(R.id.tv_merge_no_name, 21);
    viewIds.put(R.id.tv_merge_no_name_desc, 22);
    viewIds.put(R.id.switch_merge_no_name, 23);
    viewIds.put(R.id.view6, 24);
    viewIds.put(R.id.tv_merge_partial_name, 25);
    viewIds.put(R.id.tv_merge_partial_name_desc, 26);
    viewIds.put(R.id.switch_merge_partial_name, 27);
    viewIds.put(R.id.view7, 28);
    sViewsWithIds = viewIds;
  }

  // reused click listener forwarding to the settings handler
  public MergeOptionsBinding.SettingsClickHandler mSettingsHandler;

  // bit 0: settings changed, bit 1: full rebind
  public long mDirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public MergeOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 slots, indexes 0 to 28, matching the highest index read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  private MergeOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so slot 1 is passed after slots 2–5; swapping
    // two casts of the same type would still compile but bind the wrong view to a field.
    super(bindingComponent, root, 0
    , (ConstraintLayout) bindings[0]
    , (RelativeLayout) bindings[2], (RelativeLayout) bindings[3]
    , (RelativeLayout) bindings[4], (RelativeLayout) bindings[5]
    , (RelativeLayout) bindings[1], (SwitchCompat) bindings[14]
    , (SwitchCompat) bindings[18], (SwitchCompat) bindings[23]
    , (SwitchCompat) bindings[27], (SwitchCompat) bindings[10]
    , (TextView) bindings[12], (TextView) bindings[13]
    , (TextView) bindings[16], (TextView) bindings[17]
    , (TextView) bindings[21], (TextView) bindings[22]
    , (TextView) bindings[25], (TextView) bindings[26]
    , (TextView) bindings[8], (TextView) bindings[9]
    , (TextView) bindings[6], (View) bindings[7]
    , (View) bindings[11], (View) bindings[15]
    , (View) bindings[19], (View) bindings[20]
    , (View) bindings[24], (View) bindings[28]
    );
    this.rootLayout.setTag(null);
    this.removeHundredLayout.setTag(null);
    this.mergeNameEmailLayout.setTag(null);
    this.mergeNamePhoneLayout.setTag(null);
    this.mergeNoNameLayout.setTag(null);
    this.mergePartialNameLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: bit 1 replaces any pending bit 0, and the 0x3 mask in
        // executeBindings covers both.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setSettings(@Nullable AnalysisLevelFragment Settings) {
    // Null is accepted; the next pass then removes the listeners from all five rows.
    this.mSettings = Settings;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setSettings call during the pass sets the flags
      // again and schedules its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MergeOptionsBinding.SettingsClickHandler settingsHandler = null;
    AnalysisLevelFragment settings = mSettings;
    long settingsDirty = dirtyFlags & 0x3L;

    // E.g. setSettings(frag) leaves flags 0x1 and settingsDirty 1, so the handler is created once,
    // kept in mSettingsHandler and its value set to frag; later calls only retarget value.
    if (settingsDirty != 0 && settings != null) {
        settingsHandler = mSettingsHandler;
        if (settingsHandler == null) {
            settingsHandler = new MergeOptionsBinding.SettingsClickHandler();
            mSettingsHandler = settingsHandler;
        }
        settingsHandler.value = settings;
    }
    // Only the row layouts receive clicks; the switches get no listener here.
    if (settingsDirty != 0) {
        this.removeHundredLayout.setOnClickListener(settingsHandler);
        this.mergeNameEmailLayout.setOnClickListener(settingsHandler);
        this.mergeNamePhoneLayout.setOnClickListener(settingsHandler);
        this.mergeNoNameLayout.setOnClickListener(settingsHandler);
        this.mergePartialNameLayout.setOnClickListener(settingsHandler);
    }
  }

  /**
   * A handler with a null value is never attached, because executeBindings passes null instead of
   * a handler when settings is null.
   */
  public static class SettingsClickHandler implements View.OnClickListener {
    public AnalysisLevelFragment value;

    @Override
    public void onClick(View arg0) {
        this.value.onClick(arg0);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the settings id is accepted; any other id returns false.
        if (BR.settings == variableId) {
            setSettings((AnalysisLevelFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
