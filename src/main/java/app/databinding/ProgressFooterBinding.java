package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Footer binding: the root layout, the message text and the progress bar.
 */
public abstract class ProgressFooterBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView messageView;

    public final ConstraintLayout outer;

    public final TextView info;

    public final ProgressBar progressBar;

    public ProgressFooterBinding(Object bindingComponent, View root, int localFieldCount, TextView messageTextView, ConstraintLayout toolbarDividerBody,
                                    ProgressBar progressAction) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = toolbarDividerBody;
        this.messageView = messageTextView;
        this.outer = toolbarDividerBody;
        this.info = messageTextView;
        this.progressBar = progressAction;

    }

}
