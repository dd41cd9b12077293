/*
 * Base for a bottom bar of five buttons, two image buttons, a text view and three layouts, tied to
 * an EducationalHelpFragment view model. The constructor takes eleven views and fills eighteen
 * final fields, so seven fields are second names for views already held; subclasses supply
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.network.settings.EducationalHelpFragment;

public abstract class EscBottomBindingBase extends BindingBase {

    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final Button button4;
    @NonNull
    public final Button button5;
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final RelativeLayout layout2;
    @NonNull
    public final ImageButton leftImageButton;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final ImageButton rightImageButton;
    @NonNull
    public final TextView textView;
    /**
     * Public and mutable; getViewModel returns it as is, null until something assigns it.
     */
    public EducationalHelpFragment mViewModel;
    @NonNull
    public final RelativeLayout helpBackground;
    @NonNull
    public final RelativeLayout view4;
    @NonNull
    public final RelativeLayout view6;
    @NonNull
    public final ImageButton helpCard5;
    @NonNull
    public final Button helpNext;
    @NonNull
    public final Button helpNext2;
    @NonNull
    public final Button helpNext3;
/**
 * Parameter order differs from field order: textView comes first and the two plain layouts come
 * last.
 */
public EscBottomBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView textView
        , ImageButton leftImageButton
        , ImageButton rightImageButton
        , RelativeLayout leftLayout
        , Button button1
        , Button button2
        , Button button3
        , Button button4
        , Button button5
        , RelativeLayout layout1
        , RelativeLayout layout2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.leftImageButton = leftImageButton;
        this.leftLayout = leftLayout;
        this.rightImageButton = rightImageButton;
        this.textView = textView;
        // Aliases: helpBackground is leftLayout, view4 and view6 are layout1 and layout2,
        // helpCard5 is rightImageButton, and helpNext, helpNext2 and helpNext3 are buttons 1 to 3;
        // buttons 4 and 5 have no second name.
        this.helpBackground = leftLayout;
        this.view4 = layout1;
        this.view6 = layout2;
        this.helpCard5 = rightImageButton;
        this.helpNext = button1;
        this.helpNext2 = button2;
        this.helpNext3 = button3;
    }
  public abstract void setViewModel(@Nullable EducationalHelpFragment viewModel);

  @Nullable
  public EducationalHelpFragment getViewModel() {
    return mViewModel;
  }
}
