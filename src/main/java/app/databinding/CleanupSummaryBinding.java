/*
 * Binds the cleanup result screen. It hands the layout's views to SpeedGaugeBaseBinding and wires
 * four clickable layouts to a ResultFragment. setViewModel stores the fragment and sets bit 1 of
 * dirtyFlags, and the constructor's call to j sets bit 2. When either bit is set, d takes and
 * clears the bits and points the four layouts at one shared ClickHandler that forwards to the
 * fragment. i reports whether such a pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.export.csv.ResultFragment;

import com.fenratix.cleanup.BR;
import com.github.anastr.speedviewlib.SpeedView;

public class CleanupSummaryBinding extends SpeedGaugeBaseBinding {

    /**
     * Maps each layout id to the slot of the bindings array that the constructor reads. Slots 5 to
     * 34 are listed here; slots 0 to 4 are not and are read by index below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenratix.cleanup.R.id.constraint_layout, 5);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.speed_view, 6);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_speed, 7);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_speed_info, 8);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.rl_total_contacts, 9);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_total_contacts, 10);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_total_contacts, 11);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_total_contacts_count, 12);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.iv_total_contacts, 13);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.rl_contacts_after_clean, 14);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_contacts_after_clean, 15);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_contacts_after_clean, 16);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_contacts_after_clean_count, 17);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.iv_contacts_after_clean, 18);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_full_partial_contacts, 19);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_full_partial_contacts, 20);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_full_partial_contacts_count, 21);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.iv_full_partial_contacts, 22);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_duplicate_phone_contacts, 23);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_duplicate_phone_contacts, 24);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_duplicate_phone_contacts_count, 25);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.iv_duplicate_phone_contacts, 26);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_duplicate_email_contacts, 27);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_duplicate_email_contacts, 28);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_duplicate_email_contacts_count, 29);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.iv_duplicate_email_contacts, 30);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_similar_name_contacts, 31);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.ll_similar_name_contacts, 32);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.tv_similar_name_count, 33);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.iv_similar_name_contacts, 34);
    }

    public ClickHandler clickListener;
    /**
     * -1 has every bit set; the constructor's call to j replaces it with 2 before any pass.
     */
    public long dirtyFlags = -1;
    public final NestedScrollView scrollView;

    public CleanupSummaryBinding(p.l.c bindingComponent, View root) {
        // 35 is one more than 34, the highest slot the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private CleanupSummaryBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[30]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[34]
                , (AppCompatImageView) bindings[13]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[9]
                , (SpeedView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[31]
                , (TextView) bindings[33]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
        );
        // Slot 0 is the NestedScrollView, kept only in this class.
        scrollView = (NestedScrollView) bindings[0];
        // The tags on the root and the four click layouts are cleared. The root view then gets
        // this binding stored under the dataBinding id, where getTag with that id returns it.
        scrollView.setTag(null);
        layoutOne.setTag(null);
        layoutTwo.setTag(null);
        layoutThree.setTag(null);
        layoutFour.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        // Requests a full rebind before any variable has been set.
        j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock the setters use. A bit set while this
        // pass runs is therefore kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClickHandler clickHandler = null;
        ResultFragment handler = this.viewModel;

        // 1 = view model changed, 2 = full rebind
        if ((dirtyFlags & 3L) != 0 && handler != null) {
            // The ClickHandler is created once and reused. A new view model only changes its
            // target, so no new listener object is made.
            clickHandler = this.clickListener;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                this.clickListener = clickHandler;
            }
            // A null view model never reaches value. After setViewModel(null), the listeners are
            // set to null below, so clicks are no longer forwarded.
            clickHandler.value = handler;
        }

        if ((dirtyFlags & 3L) != 0) {
            this.layoutOne.setOnClickListener(clickHandler);
            this.layoutTwo.setOnClickListener(clickHandler);
            this.layoutThree.setOnClickListener(clickHandler);
            this.layoutFour.setOnClickListener(clickHandler);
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
    public void setViewModel(ResultFragment vs) {
        // The fragment is stored before bit 1 is marked, so the next pass that sees the bit also
        // sees the new fragment.
        this.viewModel = vs;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.c(3);
        super.o();
    }

    /**
     * Holds only a reference to the current fragment and passes each click to it.
     */
    public static class ClickHandler implements View.OnClickListener {
        public ResultFragment value;

        @Override
        public void onClick(View view) {
            // d sets value before installing this handler, and the clicked view is passed on
            // unchanged.
            this.value.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ResultFragment) variable);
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
