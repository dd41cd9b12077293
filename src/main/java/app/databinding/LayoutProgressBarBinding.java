package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenratix.cleanup.util.customviews.CircleProgressBar;

/**
 * The type the including bindings hold for the layout_progress_bar include. The mapper builds
 * ProgressBinding2 for that layout, which extends this class.
 */
public abstract class LayoutProgressBarBinding extends CircleProgressBindingBase {
    public LayoutProgressBarBinding(Object bindingComponent, View root, int localFieldCount, TextView infoView,
            ConstraintLayout rootLayout, CircleProgressBar circleProgressBar, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount, infoView, rootLayout, circleProgressBar, progressBar);
    }
}
