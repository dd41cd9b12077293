/*
 * Binds an item details screen whose root ConstraintLayout holds header, icon, title and summary
 * views, several layouts and an included progress footer. setViewModel stores an ItemActionHandler
 * and sets dirty bit 2. The next d wraps the handler in one reused ClickListener and sets it on
 * topLayout, bottomLayout and removeLayout, so taps there reach the handler's onClick. j sets bit
 * 4, which also triggers that listener pass, and forwards j to the progress include. d and i also
 * forward to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import app.network.settings.ItemActionHandler;

public class ItemDetailsBinding extends ItemDetailsBindingBase  {

    public static final ViewDataBinding.c includes;
    public static final SparseIntArray viewIds;
    public ClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.c(16);
        // Slot 0 includes layout_progress_bar_2, whose binding lands in slot 4 and is read as a
        // ProgressFooterBinding.
        includes.a(0, new String[] {"layout_progress_bar_2"}, new int[] {4}, new int[] {R.layout.layout_progress_bar_2});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_first, 5);
        viewIds.put(R.id.header, 6);
        viewIds.put(R.id.separator, 7);
        viewIds.put(android.R.id.icon, 8);
        viewIds.put(R.id.blankLayoutTop, 9);
        viewIds.put(R.id.mainTitle_details, 10);
        viewIds.put(R.id.title_details, 11);
        viewIds.put(R.id.summary_details, 12);
        viewIds.put(R.id.blankLayoutBottom_Details, 13);
        viewIds.put(R.id.view_reauthorize, 14);
        viewIds.put(R.id.view_remove, 15);
    }


    public ItemDetailsBinding(p.l.c bindingComponent, View root) {
        // 16 slots: 0 to 3 have no id pairing here, 4 is the include, and 5 to 15 come from
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 16, includes, viewIds));
    }

    private ItemDetailsBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order. Slot 2 becomes topLayout, 3
        // bottomLayout, 0 contentLayout and 1 removeLayout, which are the four whose plain tags
        // are cleared below.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[13], (LinearLayout) bindings[9], (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[3], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[1],
                (TextView) bindings[6], (ImageView) bindings[8], (TextView) bindings[10],
                (ProgressFooterBinding) bindings[4], (View) bindings[7], (TextView) bindings[12],
                (TextView) bindings[11], (LinearLayout) bindings[5], (LinearLayout) bindings[14],
                (LinearLayout) bindings[15]);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.removeLayout.setTag(null);
        ViewDataBinding progress = this.progressBinding;
        if (progress != null) {
            progress.m = this;
        }
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemActionHandler viewModel = this.viewModel;
        ClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // Mask 6 is bit 2 (view model) plus bit 4 (j). Example: after setViewModel(h) the mask is
        // 2, and 2 & 6 = 2, so the listener's value becomes h and the listener is set on all three
        // layouts. A null model leaves the listener null and clears their click listeners.
        if ((dirtyFlags & 6) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                    if (viewModelOnClickAndroidViewViewOnClickListener == null) {
                        viewModelOnClickAndroidViewViewOnClickListener = new ClickListener();
                        mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                    }
                    viewModelOnClickAndroidViewViewOnClickListener.value = viewModel;
                }
        }
        if ((dirtyFlags & 6) != 0) {

            this.topLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.bottomLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.removeLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // Called on every pass, whatever the mask, after this binding's own views are handled.
        progressBinding.e();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // Bit 4 alone is inside mask 6, so the first d after j sets the listeners even if no
            // model has been set.
            mDirtyFlags = 4;
        }
        progressBinding.j();
        o();
    }

    @Override
    public void setViewModel(ItemActionHandler ItemActionHandler) {
        this.viewModel = ItemActionHandler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        c(3);
        o();
    }
    /**
     * d sets value before it installs this listener, so a tap reaches the handler that was current
     * at the last pass.
     */
    public static class ClickListener implements android.view.View.OnClickListener {
        public ItemActionHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemActionHandler) variable);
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
