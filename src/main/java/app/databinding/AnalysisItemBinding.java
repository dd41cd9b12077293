/*
 * Holds the views of one analysis item and the AnalysisFragment it is bound to. Each stored view
 * is exposed under two field names that point to the same object, and the setter is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnalysisItemBinding extends BindingBase {
    // The names AnalysisFragment reads (the layout's ids).
    public final androidx.constraintlayout.widget.ConstraintLayout coordinator;
    public final androidx.appcompat.widget.AppCompatImageView ivPerson;
    public final android.widget.TextView tvPerson;


    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView personImage;
    public final com.fenratix.cleanup.util.customviews.CircularProgressBar progressBar;
    public final android.widget.TextView personName;
    /**
     * headText, tvFindStats and view are accepted but not kept; only the root layout, person
     * image, progress bar and name view are stored.
     */
    public AnalysisItemBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.widget.TextView headText,
            androidx.appcompat.widget.AppCompatImageView personImage,
            com.fenratix.cleanup.util.customviews.CircularProgressBar progressBar,
            android.widget.TextView tvFindStats,
            android.widget.TextView personName,
            View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.personImage = personImage;
        this.progressBar = progressBar;
        this.personName = personName;
        this.coordinator = rootLayout;
        this.ivPerson = personImage;
        this.tvPerson = personName;
    }
    public abstract void setAnalysis(app.export.csv.AnalysisFragment analysis);

    /**
     * Null until a subclass setter assigns it; getAnalysis returns it as it is.
     */
    protected app.export.csv.AnalysisFragment mAnalysis;

    public app.export.csv.AnalysisFragment getAnalysis() {
        return mAnalysis;
    }
}
