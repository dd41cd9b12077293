/*
 * Concrete binding for the image-and-progress layout. The constructor fetches four views (slot 0
 * is the root, slots 1 to 3 come from the id map), clears the root's tag, tags the root with this
 * binding and runs j. It has no variables or observed fields, so the only state is one dirty flag
 * that j sets to 1 and d clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;

public class ImageProgressBinding extends ImageProgressBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The slots match the constructor casts: 1 the image view, 2 the text view, 3 the
        // ProgressBar.
        viewIdMap.put(R.id.iv, 1);
        viewIdMap.put(R.id.textView, 2);
        viewIdMap.put(R.id.progress_bar, 3);
    }

    public long dirtyFlags = -1L;

    public ImageProgressBinding(p.l.c bindingComponent, View root) {
        // 4 slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 4, null, viewIdMap));
    }

    private ImageProgressBinding(p.l.c bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (AppCompatImageView) views[1], (ConstraintLayout) views[0], (ProgressBar) views[3], (TextView) views[2]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // After this call, i returns true until the first d pass zeroes the flag.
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
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
