/*
 * Binds the email settings layout: the constructor maps seventeen slots, passes them to the base
 * constructor and marks the binding dirty. The first bind pass then adds a light divider
 * decoration to the recycler. No variables can be set and no observable fields are watched, so
 * after that pass nothing here causes further view work unless invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CleanupUtils;

import com.fenratix.cleanup.R;

public class EmailSettingsBindingImpl extends EmailSettingsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1l;

    static {
        // Slots 2 to 16 are located by these view ids. Slot 0 (the root) and slot 1 (the recycler)
        // have no entry here, so mapBindings finds them through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar_sunscreen, 2);
        sViewsWithIds.put(R.id.actionbarMenu, 3);
        sViewsWithIds.put(R.id.action_bar_filter_scroll_content, 4);
        sViewsWithIds.put(R.id.optionSeparator, 5);
        sViewsWithIds.put(R.id.optionConnectAdditionalEmail, 6);
        sViewsWithIds.put(R.id.connectAccountLayout, 7);
        sViewsWithIds.put(R.id.optionConnectAdditionalEmailImage, 8);
        sViewsWithIds.put(R.id.optionConnectAdditionalLayout, 9);
        sViewsWithIds.put(R.id.optionConnectAdditionalEmailText, 10);
        sViewsWithIds.put(R.id.optionSeparatorAddEmail, 11);
        sViewsWithIds.put(R.id.optionManageConnectedEmail, 12);
        sViewsWithIds.put(R.id.manageEmailLayout, 13);
        sViewsWithIds.put(R.id.optionManageConnectedEmailImage, 14);
        sViewsWithIds.put(R.id.optionManageEmailLayoutLayout, 15);
        sViewsWithIds.put(R.id.optionManageConnectedEmailText, 16);
    }

    public EmailSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17
            , null
            , sViewsWithIds));
    }
    private EmailSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are not passed in index order. For example, slot 4 goes to
        // actionBarFilterScrollContent, slot 0 to rootLayout, and slot 2 to actionbarSunscreen,
        // which the base then exposes as divider and filterToggle.
        super(bindingComponent, view, 0
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (View) bindings[2]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[14]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[15]
            , (View) bindings[5]
            , (View) bindings[11]
        );
        // The root and the recycler carried the binding tags that mapBindings used; clearing those
        // tags leaves the views' plain tags free.
        this.headerLayout.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a concurrent invalidateAll either
        // lands in this pass or leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x1 is set only by invalidateAll, so the decoration is added on the first pass after
        // construction and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerView recyclerView7 = this.recyclerView;
            CleanupUtils.addDividerDecoration(recyclerView7, AppCompatResources.getDrawable(recyclerView7.getContext(), R.drawable.divider_1_dp_light));
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
