/*
 * Holds one option row's title view and the MivoTroDialogFragment item it is bound to; the setter
 * is abstract and getItem returns the stored item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionItemBinding extends BindingBase {

    public final android.widget.TextView titleText;
    protected app.mivotro.MivoTroDialogFragment item;
    /**
     * Only titleText is kept; iv, tvHead and tvSubHead are accepted and dropped.
     */
    public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iv, android.widget.TextView titleText, android.widget.TextView tvHead, android.widget.TextView tvSubHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    public abstract void setItem(app.mivotro.MivoTroDialogFragment item);

    public app.mivotro.MivoTroDialogFragment getItem() {
        return item;
    }
}
