/*
 * Builds the home screen binding and wires its seven rows to the bound HomeActivity. The id and
 * include tables give each view a slot in a 30-slot array, and the private constructor casts the
 * slots into the base fields and registers the toolbar as a contained binding. setActivity marks
 * bit 0x2, so the next d() installs one shared listener on every row. The toolbar binding is also
 * run, checked and reset along with this one in d(), i() and j().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.HomeActivity;

public class HomeBindingImpl extends HomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits in layout slot 0 and places the tool_bar layout's binding at array slot
        // 8; 30 is the same array size passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{8}, new int[]{R.layout.tool_bar});
        // These ids fill slots 9 to 29. Slots 0 to 7 hold the root and the rows, and slot 8 holds
        // the toolbar, so none of them has an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outer_layout, 9);
        sViewsWithIds.put(R.id.iv_analyze, 10);
        sViewsWithIds.put(R.id.arrow_analyze, 11);
        sViewsWithIds.put(R.id.iv_missing, 12);
        sViewsWithIds.put(R.id.tv_sub_missing, 13);
        sViewsWithIds.put(R.id.arrow_missing, 14);
        sViewsWithIds.put(R.id.iv_signature, 15);
        sViewsWithIds.put(R.id.tv_sub_signature, 16);
        sViewsWithIds.put(R.id.arrow_signature, 17);
        sViewsWithIds.put(R.id.iv_updates, 18);
        sViewsWithIds.put(R.id.tv_sub_updates, 19);
        sViewsWithIds.put(R.id.arrow_updates, 20);
        sViewsWithIds.put(R.id.iv_contact, 21);
        sViewsWithIds.put(R.id.tv_sub_contact, 22);
        sViewsWithIds.put(R.id.arrow_contact, 23);
        sViewsWithIds.put(R.id.iv_backup, 24);
        sViewsWithIds.put(R.id.arrow_backup, 25);
        sViewsWithIds.put(R.id.iv_play_store, 26);
        sViewsWithIds.put(R.id.tv_play_store_title, 27);
        sViewsWithIds.put(R.id.tv_play_store_desc, 28);
        sViewsWithIds.put(R.id.arrow_playstore, 29);
    }

    // listeners
    public ClickListener mListener;

    /**
     * Bits: 0x2 means the activity changed and 0x4 means a full rebind set by j(). The field is -1
     * until the constructor's j() runs.
     */
    public long mDirtyFlags = -1L;

    public HomeBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        // Local field count is 1. Arguments map by position, not by name: for example,
        // bindings[11] (R.id.arrow_analyze) is passed as backupArrow, and rowLayout1 to rowLayout7
        // come from slots 6, 5, 2, 7, 1, 3 and 4.
        super(bindingComponent, root, 1

        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[29]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]

        , (android.widget.RelativeLayout) bindings[6]

        , (android.widget.RelativeLayout) bindings[5]

        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]

        , (android.widget.ImageView) bindings[26]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]

        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]

        , (ToolbarBinding) bindings[8]

        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]

        , (android.widget.RelativeLayout) bindings[7]

        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]

        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.RelativeLayout) bindings[4]

        );
        this.rowLayout1.setTag(null);
        this.rowLayout2.setTag(null);
        this.rootLayout.setTag(null);
        // The toolbar is registered as a contained binding only when slot 8 was filled.
        androidx.databinding.ViewDataBinding containedBinding = this.toolBarBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.rowLayout3.setTag(null);
        this.rowLayout4.setTag(null);
        this.rowLayout5.setTag(null);
        this.rowLayout6.setTag(null);
        this.rowLayout7.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeActivity activity = this.activity;
        ClickListener activityListener = null;

        // Example: setActivity(a) sets 0x2, and this block reuses or creates the listener and
        // points it at a. With a null activity the listener stays null, so the rows below lose
        // their click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // read activity::onClick, reusing the cached listener
                activityListener = mListener;
                if (activityListener == null) {
                    activityListener = new ClickListener();
                    mListener = activityListener;
                }
                activityListener.activity = activity;
            }
        }

        // All seven rows share the one listener, which passes the clicked view to
        // HomeActivity.onClick.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rowLayout1.setOnClickListener(activityListener);
            this.rowLayout2.setOnClickListener(activityListener);
            this.rowLayout3.setOnClickListener(activityListener);
            this.rowLayout4.setOnClickListener(activityListener);
            this.rowLayout5.setOnClickListener(activityListener);
            this.rowLayout6.setOnClickListener(activityListener);
            this.rowLayout7.setOnClickListener(activityListener);
        }
        // Runs on every pass, whatever bits were set.
        toolBarBinding.e();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the toolbar binding is dirty.
        if (toolBarBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Resets the toolbar binding together with this one before calling o().
        toolBarBinding.j();
        o();
    }

    @Override
    public void setActivity(HomeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        c(1);
        o();
    }

    // forwards clicks to the bound activity
    public static class ClickListener implements android.view.View.OnClickListener {
        /**
         * d() sets this field before attaching the listener to any row.
         */
        public HomeActivity activity;

        @Override
        public void onClick(android.view.View view) {
            this.activity.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.activity is accepted. A HomeActivity passed with it returns true and schedules
        // the row listeners; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((HomeActivity) variable);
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
