/*
 * Binds the updates screen: the constructor maps 19 slots, including three included layouts, links
 * each included binding to this one and triggers a full pass. setActivity stores an
 * UpdatesActivity and marks bit 0x8. executeBindings attaches one shared listener that forwards
 * clicks from the three action views and the retry button to the activity, reapplies the list
 * divider on a full invalidation, and executes the toolbar, list-item and progress-bar bindings.
 * invalidateAll and hasPendingBindings also cover those three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.UpdatesActivity;

public class UpdatesBinding extends UpdatesBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 19 equals the slot count. The toolbar (slot 7) and the progress bar (slot 9)
        // are included directly under the root, slot 0, while list_item_updates (slot 8) is
        // included inside slot 2, the LinearLayout kept as mboundView2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_updates", "layout_progress_bar_2"},
                new int[]{7, 9},
                new int[]{R.layout.tool_bar_updates,
                        R.layout.layout_progress_bar_2});
        sIncludes.setIncludes(2,
                new String[]{"list_item_updates"},
                new int[]{8},
                new int[]{R.layout.list_item_updates});
        // Slots 10 to 18 are views reached by id only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updates_details_container, 10);
        sViewsWithIds.put(R.id.esc_details_screen, 11);
        sViewsWithIds.put(R.id.siq_details_scrollview, 12);
        sViewsWithIds.put(R.id.siq_details_scroll_content, 13);
        sViewsWithIds.put(R.id.siq_bottom_nav, 14);
        sViewsWithIds.put(R.id.updates_advance_container, 15);
        sViewsWithIds.put(R.id.no_update_view, 16);
        sViewsWithIds.put(R.id.graphic, 17);
        sViewsWithIds.put(R.id.centertext, 18);
    }

    /**
     * Bit 0x8 marks a new activity and 0x10 a full invalidation; invalidateAll replaces this
     * initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created on the first pass that has a non-null activity, then reused; later passes only
     * change its target.
     */
    public UpdatesClickListener mClickListener;

    public final LinearLayout mboundView2;

    public UpdatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout.
    private UpdatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 becomes listItem; slots 5, 4 and 3 become the three action views; 6 the retry
        // button, 7 the toolbar, 0 the root, 9 the progress bar and 1 the list. The slots reached
        // by id fill the remaining arguments. The order must match UpdatesBindingBase's
        // constructor.
        super(bindingComponent, root, 3, (ContactItemBindingBase) bindings[8], (View) bindings[5],
                (View) bindings[4], (View) bindings[3], (TextView) bindings[18],
                (Button) bindings[6], (View) bindings[11], (ImageView) bindings[17],
                (AbstractToolbarBinding) bindings[7],
                (RelativeLayout) bindings[0], (RelativeLayout) bindings[16],
                (ProgressBarBinding) bindings[9], (RecyclerView) bindings[1],
                (RelativeLayout) bindings[14], (LinearLayout) bindings[13],
                (ScrollView) bindings[12], (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[10]);
        // mContainingBinding sends the included binding's rebind requests through this binding, so
        // its work runs inside this binding's executeBindings.
        if (this.listItem != null) {
            this.listItem.mContainingBinding = this;
        }
        this.updatesActionUpd.setTag(null);
        this.updatesActionCall.setTag(null);
        this.updatesActionMail.setTag(null);
        this.retryBtn.setTag(null);
        if (this.toolBar != null) {
            this.toolBar.mContainingBinding = this;
        }
        this.noContactsLayout.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        if (this.progressBar != null) {
            this.progressBar.mContainingBinding = this;
        }
        this.recyclerView.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from
        // that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x10, which falls inside both masks in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so the next pass refreshes them as well.
        this.toolBar.invalidateAll();
        this.listItem.invalidateAll();
        this.progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        if (this.listItem.hasPendingBindings()) {
            return true;
        }
        if (this.progressBar.hasPendingBindings()) {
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
        UpdatesClickListener clickListenerActivityOnClickAndroidViewViewOnClickListener = null;
        UpdatesActivity activity = this.mActivity;

        // The 0x18 mask passes on either a new activity or a full invalidation. With a null
        // activity the listener stays null, and null is what the views receive.
        if ((dirtyFlags & 0x18L) != 0) {

            if (activity != null) {
                // read activity::onClick
                if (mClickListener == null) {
                    mClickListener = new UpdatesClickListener();
                }
                clickListenerActivityOnClickAndroidViewViewOnClickListener = mClickListener;
                clickListenerActivityOnClickAndroidViewViewOnClickListener.value = activity;
            }
        }
        // Example: setActivity(a) leaves only 0x8, so the four views get the listener that targets
        // a, and the divider block below is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.updatesActionUpd.setOnClickListener(clickListenerActivityOnClickAndroidViewViewOnClickListener);
            this.updatesActionCall.setOnClickListener(clickListenerActivityOnClickAndroidViewViewOnClickListener);
            this.updatesActionMail.setOnClickListener(clickListenerActivityOnClickAndroidViewViewOnClickListener);
            this.retryBtn.setOnClickListener(clickListenerActivityOnClickAndroidViewViewOnClickListener);
        }
        // Only a full invalidation passes the list and the light divider drawable to p.q.g0.a.x.
        if ((dirtyFlags & 0x10L) != 0) {
            p.q.g0.a.x(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.divider_1_dp_light));
        }
        // Included bindings run on every pass regardless of the flags, after this binding's own
        // writes.
        this.toolBar.executePendingBindings();
        this.listItem.executePendingBindings();
        this.progressBar.executePendingBindings();
    }

    @Override
    public void setActivity(UpdatesActivity Activity) {
        // Sets bit 0x8 under the lock, notifies listeners of property id 1 and schedules a pass.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Forwards each click to value, which executeBindings sets before attaching the listener to
     * any view.
     */
    public static class UpdatesClickListener implements View.OnClickListener {
        public UpdatesActivity value;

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
            setActivity((UpdatesActivity) variable);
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
