/*
 * Binds the settings screen to a SettingFragment. The constructor maps a 37-slot view array,
 * passes slots 1 to 36 to the base class, keeps the RelativeLayout root from slot 0 and links the
 * included progress layout back to this binding. setViewModel stores the fragment and raises bit
 * 0x2 of mDirtyFlags, and invalidateAll sets 0x4. executeBindings takes and clears the flags and,
 * when either bit is set, attaches one shared handler to all eleven settingRow views, so each
 * row's click reaches the fragment's onClick with the clicked view. Pending checks, invalidates
 * and executes are also passed to the included progress binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.export.csv.SettingFragment;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class SettingsBindingImpl extends BaseSettingsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 slots, matching mapBindings. The progress layout included in the root (slot 0) lands
        // in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar_2"}, new int[]{12}, new int[]{R.layout.layout_progress_bar_2});

        // Views found by id take slots 13 to 36, in the order put here. Slot 0 and slots 1 to 11
        // have no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 13);
        sViewsWithIds.put(R.id.tv_general, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.tv_backup_cleaning, 17);
        sViewsWithIds.put(R.id.switch_backup, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.tv_merge_sources, 20);
        sViewsWithIds.put(R.id.switch_merge, 21);
        sViewsWithIds.put(R.id.view4, 22);
        sViewsWithIds.put(R.id.view11, 23);
        sViewsWithIds.put(R.id.view5, 24);
        sViewsWithIds.put(R.id.view6, 25);
        sViewsWithIds.put(R.id.view7, 26);
        sViewsWithIds.put(R.id.view12, 27);
        sViewsWithIds.put(R.id.view8, 28);
        sViewsWithIds.put(R.id.view9, 29);
        sViewsWithIds.put(R.id.view10, 30);
        sViewsWithIds.put(R.id.developer_outer, 31);
        sViewsWithIds.put(R.id.tv_developer, 32);
        sViewsWithIds.put(R.id.tv_version_developer, 33);
        sViewsWithIds.put(R.id.tv_distribution, 34);
        sViewsWithIds.put(R.id.tv_environment, 35);
        sViewsWithIds.put(R.id.tv_clever_tap, 36);
    }
    /**
     * Built on the first bind with a fragment, then reused; rebinds only change its value.
     */
    public SettingsClickHandler mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the layout's root, which holds the included progress layout.
     */
    public final android.widget.RelativeLayout root;

    public SettingsBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (LayoutProgressBar2Binding) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        // Set after super because the base class is not handed slot 0.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        if (this.progress != null) {
            // Records this binding as the container of the included progress binding.
            this.progress.mContainingBinding = this;
        }
        this.settingRow1.setTag(null);
        this.settingRow2.setTag(null);
        this.settingRow3.setTag(null);
        this.settingRow4.setTag(null);
        this.settingRow5.setTag(null);
        this.settingRow6.setTag(null);
        this.settingRow7.setTag(null);
        this.settingRow8.setTag(null);
        this.settingRow9.setTag(null);
        this.settingRow10.setTag(null);
        this.settingRow11.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes the 0x6 test in executeBindings, so a
                // pending view model is still bound.
                mDirtyFlags = 0x4L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included progress layout counts as pending too, so this stays true while either part
        // has work.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a setViewModel arriving during the bind
            // raises a new flag and another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsBindingImpl.SettingsClickHandler androidViewViewOnClickListener = null;
        SettingFragment viewModel = mViewModel;

        // the shared click handler is only bound while a view model is set
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // Reusing the cached handler keeps one listener object on the rows across view-model
            // swaps; only its target changes.
            androidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new SettingsClickHandler();
                mViewModelOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            }
            androidViewViewOnClickListener.value = viewModel;
        }
        // Also runs with a null view model, and all eleven rows then get a null listener, removing
        // the old target. Example: the constructor's 0x4 with no fragment set clears every row. A
        // later setViewModel(f) sets 0x2, and 0x2 & 0x6 attaches the handler pointing at f.
        if ((dirtyFlags & 0x6L) != 0) {
            this.settingRow1.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow2.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow3.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow4.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow5.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow6.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow7.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow8.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow9.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow10.setOnClickListener(androidViewViewOnClickListener);
            this.settingRow11.setOnClickListener(androidViewViewOnClickListener);
        }
        // Runs the included progress layout's bindings in the same pass, after the rows are
        // handled.
        progress.executePendingBindings();
    }

    /**
     * Forwards each click to the fragment's onClick with the clicked view.
     */
    public static class SettingsClickHandler implements View.OnClickListener {
        public SettingFragment value;

        @Override
        public void onClick(View arg0) {
            // Attached to rows only after value holds a non-null fragment.
            this.value.onClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, telling the caller the variable is not
        // part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((SettingFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
