/*
 * Maps a three-slot web layout into the base binding and tracks a single dirty bit. Its bind pass
 * only clears that bit and updates no view. The view model is stored through setVariable or
 * setViewModel without causing a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.export.csv.WebFragment;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class WebViewProgressBindingImpl extends WebViewProgressBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1l;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the WebView and slot 2 the progress bar, both found by id; slot 0, the root,
        // has no id entry and is found through its binding tag.
        sViewsWithIds.put(R.id.web, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public WebViewProgressBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null
            , sViewsWithIds));
    }
    private WebViewProgressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor's order is root, progress bar, web view, so the slots are passed as
        // 0, 2, 1.
        super(bindingComponent, view, 0
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[2]
            , (WebView) bindings[1]
        );
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from here until executeBindings clears the bit
                // on the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(WebFragment viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not a WebFragment throws ClassCastException here; any other id
            // returns false.
            setViewModel((WebFragment) variable);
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
