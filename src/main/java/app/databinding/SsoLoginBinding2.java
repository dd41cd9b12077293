/*
 * Binding for the single sign-on login screen. Sixteen id-mapped views plus the root fill
 * seventeen slots and are handed to the superclass in its own parameter order. The only variable
 * is the SingleSignOnLoginActivity, which setActivity stores in mActivity without touching the
 * dirty flag. d only clears the flag because the layout binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity;

public class SsoLoginBinding2 extends SsoLoginBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Ids take slots 1 to 16 in the order listed; slot 0 is left for the root view.
        viewIdMap.put(R.id.progress, 1);
        viewIdMap.put(R.id.btn_close, 2);
        viewIdMap.put(R.id.main_layout, 3);
        viewIdMap.put(R.id.sso_title, 4);
        viewIdMap.put(R.id.sso_options, 5);
        viewIdMap.put(R.id.sso_option_microsoft, 6);
        viewIdMap.put(R.id.sso_option_microsoft_text, 7);
        viewIdMap.put(R.id.sso_option_google, 8);
        viewIdMap.put(R.id.txtGoogle, 9);
        viewIdMap.put(R.id.sso_option_exchange, 10);
        viewIdMap.put(R.id.sso_option_exchange_text, 11);
        viewIdMap.put(R.id.ssoComingSoon, 12);
        viewIdMap.put(R.id.txtComingSoon, 13);
        viewIdMap.put(R.id.info_msg_1, 14);
        viewIdMap.put(R.id.info_msg_2, 15);
        viewIdMap.put(R.id.info_msg_3, 16);
    }

    public final RelativeLayout mainLayout;
    public long dirtyFlags = -1L;

    public SsoLoginBinding2(p.l.c bindingComponent, View root) {
        // 17 = root slot 0 plus the sixteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 17, null, viewIdMap));
    }

    private SsoLoginBinding2(p.l.c bindingComponent, View root, Object[] views) {
        // Slots are passed in the superclass's order, not numeric order: close button 2, info
        // messages 14 to 16, main layout 3, progress 1, then the option layouts and their texts.
        super(bindingComponent, root, 0, (ImageButton) views[2], (TextView) views[14], (TextView) views[15], (TextView) views[16], (RelativeLayout) views[3], (ProgressBar) views[1], (LinearLayout) views[12], (LinearLayout) views[10], (TextView) views[11], (LinearLayout) views[8], (LinearLayout) views[6], (TextView) views[7], (LinearLayout) views[5], (TextView) views[4], (TextView) views[13], (TextView) views[9]);
        // Slot 0, the root RelativeLayout, is kept here as mainLayout.
        this.mainLayout = (RelativeLayout) views[0];
        this.mainLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // Any nonzero value keeps i true until d runs; 2 is this class's start value.
            this.dirtyFlags = 2;
        }
        this.o();
    }

    @Override
    public void setActivity(SingleSignOnLoginActivity activity) {
        // No bit is set and neither c nor o is called, so assigning the activity schedules no
        // pass.
        this.mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.activity is accepted; a value of another type throws ClassCastException at the
        // cast.
        if (BR.activity == variableId) {
            setActivity((SingleSignOnLoginActivity) variable);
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
