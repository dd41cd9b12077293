/*
 * Holds the circular progress layout's views as public fields, exposing each view under two names.
 * The constructor passes the binding component, root and field count up, then assigns every field
 * exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.util.customviews.CircleProgressBar;

public abstract class CircleProgressBindingBase extends BindingBase {

    @NonNull
    public final TextView infoView;
    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBarNormal;
    @NonNull
    public final ConstraintLayout outer;
    @NonNull
    public final TextView info;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleProgressBar circleProgressBar;
public CircleProgressBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView infoView
        , ConstraintLayout rootLayout
        , CircleProgressBar circleProgressBar
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.infoView = infoView;
        this.rootLayout = rootLayout;
        this.circleProgressBar = circleProgressBar;
        // Note the crossover: the field progressBar gets the CircleProgressBar argument, while the
        // ProgressBar argument named progressBar lands in progressBarNormal. The outer and info
        // fields repeat rootLayout and infoView.
        this.progressBar = circleProgressBar;
        this.progressBarNormal = progressBar;
        this.outer = rootLayout;
        this.info = infoView;
    }

}
