/*
 * Holds the views of a panel of eleven RelativeLayout rows, seven Buttons and four ImageButtons,
 * and exposes several of them again under a second set of names: rootLayout, helpBackground, ll1
 * to ll10 and ll3HelpNext. It extends ViewDataBinding directly. The view model setter is abstract,
 * and the getter reads the public mViewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rowLayout1;
    public final android.widget.RelativeLayout rowLayout2;
    public final android.widget.RelativeLayout rowLayout3;
    public final android.widget.Button button1;
    public final android.widget.Button button2;
    public final android.widget.RelativeLayout rowLayout4;
    public final android.widget.ImageButton imageButton1;
    public final android.widget.RelativeLayout rowLayout5;
    public final android.widget.Button button3;
    public final android.widget.RelativeLayout rowLayout6;
    public final android.widget.ImageButton imageButton2;
    /**
     * Public and not final, so it can be assigned from outside the setter; it stays null until
     * something does.
     */
    public app.network.settings.UpdatesEducationFragment mViewModel;
    public final android.widget.RelativeLayout rowLayout7;
    public final android.widget.Button button4;
    public final android.widget.RelativeLayout rowLayout8;
    public final android.widget.ImageButton imageButton3;
    public final android.widget.RelativeLayout rowLayout9;
    public final android.widget.Button button5;
    public final android.widget.RelativeLayout rowLayout10;
    public final android.widget.ImageButton imageButton4;
    public final android.widget.RelativeLayout rowLayout11;
    public final android.widget.Button button6;
    public final android.widget.Button button7;
    /**
     * The fields from here down add no views of their own; each is an alias assigned in the
     * constructor to one of the parameters above.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout helpBackground;
    public final android.widget.RelativeLayout ll1;
    public final android.widget.RelativeLayout ll2;
    public final android.widget.RelativeLayout ll3;
    public final android.widget.RelativeLayout ll4;
    public final android.widget.RelativeLayout ll5;
    public final android.widget.RelativeLayout ll6;
    public final android.widget.RelativeLayout ll7;
    public final android.widget.RelativeLayout ll8;
    public final android.widget.RelativeLayout ll9;
    public final android.widget.RelativeLayout ll10;
    public final android.widget.Button ll3HelpNext;
    /**
     * Every parameter is first stored under its own name, and the aliases are then copied from
     * those parameters.
     */
    public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rowLayout1, android.widget.RelativeLayout rowLayout2, android.widget.RelativeLayout rowLayout3, android.widget.Button button1, android.widget.Button button2, android.widget.RelativeLayout rowLayout4, android.widget.ImageButton imageButton1, android.widget.RelativeLayout rowLayout5, android.widget.Button button3, android.widget.RelativeLayout rowLayout6, android.widget.ImageButton imageButton2, android.widget.RelativeLayout rowLayout7, android.widget.Button button4, android.widget.RelativeLayout rowLayout8, android.widget.ImageButton imageButton3, android.widget.RelativeLayout rowLayout9, android.widget.Button button5, android.widget.RelativeLayout rowLayout10, android.widget.ImageButton imageButton4, android.widget.RelativeLayout rowLayout11, android.widget.Button button6, android.widget.Button button7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.button1 = button1;
        this.button2 = button2;
        this.rowLayout4 = rowLayout4;
        this.imageButton1 = imageButton1;
        this.rowLayout5 = rowLayout5;
        this.button3 = button3;
        this.rowLayout6 = rowLayout6;
        this.imageButton2 = imageButton2;
        this.rowLayout7 = rowLayout7;
        this.button4 = button4;
        this.rowLayout8 = rowLayout8;
        this.imageButton3 = imageButton3;
        this.rowLayout9 = rowLayout9;
        this.button5 = button5;
        this.rowLayout10 = rowLayout10;
        this.imageButton4 = imageButton4;
        this.rowLayout11 = rowLayout11;
        this.button6 = button6;
        this.button7 = button7;
        // rootLayout and helpBackground are both rowLayout1, so anything set through either name
        // acts on the same layout.
        this.rootLayout = rowLayout1;
        this.helpBackground = rowLayout1;
        // The ll numbering does not follow the rows in order: ll1 is rowLayout2 and ll10 is
        // rowLayout3, then ll2 through ll9 take rowLayout4 through rowLayout11 in turn.
        this.ll1 = rowLayout2;
        this.ll10 = rowLayout3;
        this.ll2 = rowLayout4;
        this.ll3 = rowLayout5;
        this.ll4 = rowLayout6;
        this.ll5 = rowLayout7;
        this.ll6 = rowLayout8;
        this.ll7 = rowLayout9;
        this.ll8 = rowLayout10;
        this.ll9 = rowLayout11;
        // ll3HelpNext is the same Button object as button3.
        this.ll3HelpNext = button3;
    }
    public abstract void setViewModel(app.network.settings.UpdatesEducationFragment viewModel);

    /**
     * Returns null until mViewModel has been assigned.
     */
    public app.network.settings.UpdatesEducationFragment getViewModel() {
        return mViewModel;
    }
}
