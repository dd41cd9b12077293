/*
 * Binds the email signature screen: the constructor maps 42 slots, five of which are included
 * layouts, and links each included binding back to this one. setActivity stores the activity and
 * marks bit 0x20. executeBindings then attaches one shared click listener that forwards taps on
 * four views to the activity's onClick, reapplies the list divider on a full invalidation, and
 * runs each included binding's pending work. invalidateAll, hasPendingBindings and executeBindings
 * all reach the five included bindings too, so they refresh together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity;

public class EmailSignatureBinding extends AbstractEmailSignatureBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 42 matches the slot count given to mapBindings. setIncludes(0, ...) places the
        // five includes under slot 0, the root: tool_bar_esc at 6, layout_select_all at 7, the two
        // copies of layout_progress_bar_2 at 8 and 9, and actionbar_filter at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_esc", "layout_select_all", "layout_progress_bar_2",
                        "layout_progress_bar_2", "actionbar_filter"},
                new int[]{6, 7, 8, 9, 10},
                new int[]{R.layout.tool_bar_esc,
                        R.layout.layout_select_all,
                        R.layout.layout_progress_bar_2,
                        R.layout.layout_progress_bar_2,
                        R.layout.actionbar_filter});
        // Slots 11 to 41 are views reached by id only. Slots 0 to 5 are the root, the list and the
        // four clickable views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esc_card_details_container, 11);
        sViewsWithIds.put(R.id.esc_details_screen, 12);
        sViewsWithIds.put(R.id.esc_details_scroll_content, 13);
        sViewsWithIds.put(R.id.main_card_content, 14);
        sViewsWithIds.put(R.id.update_count, 15);
        sViewsWithIds.put(R.id.name, 16);
        sViewsWithIds.put(R.id.job_label, 17);
        sViewsWithIds.put(R.id.job_title, 18);
        sViewsWithIds.put(R.id.job_company, 19);
        sViewsWithIds.put(R.id.esc_card_job_content, 20);
        sViewsWithIds.put(R.id.view_email, 21);
        sViewsWithIds.put(R.id.email_label, 22);
        sViewsWithIds.put(R.id.email_value, 23);
        sViewsWithIds.put(R.id.view_fax, 24);
        sViewsWithIds.put(R.id.fax_label, 25);
        sViewsWithIds.put(R.id.fax_value, 26);
        sViewsWithIds.put(R.id.view_url, 27);
        sViewsWithIds.put(R.id.url_label, 28);
        sViewsWithIds.put(R.id.url_value, 29);
        sViewsWithIds.put(R.id.card_content, 30);
        sViewsWithIds.put(R.id.view_personal_info, 31);
        sViewsWithIds.put(R.id.personal_info, 32);
        sViewsWithIds.put(R.id.personal_info_sub, 33);
        sViewsWithIds.put(R.id.view_mobile, 34);
        sViewsWithIds.put(R.id.mobile_label, 35);
        sViewsWithIds.put(R.id.mobile_value, 36);
        sViewsWithIds.put(R.id.view_phone, 37);
        sViewsWithIds.put(R.id.phone_label, 38);
        sViewsWithIds.put(R.id.phone_value, 39);
        sViewsWithIds.put(R.id.esc_bottom_nav, 40);
        sViewsWithIds.put(R.id.esc_long_press_bottom_nav, 41);
    }

    /**
     * Bit 0x20 marks a new activity and 0x40 a full invalidation; invalidateAll replaces this
     * initial all-ones value with 0x40.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created on the first pass that has a non-null activity, then reused; later passes only
     * update its target.
     */
    public EmailSignatureClickListener mClickListener;
    public final View headerView;
    public final View sectionView;
    public final View dividerView;
    public final View footerView;
    public final RelativeLayout previewLayout;
    public final RecyclerView listView;
    /**
     * These hold the same objects as slots 7, 8 and 9, which are also passed to the base
     * constructor, here kept under their own types.
     */
    public final SelectAllBindingBase editInclude;
    public final ProgressFooterBinding progressInclude;
    public final ProgressFooterBinding secondProgressInclude;

    public EmailSignatureBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root to fill 42 slots and uses sIncludes to create
        // the bindings for the included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout.
    private EmailSignatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. The included bindings arrive as slots 6
        // to 10, each cast to its binding type.
        super(bindingComponent, root, 5,
                (View) bindings[3], (View) bindings[4], (View) bindings[5],
                (View) bindings[2], (LinearLayout) bindings[30],
                (TextView) bindings[22], (TextView) bindings[23], (LinearLayout) bindings[40],
                (RelativeLayout) bindings[11], (LinearLayout) bindings[20],
                (View) bindings[12], (LinearLayout) bindings[13],
                (LinearLayout) bindings[41], (ProgressBarBinding) bindings[9],
                (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[19],
                (TextView) bindings[17], (TextView) bindings[18],
                (SelectAllBindingBase) bindings[7],
                (SearchToolbarBinding) bindings[6], (LinearLayout) bindings[14],
                (RelativeLayout) bindings[0], (TextView) bindings[35],
                (TextView) bindings[36], (TextView) bindings[16], (EmailSettingsBinding) bindings[10],
                (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[38],
                (TextView) bindings[39], (ProgressBarBinding) bindings[8],
                (RecyclerView) bindings[1], (TextView) bindings[15], (TextView) bindings[28],
                (TextView) bindings[29], (LinearLayout) bindings[21], (LinearLayout) bindings[24],
                (LinearLayout) bindings[34], (LinearLayout) bindings[31],
                (LinearLayout) bindings[37], (LinearLayout) bindings[27]);
        // Slots 8 and 9 are cast to ProgressFooterBinding here and to ProgressBarBinding in the
        // super call, so each object must be an instance of both types.
        this.headerView = (View) bindings[2];
        this.sectionView = (View) bindings[3];
        this.dividerView = (View) bindings[4];
        this.footerView = (View) bindings[5];
        this.previewLayout = (RelativeLayout) bindings[0];
        this.listView = (RecyclerView) bindings[1];
        this.editInclude = (SelectAllBindingBase) bindings[7];
        this.progressInclude = (ProgressFooterBinding) bindings[8];
        this.secondProgressInclude = (ProgressFooterBinding) bindings[9];
        this.headerView.setTag(null);
        this.sectionView.setTag(null);
        this.dividerView.setTag(null);
        this.footerView.setTag(null);
        // Setting mContainingBinding sends an included binding's rebind requests through this
        // binding, so its pending work runs inside this binding's executeBindings.
        if (this.progressInclude != null) {
            this.progressInclude.mContainingBinding = this;
        }
        if (this.editInclude != null) {
            this.editInclude.mContainingBinding = this;
        }
        if (this.toolBarInclude != null) {
            this.toolBarInclude.mContainingBinding = this;
        }
        this.previewLayout.setTag(null);
        if (this.optionsInclude != null) {
            this.optionsInclude.mContainingBinding = this;
        }
        if (this.secondProgressInclude != null) {
            this.secondProgressInclude.mContainingBinding = this;
        }
        this.listView.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Marks this binding and all five included ones dirty, so the first pass writes
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x40, which falls inside both masks in executeBindings, so
            // the listeners and the divider are both rewritten.
            mDirtyFlags = 0x40L;
        }
        // Each included binding is invalidated as well, so a full refresh reaches every nested
        // view.
        this.toolBarInclude.invalidateAll();
        this.editInclude.invalidateAll();
        this.secondProgressInclude.invalidateAll();
        this.progressInclude.invalidateAll();
        this.optionsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the included bindings in the same order in which they are executed and returns at
        // the first one with pending work.
        if (this.toolBarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.editInclude.hasPendingBindings()) {
            return true;
        }
        if (this.secondProgressInclude.hasPendingBindings()) {
            return true;
        }
        if (this.progressInclude.hasPendingBindings()) {
            return true;
        }
        if (this.optionsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a concurrent setActivity sets its
        // bit in the fresh field and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailSignatureClickListener clickListenerActivityOnClickAndroidViewViewOnClickListener = null;
        // Reads the activity once into a local, so the whole pass works from a single value.
        EmailSignatureActivity activity = this.mActivity;

        // Either bit passes this check: a new activity (0x20) or a full invalidation (0x40). With
        // a null activity the local listener stays null.
        if ((dirtyFlags & 0x60L) != 0) {

            if (activity != null) {
                // read activity::onClick
                if (mClickListener == null) {
                    mClickListener = new EmailSignatureClickListener();
                }
                clickListenerActivityOnClickAndroidViewViewOnClickListener = mClickListener;
                clickListenerActivityOnClickAndroidViewViewOnClickListener.value = activity;
            }
        }
        // Example: setActivity(a) leaves only 0x20, so all four views get the listener that
        // forwards to a while the divider block is skipped; setActivity(null) hands null to the
        // same four views.
        if ((dirtyFlags & 0x60L) != 0) {
            this.headerView.setOnClickListener(clickListenerActivityOnClickAndroidViewViewOnClickListener);
            this.sectionView.setOnClickListener(clickListenerActivityOnClickAndroidViewViewOnClickListener);
            this.dividerView.setOnClickListener(clickListenerActivityOnClickAndroidViewViewOnClickListener);
            this.footerView.setOnClickListener(clickListenerActivityOnClickAndroidViewViewOnClickListener);
        }
        // Only a full invalidation passes the list and the light divider drawable to p.q.g0.a.x.
        if ((dirtyFlags & 0x40L) != 0) {
            p.q.g0.a.x(this.listView, AppCompatResources.getDrawable(this.listView.getContext(), R.drawable.divider_1_dp_light));
        }
        // Runs on every pass regardless of the flags, after this binding's own writes, so the
        // included layouts are brought up to date in the same pass.
        this.toolBarInclude.executePendingBindings();
        this.editInclude.executePendingBindings();
        this.secondProgressInclude.executePendingBindings();
        this.progressInclude.executePendingBindings();
        this.optionsInclude.executePendingBindings();
    }

    @Override
    public void setActivity(EmailSignatureActivity Activity) {
        // Sets bit 0x20 under the lock, notifies listeners of property id 1 and schedules a pass.
        // The views change only when that pass runs.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Forwards each click to the activity held in value; executeBindings sets value before the
     * listener is attached to any view.
     */
    public static class EmailSignatureClickListener implements View.OnClickListener {
        public EmailSignatureActivity value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the activity variable is accepted; any other id returns false and changes nothing.
        if (BR.activity == variableId) {
            setActivity((EmailSignatureActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled, so a field change never triggers a rebind from
        // here.
        return false;
    }
}
