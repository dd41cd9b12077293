/*
 * Holds the views of the filter summary row and the fragment that handles their clicks. The
 * constructor stores six views under their own names and then stores five of them again under the
 * filter names the fragment reads. tvNoFilter, tvFullDuplicates, tvPartialName, tvPartialEmail and
 * tvPartialPhone are the same objects as tvContactsAfterClean, name,
 * tvDuplicatePhoneContactsCount, tvDuplicateEmailContactsCount and tvFullPartialContactsCount.
 * ivArrow has no second name.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.contacts.sort.SelectFilterFragment;

public abstract class AbstractSummaryRowBinding extends BindingBase {

    public final AppCompatImageView ivArrow;
    public final AppCompatTextView name;
    public final AppCompatTextView tvContactsAfterClean;
    public final AppCompatTextView tvDuplicateEmailContactsCount;
    public final AppCompatTextView tvDuplicatePhoneContactsCount;
    public final AppCompatTextView tvFullPartialContactsCount;
    /**
     * Written by the subclass's setHandler; getHandler returns it as is, and it is null until that
     * setter runs.
     */
    public SelectFilterFragment mHandler;
    // The names SelectFilterFragment reads (the layout's ids).
    public final AppCompatTextView tvNoFilter;
    public final AppCompatTextView tvFullDuplicates;
    public final AppCompatTextView tvPartialName;
    public final AppCompatTextView tvPartialEmail;
    public final AppCompatTextView tvPartialPhone;

    public AbstractSummaryRowBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , AppCompatImageView ivArrow
            , RelativeLayout header
            , AppCompatTextView name
            , AppCompatTextView tvContactsAfterClean
            , AppCompatTextView tvDuplicateEmailContactsCount
            , AppCompatTextView tvDuplicatePhoneContactsCount
            , AppCompatTextView tvFullPartialContactsCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.name = name;
        this.tvContactsAfterClean = tvContactsAfterClean;
        this.tvDuplicateEmailContactsCount = tvDuplicateEmailContactsCount;
        this.tvDuplicatePhoneContactsCount = tvDuplicatePhoneContactsCount;
        this.tvFullPartialContactsCount = tvFullPartialContactsCount;
        // The pairs do not follow field order. tvPartialName takes the phone-count view and
        // tvPartialEmail takes the email-count view, so go by these lines when mapping a filter to
        // its view.
        this.tvNoFilter = tvContactsAfterClean;
        this.tvFullDuplicates = name;
        this.tvPartialName = tvDuplicatePhoneContactsCount;
        this.tvPartialEmail = tvDuplicateEmailContactsCount;
        this.tvPartialPhone = tvFullPartialContactsCount;
    }

    public abstract void setHandler(SelectFilterFragment handler);

    public SelectFilterFragment getHandler() {
        return mHandler;
    }
}
