package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding type SelectFilterFragment holds for fragment_select_filter. The mapper builds
 * SummaryRowBinding for that layout, which extends this class.
 */
public abstract class FragmentSelectFilterBinding extends AbstractSummaryRowBinding {
    public FragmentSelectFilterBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView ivArrow, RelativeLayout header, AppCompatTextView name,
            AppCompatTextView tvContactsAfterClean, AppCompatTextView tvDuplicateEmailContactsCount,
            AppCompatTextView tvDuplicatePhoneContactsCount, AppCompatTextView tvFullPartialContactsCount) {
        super(bindingComponent, root, localFieldCount, ivArrow, header, name, tvContactsAfterClean,
                tvDuplicateEmailContactsCount, tvDuplicatePhoneContactsCount, tvFullPartialContactsCount);
    }
}
