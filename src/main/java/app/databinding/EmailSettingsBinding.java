/*
 * Abstract binding for an email settings layout. Its constructor receives seventeen views and
 * keeps five, each under two field names: the recycler, the root layout, the sunscreen view and
 * the two option rows. Each of these can be reached through either of its two names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmailSettingsBinding extends BindingBase {

    public final RecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    public final View divider;
    public final RelativeLayout footerLayout;

    public final RelativeLayout emptyLayout;

    public final RecyclerView accountsRecycler;
    public final RelativeLayout actionbarFilter;
    public final View filterToggle;
    public final RelativeLayout addNetwork;
    public final RelativeLayout manageAccounts;

    public EmailSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout actionBarFilterScrollContent, RelativeLayout rootLayout,
                                  LinearLayout actionbarMenu, View actionbarSunscreen, RelativeLayout connectAccountLayout, RelativeLayout manageEmailLayout,
                                  RelativeLayout optionConnectAdditionalEmail, ImageView optionConnectAdditionalEmailImage, TextView optionConnectAdditionalEmailText,
                                  RelativeLayout optionConnectAdditionalLayout, RelativeLayout optionManageConnectedEmail, ImageView optionManageConnectedEmailImage,
                                  TextView optionManageConnectedEmailText, RelativeLayout optionManageEmailLayoutLayout, View optionSeparator, View optionSeparatorAddEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        // The root layout is exposed as headerLayout and actionbarFilter, and the sunscreen view
        // as divider and filterToggle; both names in a pair refer to the same object.
        this.headerLayout = rootLayout;
        this.divider = actionbarSunscreen;
        // optionConnectAdditionalEmail becomes footerLayout and addNetwork, and
        // optionManageConnectedEmail becomes emptyLayout and manageAccounts.
        this.footerLayout = optionConnectAdditionalEmail;

        this.emptyLayout = optionManageConnectedEmail;
        // accountsRecycler and recyclerView are one RecyclerView.
        this.accountsRecycler = recyclerView;
        this.actionbarFilter = rootLayout;
        this.filterToggle = actionbarSunscreen;
        this.addNetwork = optionConnectAdditionalEmail;
        this.manageAccounts = optionManageConnectedEmail;
    }

}
