/*
 * Holds a settings screen's five switch rows and the AnalysisLevelFragment it is bound to. Each
 * row layout and switch is exposed twice: once by position (rowLayout1, toggle1) and once by a
 * descriptive name, both pointing to the same view. The setter is abstract, and getSettings reads
 * the public mSettings field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.RelativeLayout rowLayout1;
    public final android.widget.RelativeLayout rowLayout2;
    public final android.widget.RelativeLayout rowLayout3;
    public final android.widget.RelativeLayout rowLayout4;
    public final android.widget.RelativeLayout rowLayout5;
    public final androidx.appcompat.widget.SwitchCompat toggle1;
    public final androidx.appcompat.widget.SwitchCompat toggle2;
    public final androidx.appcompat.widget.SwitchCompat toggle3;
    public final androidx.appcompat.widget.SwitchCompat toggle4;

    /**
     * Public and not final; it stays null until assigned, and getSettings returns it unchanged.
     */
    public app.export.csv.AnalysisLevelFragment mSettings;
    public final androidx.appcompat.widget.SwitchCompat toggle5;
    public final android.widget.RelativeLayout removeHundredLayout;
    public final android.widget.RelativeLayout mergeNameEmailLayout;
    public final android.widget.RelativeLayout mergeNamePhoneLayout;
    public final android.widget.RelativeLayout mergeNoNameLayout;
    public final android.widget.RelativeLayout mergePartialNameLayout;
    public final androidx.appcompat.widget.SwitchCompat switchMergeNameEmail;
    public final androidx.appcompat.widget.SwitchCompat switchMergeNamePhone;
    public final androidx.appcompat.widget.SwitchCompat switchMergeNoName;
    public final androidx.appcompat.widget.SwitchCompat switchMergePartialName;
    public final androidx.appcompat.widget.SwitchCompat switchRemoveHundred;
    /**
     * Of the twenty-nine views passed, only eleven are stored: the root, five row layouts and five
     * switches. The eleven TextViews and seven plain Views are accepted and dropped.
     */
    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.RelativeLayout rowLayout1, android.widget.RelativeLayout rowLayout2, android.widget.RelativeLayout rowLayout3, android.widget.RelativeLayout rowLayout4, android.widget.RelativeLayout rowLayout5, androidx.appcompat.widget.SwitchCompat toggle1, androidx.appcompat.widget.SwitchCompat toggle2, androidx.appcompat.widget.SwitchCompat toggle3, androidx.appcompat.widget.SwitchCompat toggle4, androidx.appcompat.widget.SwitchCompat toggle5, android.widget.TextView tvSubHead1, android.widget.TextView tvSubHead2, android.widget.TextView tvSubHead3, android.widget.TextView tvSubHead4, android.widget.TextView tvSubHead5, android.widget.TextView titleText1, android.widget.TextView titleText2, android.widget.TextView titleText3, android.widget.TextView titleText4, android.widget.TextView titleText5, android.widget.TextView titleText6, android.view.View view1, android.view.View view2, android.view.View view3, android.view.View view4, android.view.View view5, android.view.View view6, android.view.View view7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
        this.toggle4 = toggle4;
        this.toggle5 = toggle5;
        // rowLayout5 and toggle5 form the remove-hundred pair. rowLayout1 to rowLayout4 become
        // mergeNameEmailLayout, mergeNamePhoneLayout, mergeNoNameLayout and
        // mergePartialNameLayout, and toggle1 to toggle4 follow the same order for the switches.
        this.removeHundredLayout = rowLayout5;
        this.mergeNameEmailLayout = rowLayout1;
        this.mergeNamePhoneLayout = rowLayout2;
        this.mergeNoNameLayout = rowLayout3;
        this.mergePartialNameLayout = rowLayout4;
        this.switchMergeNameEmail = toggle1;
        this.switchMergeNamePhone = toggle2;
        this.switchMergeNoName = toggle3;
        this.switchMergePartialName = toggle4;
        // After this line every descriptive field holds the same object as its positional one, so
        // a change made through either name affects the same switch or row.
        this.switchRemoveHundred = toggle5;
    }
    public abstract void setSettings(app.export.csv.AnalysisLevelFragment settings);

    public app.export.csv.AnalysisLevelFragment getSettings() {
        return mSettings;
    }
}
