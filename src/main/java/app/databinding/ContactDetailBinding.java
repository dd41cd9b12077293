/*
 * Holds references to a contact detail layout's views. The constructor receives the root, eight
 * image buttons, a content layout, a toolbar binding, row layouts, labels, value text views and
 * dividers. It keeps only the root, the buttons, the eight value text views and the toolbar
 * binding. The same objects are then exposed a second time under missing-information names, so two
 * fields can point at one view, and a change made through either name shows in both.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactDetailBinding extends BindingBase {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView deleteButton;
    public final AppCompatImageView editButton;
    public final AppCompatImageView starButton;
    public final AppCompatImageView moreButton;
    public final AppCompatImageView avatarButton;
    public final AppCompatImageView callButton;
    /**
     * The eight value views, nameView through dateView, are the only text views kept; their label
     * counterparts are dropped.
     */
    public final TextView nameView;
    public final TextView titleView;
    public final TextView companyView;

    public final TextView emailView;
    public final TextView phoneView;
    public final TextView addressView;
    public final TextView notesView;
    public final TextView dateView;
    public final ToolbarBinding toolBarBinding;
    // The names MissingInformationActivity reads (the layout's ids).
    public final AppCompatImageView ivMissingCompany;
    public final AppCompatImageView ivMissingEmail;
    public final AppCompatImageView ivMissingEmailPhone;
    public final AppCompatImageView ivMissingFirstLastName;
    public final AppCompatImageView ivMissingFirstName;
    public final AppCompatImageView ivMissingLastName;
    public final AppCompatImageView ivMissingNameCompany;
    public final AppCompatImageView ivMissingPhone;
    public final TextView tvMissingCompanyCount;
    public final TextView tvMissingEmailCount;
    public final TextView tvMissingEmailPhoneCount;
    public final TextView tvMissingFirstLastNameCount;
    public final TextView tvMissingFirstNameCount;
    public final TextView tvMissingLastNameCount;
    public final TextView tvMissingNameCompanyCount;
    public final TextView tvMissingPhoneCount;
    public final ToolbarBinding mToolBar;
    public final ToolbarBinding mToolBarBinding;

    /**
     * The content layout, the eight RelativeLayout rows, the eight label text views and the nine
     * divider views are received but not kept in any field, so they cannot be reached through this
     * binding.
     */
    public ContactDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                                   AppCompatImageView backButton, AppCompatImageView shareButton, AppCompatImageView deleteButton,
                                   AppCompatImageView editButton, AppCompatImageView starButton, AppCompatImageView moreButton, AppCompatImageView avatarButton,
                                   AppCompatImageView callButton, ConstraintLayout contentLayout, ToolbarBinding toolBarBinding, RelativeLayout nameLayout,
                                   RelativeLayout titleLayout, RelativeLayout companyLayout, RelativeLayout emailLayout, RelativeLayout phoneLayout,
                                   RelativeLayout addressLayout, RelativeLayout notesLayout, RelativeLayout dateLayout, TextView nameLabel, TextView nameView,
                                   TextView titleLabel, TextView titleView, TextView companyLabel, TextView companyView, TextView emailLabel, TextView emailView,
                                   TextView phoneLabel, TextView phoneView, TextView addressLabel, TextView addressView,
                                   TextView notesLabel, TextView notesView, TextView dateLabel, TextView dateView,
                                   View headerDivider, View nameDivider, View titleDivider, View companyDivider, View emailDivider, View phoneDivider, View addressDivider, View notesDivider, View dateDivider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.starButton = starButton;
        this.moreButton = moreButton;
        this.avatarButton = avatarButton;
        this.callButton = callButton;
        this.toolBarBinding = toolBarBinding;
        this.nameView = nameView;
        this.titleView = titleView;
        this.companyView = companyView;

        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.notesView = notesView;
        this.dateView = dateView;
        // The image buttons are aliased in order. backButton becomes ivMissingCompany, shareButton
        // becomes ivMissingEmail, deleteButton becomes ivMissingEmailPhone, and so on down to
        // callButton as ivMissingPhone. For example, hiding ivMissingCompany hides the very same
        // view as backButton.
        this.ivMissingCompany = backButton;
        this.ivMissingEmail = shareButton;
        this.ivMissingEmailPhone = deleteButton;
        this.ivMissingFirstLastName = editButton;
        this.ivMissingFirstName = starButton;
        this.ivMissingLastName = moreButton;
        this.ivMissingNameCompany = avatarButton;
        this.ivMissingPhone = callButton;
        // The value text views are aliased the same way, from nameView as tvMissingCompanyCount
        // through dateView as tvMissingPhoneCount. So writing a count into tvMissingEmailCount
        // replaces the text shown by titleView.
        this.tvMissingCompanyCount = nameView;
        this.tvMissingEmailCount = titleView;
        this.tvMissingEmailPhoneCount = companyView;
        this.tvMissingFirstLastNameCount = emailView;
        this.tvMissingFirstNameCount = phoneView;
        this.tvMissingLastNameCount = addressView;
        this.tvMissingNameCompanyCount = notesView;
        this.tvMissingPhoneCount = dateView;
        // toolBarBinding, mToolBar and mToolBarBinding all refer to one toolbar binding object.
        this.mToolBar = toolBarBinding;
        this.mToolBarBinding = toolBarBinding;


    }



}
