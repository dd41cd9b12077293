/*
 * Binds the advanced updates screen to an UpdatesAdvanceActivity and drives two included layouts,
 * a toolbar and a progress bar. setActivity stores the activity and sets bit 4. j sets bit 8 and
 * also calls j on both includes. When either bit is pending, d points the save button at a
 * ClickHandler for the activity, then calls e on both includes on every pass. i reports pending
 * work in this binding or in either include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity;

public class UpdatesAdvanceBinding extends AbstractUpdatesAdvanceBinding {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.c(9);
        // The arrays pair each included layout with the slot the constructor reads it from:
        // tool_bar_esc in slot 2 and layout_progress_bar_2 in slot 3, both registered under index
        // 0.
        sIncludes.a(0, new String[]{"tool_bar_esc", "layout_progress_bar_2"}
                , new int[]{2, 3}, new int[]{com.fenratix.cleanup.R.layout.tool_bar_esc, com.fenratix.cleanup.R.layout.layout_progress_bar_2});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by id; slots 0 and 1, the header layout and the save button, are
        // read by index.
        sViewsWithIds.put(com.fenratix.cleanup.R.id.siq_details_scrollview, 4);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.siq_details_scroll_content, 5);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.update_count, 6);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.name, 7);
        sViewsWithIds.put(com.fenratix.cleanup.R.id.btn_save, 8);
    }

    public ClickHandler clickListener;
    public long dirtyFlags = -1;

    public UpdatesAdvanceBinding(p.l.c bindingComponent, View root) {
        // Unlike the other bindings in this package, this one passes the include table as well as
        // the id table.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UpdatesAdvanceBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        // Slot 1, a RelativeLayout, becomes saveButton, and slot 8 is the btn_save TextView. The
        // click listener in d goes on the RelativeLayout.
        super(bindingComponent, root, 2
                , (TextView) bindings[8]
                , (SearchToolbarBinding) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[7]
                , (ProgressFooterBinding) bindings[3]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (ScrollView) bindings[4]
                , (TextView) bindings[6]
        );
        // Stores this binding in each include's m field, skipping an include that is null.
        if (this.toolBarInclude != null) {
            this.toolBarInclude.m = this;
        }
        this.headerLayout.setTag(null);
        if (this.progressInclude != null) {
            this.progressInclude.m = this;
        }
        this.saveButton.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags;
        UpdatesAdvanceActivity activity = mActivity;
        ClickHandler clickHandler = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // 4 = activity changed, 8 = full rebind
        if ((dirtyFlags & 12L) != 0 && activity != null) {
            // One ClickHandler is reused across passes; a new activity only replaces its value.
            clickHandler = this.clickListener;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                this.clickListener = clickHandler;
            }
            clickHandler.value = activity;
        }

        if ((dirtyFlags & 12L) != 0) {
            this.saveButton.setOnClickListener(clickHandler);
        }
        // Called on every pass, whether or not this binding had bits pending.
        this.toolBarInclude.e();
        this.progressInclude.e();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so pending work in either include also counts as
        // pending here.
        if (this.toolBarInclude.i()) {
            return true;
        }
        if (this.progressInclude.i()) {
            return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Both includes get j as well, so a full rebind requested here also covers them.
        this.toolBarInclude.j();
        this.progressInclude.j();
        this.o();
    }

    @Override
    public void setActivity(UpdatesAdvanceActivity activity) {
        // The activity is written before bit 4 is set, so the next pass sees the new activity.
        this.mActivity = activity;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.c(1);
        super.o();
    }

    public static class ClickHandler implements View.OnClickListener {
        public UpdatesAdvanceActivity value;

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
        // Only BR.activity is handled; any other id returns false and changes nothing.
        if (BR.activity == variableId) {
            setActivity((UpdatesAdvanceActivity) variable);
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
