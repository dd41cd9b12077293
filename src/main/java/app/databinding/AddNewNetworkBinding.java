/*
 * Binds the add-network screen's views to an AddNewNetworkActivity, whose onClick receives clicks
 * from eight views through one shared ClickHandler. The static tables give each view a slot, with
 * the toolbar and progress layouts included under the root, and the private constructor casts
 * those slots into typed views. Setting the activity or asking for a full rebind sets bits in
 * mDirtyFlags; d() snapshots and clears them, wires the listeners and then hands off to both
 * included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity;

@SuppressWarnings({"unchecked","deprecation"})
public class AddNewNetworkBinding extends AddNewNetworkBindingBase  {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.c(20);
        // Slots 9 and 10, inside the root at slot 0, hold the included toolbar and progress
        // layouts, each paired with its layout name and layout resource.
        sIncludes.a(
            0, new String[]{"tool_bar", "layout_progress_bar_2"},
            new int[]{9, 10},
            new int[]{R.layout.tool_bar, R.layout.layout_progress_bar_2});
        // Maps view ids to slots 11 through 19. Slot 0 is the root, 9 and 10 are the includes, and
        // slots 1 to 8 have no entry in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_view, 11);
        sViewsWithIds.put(net.openid.appauth.R.id.title, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.email, 14);
        sViewsWithIds.put(R.id.divider_1, 15);
        sViewsWithIds.put(R.id.check_box_view, 16);
        sViewsWithIds.put(R.id.tv_enable, 17);
        sViewsWithIds.put(R.id.sso_opt_esc, 18);
        sViewsWithIds.put(R.id.divider_2, 19);
    }
    // Created by d() the first time it is needed, then reused on later passes with only its target
    // activity replaced.
    public ClickHandler mClickHandler;
    // Starts with every bit set until the constructor's j() call replaces it with 0x8. Bit 0x4
    // marks a new activity and 0x8 a full rebind.
    public long mDirtyFlags = -1L;

    @Override
    public void setActivity(@Nullable AddNewNetworkActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        c(1);
        super.o();
    }

    public AddNewNetworkBinding(@NonNull p.l.c bindingComponent, @NonNull View root) {
        // The count 20 spans slots 0 through 19, the range used by both static tables.
        this(bindingComponent, root, m(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AddNewNetworkBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[15]
            , (View) bindings[19]
            , (EditText) bindings[14]
            , (ToolbarBinding) bindings[9]
            , (RelativeLayout) bindings[11]
            , (ProgressFooterBinding) bindings[10]
            , (View) bindings[13]
            , (AppCompatCheckBox) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            );
        this.mTitleLabel.setTag(null);
        this.mboundView0.setTag(null);
        ViewDataBinding toolBarBinding = this.mToolBarBinding;
        if (toolBarBinding != null) {
            toolBarBinding.m = this;
        }
        ViewDataBinding progressBinding = this.mProgressBinding;
        if (progressBinding != null) {
            progressBinding.m = this;
        }
        this.mcheckBoxView.setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView3.setTag(null);
        // The binding can be read back from the root with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        // Called last, after all view fields and both includes are assigned, to request the first
        // full bind.
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse to the single full-rebind
                // bit 0x8.
                mDirtyFlags = 0x8L;
        }
        mToolBarBinding.j();
        mProgressBinding.j();
        super.o();
    }

    @Override
    public boolean i() {
            // True if this binding has any dirty bit; otherwise the toolbar and then the progress
            // footer are asked, stopping at the first true answer.
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (mToolBarBinding.i()) {
                return true;
            }
            if (mProgressBinding.i()) {
                return true;
            }
        return false;
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under one lock means a setter that runs during the rebind
        // leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ClickHandler activityOnClickHandler = null;
        AddNewNetworkActivity activity = mActivity;

        // Mask 0xc is 0x4 | 0x8, so either a new activity or a full rebind refreshes the handler.
        // Right after construction the flags are 0x8, and 0x8 & 0xc is 8, so this branch runs once
        // an activity is set.
        if (((dirtyFlags & 0xcL) != 0) && activity != null) {
            // reuse the cached handler, pointed at the current activity
            activityOnClickHandler = mClickHandler;
            if (activityOnClickHandler == null) {
                activityOnClickHandler = new ClickHandler();
                mClickHandler = activityOnClickHandler;
            }
            activityOnClickHandler.value = activity;
        }
        // With a null activity the handler variable stays null here, so every listener below is
        // cleared and these eight views stop forwarding clicks.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mTitleLabel.setOnClickListener(activityOnClickHandler);
            this.mcheckBoxView.setOnClickListener(activityOnClickHandler);
            this.mboundView8.setOnClickListener(activityOnClickHandler);
            this.mboundView7.setOnClickListener(activityOnClickHandler);
            this.mboundView6.setOnClickListener(activityOnClickHandler);
            this.mboundView2.setOnClickListener(activityOnClickHandler);
            this.mboundView4.setOnClickListener(activityOnClickHandler);
            this.mboundView3.setOnClickListener(activityOnClickHandler);
        }
        mToolBarBinding.e();
        mProgressBinding.e();
    }
    // Forwards each click to the activity held in value, which d() assigns before installing the
    // handler on any view.
    public static class ClickHandler implements android.view.View.OnClickListener {
        public AddNewNetworkActivity value;
        public ClickHandler() { }
        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id returns false. A non-null object of another
        // type fails the cast.
        if (BR.activity == variableId) {
            setActivity((AddNewNetworkActivity) variable);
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
