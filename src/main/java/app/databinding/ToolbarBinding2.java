/*
 * Binding for a toolbar layout with a title, a subtitle, two buttons, an icon row and a back icon.
 * It declares no variables or observed fields. The constructor clears the Toolbar's tag, tags the
 * root with this binding and runs j, and the only state is one dirty flag that j sets to 1 and d
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import net.openid.appauth.R;

public class ToolbarBinding2 extends ToolBarEscBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The title id comes from net.openid.appauth.R and the others from the app's R. Slots run
        // 1 to 6, with slot 0 being the Toolbar root.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.fenratix.cleanup.R.id.sub_title, 2);
        viewIdMap.put(com.fenratix.cleanup.R.id.btn_problem, 3);
        viewIdMap.put(com.fenratix.cleanup.R.id.btn_save, 4);
        viewIdMap.put(com.fenratix.cleanup.R.id.ll_icons, 5);
        viewIdMap.put(com.fenratix.cleanup.R.id.back, 6);
    }

    public long dirtyFlags = -1L;

    public ToolbarBinding2(p.l.c bindingComponent, View root) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 7, null, viewIdMap));
    }

    private ToolbarBinding2(p.l.c bindingComponent, View root, Object[] views) {
        // The superclass receives views in its own order: back icon 6, buttons 3 and 4 as
        // TextView, icon row 5, subtitle 2, title 1, Toolbar 0.
        super(bindingComponent, root, 0, (AppCompatImageView) views[6], (TextView) views[3], (TextView) views[4], (LinearLayout) views[5], (TextView) views[2], (TextView) views[1], (Toolbar) views[0]);
        this.toolbar.setTag(null);
        // Uses the app's R explicitly because the imported R here is the appauth one.
        root.setTag(com.fenratix.cleanup.R.id.dataBinding, this);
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
            this.dirtyFlags = 1;
        }

        this.o();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
