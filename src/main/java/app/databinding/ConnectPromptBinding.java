/*
 * Binds a connect prompt made of a title, a graphic, a description and two buttons under a
 * RelativeLayout root. It has no variables and no listeners. j sets dirty bit 2, i reports true
 * until d clears the mask, and d changes no views. The title id comes from net.openid.appauth's R
 * class, while the other ids come from the app's R class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.openid.appauth.R;

public class ConnectPromptBinding extends ConnectPromptBindingBase  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The slot numbers decide the constructor's casts: 4 and 5 are the two buttons, 3 the
        // description, 2 the graphic and 1 the title.
        viewIds.put(R.id.title, 1);
        viewIds.put(com.fenratix.cleanup.R.id.graphic, 2);
        viewIds.put(com.fenratix.cleanup.R.id.desc, 3);
        viewIds.put(com.fenratix.cleanup.R.id.btnConnect, 4);
        viewIds.put(com.fenratix.cleanup.R.id.btnLearnMore, 5);
    }


    public ConnectPromptBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, null, viewIds));
    }

    private ConnectPromptBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[4], (Button) bindings[5], (RelativeLayout) bindings[0],
                (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        // container is the slot 0 root; only its plain tag is cleared here.
        this.container.setTag(null);
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        o();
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
