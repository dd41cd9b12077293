/*
 * Binds the filter summary row to a SelectFilterFragment so that all six of its visible views
 * forward clicks to the fragment's onClick. setHandler stores the fragment and sets bit 1 of
 * dirtyFlags, and the constructor's call to j sets bit 2. On either bit, d updates one shared
 * ClickHandler and attaches it to all six views. i tells whether such a pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.contacts.sort.SelectFilterFragment;
import com.fenratix.cleanup.BR;

public class SummaryRowBinding extends FragmentSelectFilterBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;
    /**
     * The root from slot 0, kept here alongside the views the parent classes hold.
     */
    public final ConstraintLayout rootLayout;
    public ClickHandler clickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the header is found by id, in slot 7. Slots 0 to 6 are the root and six views, cast
        // by index in the constructor.
        sViewsWithIds.put(com.fenratix.cleanup.R.id.header, 7);
    }

    public SummaryRowBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SummaryRowBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes name and slot 2 becomes tvContactsAfterClean. Slots 5 and 4 become the
        // email and phone counts. The mapping follows AbstractSummaryRowBinding's parameter order,
        // not slot order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivArrow.setTag(null);
        this.name.setTag(null);
        this.tvContactsAfterClean.setTag(null);
        this.tvDuplicateEmailContactsCount.setTag(null);
        this.tvDuplicatePhoneContactsCount.setTag(null);
        this.tvFullPartialContactsCount.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        ClickHandler clickHandler = null;
        SelectFilterFragment handler = this.mHandler;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // 1 = handler changed, 2 = full rebind
        if ((dirtyFlags & 3L) != 0 && handler != null) {
            clickHandler = this.clickListener;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                this.clickListener = clickHandler;
            }
            // All six views share this one object, so switching fragments only retargets it.
            clickHandler.value = handler;
        }

        if ((dirtyFlags & 3L) != 0) {
            // Every view gets the same listener, so the fragment has to tell the source apart by
            // the View it receives.
            this.ivArrow.setOnClickListener(clickHandler);
            this.name.setOnClickListener(clickHandler);
            this.tvContactsAfterClean.setOnClickListener(clickHandler);
            this.tvDuplicateEmailContactsCount.setOnClickListener(clickHandler);
            this.tvDuplicatePhoneContactsCount.setOnClickListener(clickHandler);
            this.tvFullPartialContactsCount.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.o();
    }

    @Override
    public void setHandler(SelectFilterFragment handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.c(3);
        super.o();
    }

    public static class ClickHandler implements View.OnClickListener {
        public SelectFilterFragment value;

        @Override
        public void onClick(View view) {
            // d sets value before attaching this handler, and the clicked view is passed on
            // unchanged.
            this.value.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.handler is handled; any other id returns false.
        if (BR.handler == variableId) {
            setHandler((SelectFilterFragment) variable);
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
