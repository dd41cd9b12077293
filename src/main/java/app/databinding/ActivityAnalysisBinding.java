package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding type AnalysisActivity holds for activity_analysis. The mapper builds
 * ContainerBinding for that layout, which extends this class.
 */
public abstract class ActivityAnalysisBinding extends ContainerBindingBase {
    public ActivityAnalysisBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , ConstraintLayout rootLayout
        , ToolbarBinding toolBarBinding
    ) {
        super(bindingComponent, root, localFieldCount, container, rootLayout, toolBarBinding);
    }
}
