/*
 * Abstract binding base for a layout with an image, a progress bar and a text view that keeps only
 * the root ConstraintLayout and the ProgressBar as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBaseBinding extends BindingBase {

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    public ImageProgressBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, ConstraintLayout rootLayout, ProgressBar progressBar, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }
}
