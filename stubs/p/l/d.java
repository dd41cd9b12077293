/*
 * Stand-in for the obfuscated name the original build gave androidx.databinding.DataBindingUtil: e is its
 * setContentView, a its bind.
 */
package p.l;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class d {
    private d() {
    }

    public static <T extends ViewDataBinding> T e(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    public static ViewDataBinding a(View root) {
        return DataBindingUtil.bind(root);
    }
}
