/*
 * Holds the two buttons and the root RelativeLayout of the connect prompt for subclasses such as
 * ConnectPromptBinding. The root is stored as both container and coordinator, so either name
 * reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConnectPromptBindingBase extends BindingBase {
    // The name ConnectivityCheckListener reads (the root).
    public final RelativeLayout coordinator;


    /**
     * In ConnectPromptBinding this is slot 4, and secondButton is slot 5.
     */
    public final Button firstButton;

    public final Button secondButton;

    public final RelativeLayout container;

    public ConnectPromptBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       Button firstButton, Button secondButton, RelativeLayout container, TextView gutter, ImageView gutter2, TextView gutter3) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.coordinator = container;
    }
}
