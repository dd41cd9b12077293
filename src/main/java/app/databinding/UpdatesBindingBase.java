/*
 * Holds the updates screen's views, its three included bindings and the UpdatesActivity variable
 * for UpdatesBinding, which supplies them in slot order and implements setActivity. Eight of the
 * fields are second names for objects already stored under another field, so code may reach the
 * same widget by either name. mActivity is public, and UpdatesBinding.setActivity writes it
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.ui.activities.UpdatesActivity;

public abstract class UpdatesBindingBase extends ViewDataBinding {
    // The names UpdatesActivity reads (the layout's ids).
    public final ContactItemBindingBase basicDetails;
    public final View buttonAccept;
    public final View buttonNotSure;
    public final View buttonReject;
    public final AbstractToolbarBinding mToolBar;
    public final RelativeLayout mainView;
    public final RecyclerView recycler;
    public final RelativeLayout updatesAdvanceContainer;

    public final ContactItemBindingBase listItem;
    public final View updatesActionUpd;
    public final View updatesActionCall;
    public final View updatesActionMail;
    public final Button retryBtn;
    public final AbstractToolbarBinding toolBar;
    /**
     * The screen's root layout, from slot 0; mainView refers to the same view.
     */
    public final RelativeLayout noContactsLayout;
    public final RelativeLayout noUpdateView;
    public final ProgressBarBinding progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout siqDetailsScrollContent;
    /**
     * Filled from slot 15, the view with id updates_advance_container; updatesAdvanceContainer
     * points to the same view.
     */
    public final RelativeLayout updateContainer;
    public final RelativeLayout updatesDetailsContainer;

    /**
     * Read by UpdatesBinding.executeBindings to set the click listener's target; null until
     * setActivity is called.
     */
    public UpdatesActivity mActivity;

    /**
     * Parameters follow the order in which UpdatesBinding's constructor takes views from its slot
     * array. Only some of them are kept in fields.
     */
    public UpdatesBindingBase(Object view, View root, int localFieldCount, ContactItemBindingBase listItem, View updatesActionUpd,
                              View updatesActionCall, View updatesActionMail, TextView centertext, Button retryBtn,
                              View escDetailsScreen, ImageView graphic, AbstractToolbarBinding toolBar,
                              RelativeLayout noContactsLayout, RelativeLayout noUpdateView, ProgressBarBinding progressBar,
                              RecyclerView recyclerView, RelativeLayout siqBottomNav, LinearLayout siqDetailsScrollContent,
                              ScrollView siqDetailsScrollview, RelativeLayout updateContainer, RelativeLayout updatesDetailsContainer) {
        super(view, root, localFieldCount);
        this.listItem = listItem;
        this.updatesActionUpd = updatesActionUpd;
        this.updatesActionCall = updatesActionCall;
        this.updatesActionMail = updatesActionMail;
        this.retryBtn = retryBtn;
        this.toolBar = toolBar;
        this.noContactsLayout = noContactsLayout;
        this.noUpdateView = noUpdateView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.siqDetailsScrollContent = siqDetailsScrollContent;
        this.updateContainer = updateContainer;
        this.updatesDetailsContainer = updatesDetailsContainer;
        // Each alias gets the same argument as its pair: basicDetails is listItem; buttonAccept,
        // buttonNotSure and buttonReject are updatesActionUpd, updatesActionCall and
        // updatesActionMail; mToolBar is toolBar; mainView is noContactsLayout; recycler is
        // recyclerView; and updatesAdvanceContainer is updateContainer.
        this.basicDetails = listItem;
        this.buttonAccept = updatesActionUpd;
        this.buttonNotSure = updatesActionCall;
        this.buttonReject = updatesActionMail;
        this.mToolBar = toolBar;
        this.mainView = noContactsLayout;
        this.recycler = recyclerView;
        this.updatesAdvanceContainer = updateContainer;
    }

    public abstract void setActivity(UpdatesActivity Activity);

}
