/*
 * Builds an analysis item binding from an inflated view by mapping six view ids to array slots and
 * casting the slots into the base class's fields. Only one variable, analysis, is accepted. It is
 * stored without setting any dirty bit, and d() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class AnalysisItemBindingImpl extends AnalysisItemBinding {

    /**
     * Slot 0 is the root ConstraintLayout and slots 1 to 6 follow this table, so changing an index
     * here means changing the matching cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_heading, 1);
        sViewsWithIds.put(R.id.progress_analysis, 2);
        sViewsWithIds.put(R.id.iv_person, 3);
        sViewsWithIds.put(R.id.tv_person, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.head, 6);
    }

    public long mDirtyFlags = -1L;

    public AnalysisItemBindingImpl(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AnalysisItemBindingImpl(p.l.c bindingComponent, View root, Object[] bindings) {
        // Slot trace: 3 (iv_person) feeds personImage, 2 (progress_analysis) the progress bar, 4
        // (tv_person) personName, 1 (tv_heading) is passed as tvFindStats and 6 (head) as
        // headText.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (com.fenratix.cleanup.util.customviews.CircularProgressBar) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4], (android.view.View) bindings[5]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x2 before calling o(), so i() returns true until d() has run once.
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
            mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public void setAnalysis(app.export.csv.AnalysisFragment Analysis) {
        this.mAnalysis = Analysis;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.analysis == variableId) {
            setAnalysis((app.export.csv.AnalysisFragment) variable);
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
