/*
 * Abstract footer binding that keeps the root ConstraintLayout and the message TextView, each
 * under two field names; it binds no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Footer binding. The progress bar is accepted but not stored, so only the root layout and message
 */
public abstract class ProgressFooterBinding extends BindingBase {

    public final ConstraintLayout rootLayout;

    public final TextView messageView;

    public final ConstraintLayout outer;

    public final TextView info;

    public ProgressFooterBinding(Object bindingComponent, View root, int localFieldCount, TextView messageTextView, ConstraintLayout toolbarDividerBody,
                                    ProgressBar progressAction) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout and outer are the same layout, and messageView and info are the same
        // TextView, so a change made through either name affects one view.
        this.rootLayout = toolbarDividerBody;
        this.messageView = messageTextView;
        this.outer = toolbarDividerBody;
        this.info = messageTextView;

    }

}
