/*
 * Binds the ESC problem layout. The constructor maps the inflated view tree into a nine-slot
 * array, hands the slots to the base class and links the three included bindings (toolbar,
 * progress, name row) back to this one. State lives in mDirtyFlags: invalidateAll sets bit 0x10
 * and setActivity sets bit 0x8. executeBindings clears the flags and, when either bit is set,
 * installs a shared click handler on the header that forwards to the activity. Invalidate, pending
 * and execute calls are also passed down to the three included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.ESCProblemActivity;

public class ActivityEscProblemBindingImpl extends ActivityEscProblemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 9, matches the slot count given to mapBindings. Layouts included under slot 0
        // are placed in slots 3 and 5, and the one under slot 2 goes in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"tool_bar_esc", "layout_progress_bar_2"}, new int[]{3, 5}, new int[]{R.layout.tool_bar_esc, R.layout.layout_progress_bar_2});
        sIncludes.setIncludes(2, new String[]{"row_contact_add_name"}, new int[]{4}, new int[]{R.layout.row_contact_add_name});

        // Views found by id go to slots 6, 7 and 8; slot 8 (ll_signature_details) becomes the
        // content argument of the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_1, 6);
        sViewsWithIds.put(R.id.view_2, 7);
        sViewsWithIds.put(R.id.ll_signature_details, 8);
    }
    /**
     * Created lazily on the first bind with an activity and reused after that; later rebinds only
     * replace its value.
     */
    public EscClickHandler mActivityOnClickAndroidViewViewOnClickListener;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ActivityEscProblemBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityEscProblemBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (ToolBarEscBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (LayoutProgressBar2Binding) bindings[5]
            , (RowContactAddNameBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.header.setTag(null);
        if (this.toolbar != null) {
            this.toolbar.mContainingBinding = this;
        }
        this.root.setTag(null);
        if (this.progress != null) {
            this.progress.mContainingBinding = this;
        }
        if (this.rowName != null) {
            this.rowName.mContainingBinding = this;
        }
        this.signatureDetails.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x8. That is harmless because
                // 0x10 alone passes the 0x18 test in executeBindings, so the activity is still
                // bound.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        rowName.invalidateAll();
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (rowName.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(ESCProblemActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setActivity racing with this
            // bind raises a fresh flag and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityEscProblemBindingImpl.EscClickHandler androidViewViewOnClickListener = null;
        ESCProblemActivity activity = mActivity;

        // the shared click handler is only bound while an activity is set
        if ((dirtyFlags & 0x18L) != 0 && activity != null) {
            androidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new EscClickHandler();
                mActivityOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            }
            androidViewViewOnClickListener.value = activity;
        }
        // Also runs when activity is null, and the header then gets a null listener, dropping any
        // earlier click target. Example: the constructor leaves 0x10 with no activity set, so
        // header.setOnClickListener(null) runs. A later setActivity(a) sets 0x8, and 0x8 & 0x18
        // attaches the handler pointing at a.
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setOnClickListener(androidViewViewOnClickListener);
        }
        toolbar.executePendingBindings();
        rowName.executePendingBindings();
        progress.executePendingBindings();
    }

    public static class EscClickHandler implements View.OnClickListener {
        public ESCProblemActivity value;

        @Override
        public void onClick(View arg0) {
            // The handler is attached to the header only after value has been set to a non-null
            // activity; the clicked view is passed through.
            this.value.onClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.activity returns false, telling the caller the variable is not part
        // of this layout.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((ESCProblemActivity) variable);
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
