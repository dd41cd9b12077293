package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The type the including bindings hold for the layout_progress_bar_2 include. The mapper builds
 * ProgressBinding for that layout, which extends this class.
 */
public abstract class ProgressBarBinding extends ProgressFooterBinding {
    public ProgressBarBinding(Object bindingComponent, View root, int localFieldCount, TextView messageTextView,
            ConstraintLayout toolbarDividerBody, ProgressBar progressAction) {
        super(bindingComponent, root, localFieldCount, messageTextView, toolbarDividerBody, progressAction);
    }
}
