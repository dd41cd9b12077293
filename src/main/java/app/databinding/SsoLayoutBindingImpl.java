/*
 * Binds the sign-on layout to a SingleSignOnActivity, so the back button and three option layouts
 * send their clicks to the activity's onClick. setActivity marks bit 0x1 and requests a rebind. On
 * that bit or the full-rebind bit 0x2, executeBindings points one reused SsoClickHandler at the
 * activity and attaches it to the four views. When the activity is null it removes their listeners
 * instead. There are no included layouts or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.SingleSignOnActivity;

public class SsoLayoutBindingImpl extends SsoLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions, in slots 5 to 15. Slots 0 to 4 hold the root
        // and the four clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.sso_title, 6);
        sViewsWithIds.put(R.id.sso_options, 7);
        sViewsWithIds.put(R.id.sso_option_microsoft_text, 8);
        sViewsWithIds.put(R.id.txtGoogle, 9);
        sViewsWithIds.put(R.id.sso_option_exchange, 10);
        sViewsWithIds.put(R.id.sso_option_exchange_text, 11);
        sViewsWithIds.put(R.id.txtComingSoon, 12);
        sViewsWithIds.put(R.id.info_msg_1, 13);
        sViewsWithIds.put(R.id.info_msg_2, 14);
        sViewsWithIds.put(R.id.info_msg_3, 15);
    }
    public SsoClickHandler mActivityClickListener;

    public SsoLayoutBindingImpl(p.l.c bindingComponent, View root) {
        // Sixteen slots and no includes, hence the null includes argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SsoLayoutBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        // Argument order must match the slots: the root RelativeLayout is 0 and backButton is 1.
        // The three option layouts are 2 to 4, with llays at 3. The progress bar is 5 and the
        // three message texts are 13 to 15.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            );
        // Only the five views tagged for binding (slots 0 to 4) have their tags cleared; views
        // found by id carry no binding tag.
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.google.setTag(null);
        this.llays.setTag(null);
        this.microsoftOption.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The all-ones field initializer has already run, so this leaves exactly bit 0x2 for the
        // first pass.
        invalidateAll();
    }
    // 0x1: activity changed, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since the full rebind covers the activity bit anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(SingleSignOnActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SsoClickHandler androidDatabindingActivityClickListener = null;
        SingleSignOnActivity activity = mActivity;

        // 0x3 means activity-changed (0x1) or full rebind (0x2). With a null activity the local
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            androidDatabindingActivityClickListener = this.mActivityClickListener;
            if (androidDatabindingActivityClickListener == null) {
                androidDatabindingActivityClickListener = new SsoClickHandler();
                this.mActivityClickListener = androidDatabindingActivityClickListener;
            }
            // Reuses the handler and only retargets it, so views already holding it reach the new
            // activity without being reattached.
            androidDatabindingActivityClickListener.value = activity;
        }
        // All four views get the same handler, so the activity's onClick must tell them apart by
        // the view it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(androidDatabindingActivityClickListener);
            this.google.setOnClickListener(androidDatabindingActivityClickListener);
            this.llays.setOnClickListener(androidDatabindingActivityClickListener);
            this.microsoftOption.setOnClickListener(androidDatabindingActivityClickListener);
        }
    }

    /**
     * Forwards clicks to the bound activity.
     */
    public static class SsoClickHandler implements View.OnClickListener {
        /**
         * Non-null whenever the handler is attached, since executeBindings attaches it only after
         * assigning a non-null activity.
         */
        public SingleSignOnActivity value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.activity. A value that is not a
        // SingleSignOnActivity fails the cast for that id.
        if (BR.activity == variableId) {
            setActivity((SingleSignOnActivity) variable);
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
