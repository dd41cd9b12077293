/*
 * Gives the email signature screen typed access to its views, which arrive as constructor
 * arguments and are kept in final fields. The fields come in two groups. The first holds each
 * argument under its own name. The second, below the existing comment, points at the very same
 * objects under the names the activity uses. Because both groups share objects, a change made
 * through one name shows through the other. setActivity is left to a subclass, and mActivity is
 * the field kept for the activity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratix.cleanup.ui.activities.EmailSignatureActivity;

public abstract class AbstractEmailSignatureBinding extends ViewDataBinding {

    /**
     * The constructor leaves this null and nothing in this class assigns it.
     */
    public EmailSignatureActivity mActivity;
    /**
     * These four are plain View references with no narrower type, so callers can only use View
     * methods on them without a cast.
     */
    public final View card;
    public final View contact;
    public final View divider;
    public final View end;
    public final TextView extractSignatureTv;
    public final TextView extractSignatureTvInfo;
    public final RelativeLayout header;
    public final LinearLayout infoLayout;
    /**
     * Included layouts arrive as their own binding objects rather than as views, so their child
     * views are reached through those bindings.
     */
    public final ProgressFooterBinding includeFooterFirst;
    public final TextView labelView;
    public final TextView labelViewMobile;
    public final TextView labelViewTagline;
    public final TextView labelViewTitleName;
    public final TextView manuallyItemStatus;
    public final SelectAllBindingBase manuallyMenu;
    public final SearchToolbarBinding manuallyToolbar;
    public final RelativeLayout peopleNameNumberHeader;
    public final TextView peopleNameView;
    public final TextView peopleNumberView;
    public final TextView peopleStatusView;
    public final EmailSettingsBinding settings;
    public final TextView signatureTitle;
    public final TextView signatureSubtitle;
    public final ProgressFooterBinding signatureFooter;
    public final RecyclerView signatureList;
    public final TextView signatureSelectedCount;
    public final TextView signatureStatusLabel;
    public final LinearLayout signatureStatus;
    public final LinearLayout signatureStatusMail;
    public final LinearLayout signatureStatusMobile1;
    public final LinearLayout signatureStatusMobile2;
    public final LinearLayout signatureStatusName;
    public final LinearLayout signatureStatusTagline;
    // The names EmailSignatureActivity reads (the layout's ids).
    public final TextView contactName;
    public final TextView emailLabel;
    public final TextView emailValue;
    public final RelativeLayout escCardDetailsContainer;
    public final ProgressFooterBinding extPriProgressBar;
    public final TextView faxLabel;
    public final TextView faxValue;
    public final TextView jobCompany;
    public final TextView jobLabel;
    public final TextView jobTitle;
    public final SearchToolbarBinding mToolBar;
    public final RelativeLayout mainView;
    public final TextView mobileLabel;
    public final TextView mobileValue;
    public final EmailSettingsBinding networkOption;
    public final EmailSettingsBinding workOption;
    public final TextView phoneLabel;
    public final TextView phoneValue;
    public final ProgressFooterBinding progressBar;
    public final RecyclerView recycler;
    public final SelectAllBindingBase selectAllBar;
    public final TextView urlLabel;
    public final TextView urlValue;
    public final LinearLayout viewEmail;
    public final LinearLayout viewFax;
    public final LinearLayout viewMobile;
    public final LinearLayout viewPersonalInfo;
    public final LinearLayout viewPhone;
    public final LinearLayout viewUrl;
    public final SelectAllBindingBase mSelectLayout;
    public final LinearLayout escLongPressBottomNav;
    public final SearchToolbarBinding toolBarInclude;
    public final EmailSettingsBinding optionsInclude;

    /**
     * A subclass must pass the arguments in exactly this order. Many neighbouring parameters share
     * a type, such as TextView or LinearLayout, so swapping two of them still compiles but binds
     * the wrong view. The alias fields below then repeat that mistake under a second name.
     */
    public AbstractEmailSignatureBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , View card
            , View contact
            , View divider
            , View end
            , LinearLayout extractSignatureLayout
            , TextView extractSignatureTv
            , TextView extractSignatureTvInfo
            , LinearLayout footer
            , RelativeLayout header
            , LinearLayout detailsLayout
            , View separator
            , LinearLayout headerRow
            , LinearLayout infoLayout
            , ProgressFooterBinding includeFooterFirst
            , TextView labelView
            , TextView labelViewMobile
            , TextView labelViewTagline
            , TextView labelViewTitleName
            , TextView manuallyItemStatus
            , SelectAllBindingBase manuallyMenu
            , SearchToolbarBinding manuallyToolbar
            , LinearLayout mergingStatusLayout
            , RelativeLayout peopleNameNumberHeader
            , TextView peopleNameView
            , TextView peopleNumberView
            , TextView peopleStatusView
            , EmailSettingsBinding settings
            , TextView signAll
            , TextView signNone
            , TextView signatureTitle
            , TextView signatureSubtitle
            , ProgressFooterBinding signatureFooter
            , RecyclerView signatureList
            , TextView signatureName
            , TextView signatureSelectedCount
            , TextView signatureStatusLabel
            , LinearLayout signatureStatus
            , LinearLayout signatureStatusMail
            , LinearLayout signatureStatusMobile1
            , LinearLayout signatureStatusMobile2
            , LinearLayout signatureStatusName
            , LinearLayout signatureStatusTagline
    ) {
        // The first three values go to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.contact = contact;
        this.divider = divider;
        this.end = end;
        // Each argument is stored under its own name first; the alias block further down reads the
        // parameters again, not these fields, so the two groups agree only because they copy the
        // same parameters.
        this.extractSignatureTv = extractSignatureTv;
        this.extractSignatureTvInfo = extractSignatureTvInfo;
        this.header = header;
        this.infoLayout = infoLayout;
        this.includeFooterFirst = includeFooterFirst;
        this.labelView = labelView;
        this.labelViewMobile = labelViewMobile;
        this.labelViewTagline = labelViewTagline;
        this.labelViewTitleName = labelViewTitleName;
        this.manuallyItemStatus = manuallyItemStatus;
        this.manuallyMenu = manuallyMenu;
        this.manuallyToolbar = manuallyToolbar;
        this.peopleNameNumberHeader = peopleNameNumberHeader;
        this.peopleNameView = peopleNameView;
        this.peopleNumberView = peopleNumberView;
        this.peopleStatusView = peopleStatusView;
        this.settings = settings;
        this.signatureTitle = signatureTitle;
        this.signatureSubtitle = signatureSubtitle;
        this.signatureFooter = signatureFooter;
        this.signatureList = signatureList;
        this.signatureSelectedCount = signatureSelectedCount;
        this.signatureStatusLabel = signatureStatusLabel;
        this.signatureStatus = signatureStatus;
        this.signatureStatusMail = signatureStatusMail;
        this.signatureStatusMobile1 = signatureStatusMobile1;
        this.signatureStatusMobile2 = signatureStatusMobile2;
        this.signatureStatusName = signatureStatusName;
        this.signatureStatusTagline = signatureStatusTagline;
        // From here each field is a second name for a view already stored above. For example,
        // contactName is the same object as peopleStatusView, and emailLabel is the same as
        // extractSignatureTv. A setText through either name changes the one view.
        this.contactName = peopleStatusView;
        this.emailLabel = extractSignatureTv;
        this.emailValue = extractSignatureTvInfo;
        // escCardDetailsContainer is the header RelativeLayout, and mainView below is
        // peopleNameNumberHeader, so these two names point at different layouts even though both
        // sound like containers.
        this.escCardDetailsContainer = header;
        this.extPriProgressBar = includeFooterFirst;
        this.faxLabel = labelView;
        this.faxValue = labelViewMobile;
        this.jobCompany = labelViewTagline;
        this.jobLabel = labelViewTitleName;
        this.jobTitle = manuallyItemStatus;
        // manuallyToolbar backs three names: manuallyToolbar, mToolBar and toolBarInclude all
        // refer to one included toolbar binding.
        this.mToolBar = manuallyToolbar;
        this.mainView = peopleNameNumberHeader;
        this.mobileLabel = peopleNameView;
        this.mobileValue = peopleNumberView;
        // settings backs four names in all: settings, networkOption, workOption and optionsInclude
        // are one included binding. Code that treats the network and work options as separate
        // blocks is in fact driving the same object.
        this.networkOption = settings;
        this.workOption = settings;
        this.phoneLabel = signatureTitle;
        this.phoneValue = signatureSubtitle;
        // signatureFooter becomes progressBar, while includeFooterFirst became extPriProgressBar,
        // so the two progress names lead to two different included footers.
        this.progressBar = signatureFooter;
        this.recycler = signatureList;
        // manuallyMenu is likewise shared by selectAllBar and, below, mSelectLayout.
        this.selectAllBar = manuallyMenu;
        this.urlLabel = signatureSelectedCount;
        this.urlValue = signatureStatusLabel;
        // The six status layouts map in order onto viewEmail, viewFax, viewMobile,
        // viewPersonalInfo, viewPhone and viewUrl. For example, signatureStatusMail is viewFax,
        // not viewEmail, so follow these lines rather than the names when changing a row.
        this.viewEmail = signatureStatus;
        this.viewFax = signatureStatusMail;
        this.viewMobile = signatureStatusMobile1;
        this.viewPersonalInfo = signatureStatusMobile2;
        this.viewPhone = signatureStatusName;
        this.viewUrl = signatureStatusTagline;
        this.mSelectLayout = manuallyMenu;
        // escLongPressBottomNav is the infoLayout LinearLayout under another name.
        this.escLongPressBottomNav = infoLayout;
        this.toolBarInclude = manuallyToolbar;
        this.optionsInclude = settings;
    }

    /**
     * This class does not decide how a subclass stores the activity or whether the views rebind
     * after it changes.
     */
    public abstract void setActivity(EmailSignatureActivity activity);
}
