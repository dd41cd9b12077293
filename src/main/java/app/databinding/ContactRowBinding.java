/*
 * Abstract binding for a row layout that receives twenty-two views and keeps eight of them, the
 * container plus seven text views; it declares no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactRowBinding extends BindingBase {

    public final TextView titleView;
    public final RelativeLayout container;
    public final TextView countView;
    public final TextView subtitleView;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView dateView;
    public final TextView amountView;

    /**
     * Only title, container, count, subtitle, label, value, date and amount are stored. The dot,
     * the calendar views, the LinearLayout containers, the select view and the other text views
     * are not kept, so they cannot be reached through this binding.
     */
    public ContactRowBinding(Object bindingComponent, View root, int localFieldCount, View colorDot,
                                View calendarDay, LinearLayout dateContainer, TextView calendarTime, TextView title, LinearLayout tagsContainer,
                                RelativeLayout container, LinearLayout metricsContainer, View select, LinearLayout valueContainer, TextView sendTime,
                                TextView count, TextView subtitle, TextView label, TextView value, LinearLayout amountContainer, TextView date,
                                TextView shortDate, TextView unit, TextView currencyMark, TextView amountLabel, TextView amount) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = title;
        this.container = container;
        this.countView = count;
        this.subtitleView = subtitle;
        this.labelView = label;
        this.valueView = value;
        this.dateView = date;
        this.amountView = amount;
    }



}
