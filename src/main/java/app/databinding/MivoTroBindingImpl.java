/*
 * Binds a screen that has no variables and whose only bound content is one included progress
 * layout. The constructor maps an eight-slot view array, links the included binding back to this
 * one and starts a rebind. invalidateAll sets mDirtyFlags to 0x2 and executeBindings clears it.
 * Invalidate, pending-check and execute calls are also forwarded to the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;

public class MivoTroBindingImpl extends MivoTroBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching mapBindings. The progress layout included in the root (slot 0)
        // goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{1}, new int[]{R.layout.layout_progress_bar});

        // Ids map to slots 2 to 7. Slot 2 uses the content id from net.openid.appauth.R, and slot
        // 4 (check_enable_smart_matching) becomes the checkbox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.openid.appauth.R.id.content, 2);
        sViewsWithIds.put(R.id.tv_enable, 3);
        sViewsWithIds.put(R.id.check_enable_smart_matching, 4);
        sViewsWithIds.put(R.id.n_progressbar, 5);
        sViewsWithIds.put(R.id.tv_analyze, 6);
        sViewsWithIds.put(R.id.tv_link, 7);
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public MivoTroBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MivoTroBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (LayoutProgressBarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.container.setTag(null);
        if (this.progressInclude != null) {
            // Records this binding as the container of the included progress binding.
            this.progressInclude.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while either this binding or the included one has work, so a caller waiting for
        // settled views also waits for the progress layout.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's bindings in the same pass, so one executePendingBindings call
        // here updates both.
        progressInclude.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
