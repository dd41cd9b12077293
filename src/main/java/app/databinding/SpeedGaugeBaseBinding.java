/*
 * Abstract binding base for a results screen built around a SpeedView gauge. It keeps four icon
 * views, four RelativeLayout sections, seven text views and the gauge as final fields. A second
 * set of final fields aliases the same icon and text objects. The viewModel field holds a
 * ResultFragment that concrete subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.export.csv.ResultFragment;

import com.github.anastr.speedviewlib.SpeedView;

public abstract class SpeedGaugeBaseBinding extends BindingBase {
    // The names ResultFragment reads (the layout's ids).
    public final AppCompatImageView ivDuplicateEmailContacts;
    /**
     * Icon aliases: email is primaryIcon, phone is secondaryIcon, full/partial is tertiaryIcon and
     * similar name is quaternaryIcon.
     */
    public final AppCompatImageView ivDuplicatePhoneContacts;
    public final AppCompatImageView ivFullPartialContacts;
    public final AppCompatImageView ivSimilarNameContacts;
    /**
     * Text aliases: after-clean count is textOne, email textTwo, phone textThree, full/partial
     * textFour, similar name textFive, speed textSix and total textSeven.
     */
    public final TextView tvContactsAfterCleanCount;
    public final TextView tvDuplicateEmailContactsCount;
    public final TextView tvDuplicatePhoneContactsCount;
    public final TextView tvFullPartialContactsCount;
    public final TextView tvSimilarNameCount;
    public final TextView tvSpeed;
    public final TextView tvTotalContactsCount;


    public final RelativeLayout layoutOne;
    public final TextView textOne;

    public final RelativeLayout layoutTwo;
    public final TextView textTwo;

    public final RelativeLayout layoutThree;
    public final TextView textThree;

    public final RelativeLayout layoutFour;
    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;
    public final TextView textSeven;

    /**
     * Gauge view from the speedviewlib library, passed in once and never replaced.
     */
    public final SpeedView speedView;

    public final AppCompatImageView primaryIcon;
    public final AppCompatImageView secondaryIcon;
    public final AppCompatImageView tertiaryIcon;
    public final AppCompatImageView quaternaryIcon;

    /**
     * Public and mutable, unlike the view fields; it stays null until something assigns it.
     */
    public ResultFragment viewModel;

    /**
     * Parameters are positional. The order here decides which inflated view lands in which field,
     * so a subclass must pass views in exactly this order. Note that textSix comes before labelSix
     * while the other pairs put the label first.
     */
    public SpeedGaugeBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout gaugeLayout, AppCompatImageView leadingIcon, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, AppCompatImageView tertiaryIcon, AppCompatImageView quaternaryIcon, AppCompatImageView trailingIcon, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, RelativeLayout headerLayout, RelativeLayout layoutOne,
                                 RelativeLayout layoutTwo,
                                 RelativeLayout layoutThree,
                                 RelativeLayout layoutFour,
                                 RelativeLayout footerLayout,
                                 SpeedView speedView,
                                 TextView labelOne,
                                 TextView textOne,
                                 TextView labelTwo,
                                 TextView textTwo,
                                 TextView labelThree,
                                 TextView textThree,
                                 TextView labelFour,
                                 TextView textFour,
                                 TextView labelFive,
                                 TextView textFive,
                                 TextView textSix,
                                 TextView labelSix,
                                 TextView labelSeven,
                                 TextView textSeven) {
        super(bindingComponent, root, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.quaternaryIcon = quaternaryIcon;

        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;

        this.speedView = speedView;

        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        // The aliases are set from the same parameters as the primary fields, so both names refer
        // to the same view.
        this.ivDuplicateEmailContacts = primaryIcon;
        this.ivDuplicatePhoneContacts = secondaryIcon;
        this.ivFullPartialContacts = tertiaryIcon;
        this.ivSimilarNameContacts = quaternaryIcon;
        this.tvContactsAfterCleanCount = textOne;
        this.tvDuplicateEmailContactsCount = textTwo;
        this.tvDuplicatePhoneContactsCount = textThree;
        this.tvFullPartialContactsCount = textFour;
        this.tvSimilarNameCount = textFive;
        this.tvSpeed = textSix;
        this.tvTotalContactsCount = textSeven;
    }

    public abstract void setViewModel(ResultFragment resultFragment);

}
