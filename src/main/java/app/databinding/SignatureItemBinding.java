/*
 * Abstract binding for a signature row: subclasses store position, listener and signature through
 * the abstract setters, and the getters return those protected fields. The constructor receives
 * sixteen views and keeps seven of them: the row container, the checkbox and five text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.contacts.viewholder.SignatureViewHolder.SignatureListener;

import com.fenratix.cleanup.database.entity.SignatureDataEntity;

public abstract class SignatureItemBinding extends ViewDataBinding {

    public abstract void setPosition(Integer position);

    public abstract void setSignature(SignatureDataEntity signature);

    public abstract void setListener(SignatureListener listener);

    public SignatureDataEntity getSignature() {
        return signature;
    }

    public Integer getPosition() {
        return position;
    }

    public SignatureListener getListener() {
        return listener;
    }

    /**
     * All three fields stay null until the matching setter runs; position is an Integer, so it may
     * also be null.
     */
    protected Integer position;
    protected SignatureListener listener;
    protected SignatureDataEntity signature;
    /**
     * In the implementation this is slot 0, the root of the row, and it is where the click
     * listeners are attached.
     */
    public final RelativeLayout rowContainer;
    public final AppCompatCheckBox checkbox;
    public final TextView detailView;
    public final TextView nameView;
    public final TextView titleView;
    public final TextView statusView;
    public final TextView subtitleView;

    /**
     * The card content layouts, the checkbox and dog-ear images, the email label, the gutter and
     * the update count are received but not kept.
     */
    public SignatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardContent, AppCompatCheckBox checkbox, ImageView checkboxImage, ImageView dogEar,
                                   TextView emailLabel, TextView statusView, RelativeLayout escCardBackgroundContainer, LinearLayout escCardJobContent, View gutter, TextView titleView,
                                   TextView detailView, TextView subtitleView, LinearLayout mainCardContent, TextView nameView, RelativeLayout rowContainer, TextView updateCount) {
        super(_bindingComponent, _root, _localFieldCount);

        this.checkbox = checkbox;
        this.detailView = detailView;
        this.nameView = nameView;
        this.rowContainer = rowContainer;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
