/*
 * Resolves Android data binding objects for this app's layouts by translating each layout resource
 * id into a private index from 1 to 60 through layoutIds, then checking the root view's tag before
 * constructing the matching binding class. getLayoutId works the other way, turning a root tag
 * string into a layout resource id through LayoutTagMap, so a tag it accepts and the id fed back
 * into getDataBinder must name the same layout in both tables. convertBrIdToString turns binding
 * variable ids into their names through InnerBrLookup. collectDependencies hands the framework one
 * further mapper from the androidx base adapters library, whose layouts and variables this class
 * does not list. All lookup tables are filled once in static initializers and only read
 * afterwards.
 */
package com.fenratix.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountBinding;
import app.databinding.AccountItemBindingImpl;
import app.databinding.ActivityBinding;
import app.databinding.ActivityEscProblemBindingImpl;
import app.databinding.ActivityMergeContactBindingImpl;
import app.databinding.AddNewNetworkBinding;
import app.databinding.AnalysisItemBindingImpl;
import app.databinding.BackupBinding;
import app.databinding.BackupItemBindingImpl;
import app.databinding.ButtonListBinding;
import app.databinding.CardButtonsBinding;
import app.databinding.CleanupSummaryBinding;
import app.databinding.ConnectPromptBinding;
import app.databinding.ContactCardBinding;
import app.databinding.ContactItemBinding2;
import app.databinding.ContactItemBinding3;
import app.databinding.ContactItemBinding5;
import app.databinding.ContactListBindingImpl;
import app.databinding.ContactNameBinding;
import app.databinding.ContactRowBinder;
import app.databinding.ContactRowBinding3;
import app.databinding.ContainerBinding;
import app.databinding.ContainerBinding2;
import app.databinding.ContentBindingImpl;
import app.databinding.EditContactBinding;
import app.databinding.EmailSettingsBindingImpl;
import app.databinding.EmailSignatureBinding;
import app.databinding.EscDetailsBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.ImageProgressBinding;
import app.databinding.ItemBinding;
import app.databinding.ItemDetailsBinding;
import app.databinding.ItemHeaderBindingImpl;
import app.databinding.MainListBinding;
import app.databinding.MergeOptionsBinding;
import app.databinding.MissingInfoBinding;
import app.databinding.NameFieldsBinding;
import app.databinding.OptionItemBindingImpl;
import app.databinding.ProgressBinding;
import app.databinding.ProgressBinding2;
import app.databinding.ProgressListBinding2;
import app.databinding.RecyclerViewFragmentBindingImpl;
import app.databinding.RowPreviewBindingImpl;
import app.databinding.SectionListBindingImpl;
import app.databinding.SectionPickerBinding;
import app.databinding.SelectAllBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SignatureItemBindingImpl;
import app.databinding.MivoTroBinding;
import app.databinding.MivoTroBindingImpl;
import app.databinding.SsoLayoutBindingImpl;
import app.databinding.SsoLoginBinding2;
import app.databinding.SummaryRowBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarScreenBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.TitleBarBinding;
import app.databinding.UpdatesAdvanceBinding;
import app.databinding.UpdatesBinding;
import app.databinding.WebViewProgressBindingImpl;
import app.text.TextHelper;

import p.l.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes three matching edits: a layoutIds entry with an unused index above zero, a
 * switch case with that index whose tag string is the layout name plus the _0 suffix, and a
 * tagLayouts entry with that same string. If any one is missing, that layout either gets a null
 * binding or cannot be found by its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal indices used in the binder switch.
    public static final SparseIntArray layoutIds = new SparseIntArray(60);

    static {
        // Index 0 is never handed out, because SparseIntArray.get returns 0 for a key it does not
        // hold, and getDataBinder reads 0 as "not one of these layouts". Indices run from 1 to 60
        // in the same order as the switch cases and the tagLayouts entries, which keeps each entry
        // easy to match to its case.
        layoutIds.put(R.layout.actionbar_filter, 1);
        layoutIds.put(R.layout.activity_add_new_network, 2);
        layoutIds.put(R.layout.activity_analysis, 3);
        layoutIds.put(R.layout.activity_backup, 4);
        layoutIds.put(R.layout.activity_backup_details, 5);
        layoutIds.put(R.layout.activity_contact_list, 6);
        layoutIds.put(R.layout.activity_edit_contact, 7);
        layoutIds.put(R.layout.activity_email_signature, 8);
        layoutIds.put(R.layout.activity_esceducational, 9);
        layoutIds.put(R.layout.activity_escproblem, 10);
        layoutIds.put(R.layout.activity_full_partial_result, 11);
        layoutIds.put(R.layout.activity_home, 12);
        layoutIds.put(R.layout.activity_manage_network, 13);
        layoutIds.put(R.layout.activity_merge_contact, 14);
        layoutIds.put(R.layout.activity_missing_information, 15);
        layoutIds.put(R.layout.activity_other, 16);
        layoutIds.put(R.layout.activity_sign_in_initial_acivity, 17);
        layoutIds.put(R.layout.activity_single_sign_on, 18);
        layoutIds.put(R.layout.activity_single_sign_on_login, 19);
        layoutIds.put(R.layout.activity_splash, 20);
        layoutIds.put(R.layout.activity_updates, 21);
        layoutIds.put(R.layout.activity_updates_adavance, 22);
        layoutIds.put(R.layout.activity_updates_education, 23);
        layoutIds.put(R.layout.activity_welcome, 24);
        // Indices 25 to 40 cover the fragment layouts. Each must still agree with the case of the
        // same number further down, for example 27 with fragment_duplicate_contact and
        // RecyclerViewFragmentBindingImpl.
        layoutIds.put(R.layout.fragment_analysis, 25);
        layoutIds.put(R.layout.fragment_analysis_level, 26);
        layoutIds.put(R.layout.fragment_duplicate_contact, 27);
        layoutIds.put(R.layout.fragment_esc_card_details, 28);
        layoutIds.put(R.layout.fragment_help_esc1, 29);
        layoutIds.put(R.layout.fragment_manage_email_details, 30);
        layoutIds.put(R.layout.fragment_manage_network_settings, 31);
        layoutIds.put(R.layout.fragment_merge_contact, 32);
        layoutIds.put(R.layout.fragment_result, 33);
        layoutIds.put(R.layout.fragment_select_filter, 34);
        layoutIds.put(R.layout.fragment_select_primary_contact, 35);
        layoutIds.put(R.layout.fragment_select_sort, 36);
        layoutIds.put(R.layout.fragment_settings, 37);
        layoutIds.put(R.layout.fragment_smart_matching, 38);
        layoutIds.put(R.layout.fragment_updates_education, 39);
        layoutIds.put(R.layout.fragment_web, 40);
        // Indices 41 to 43 are smaller shared layouts; the two progress bar layouts differ only by
        // the _2 suffix, so their indices, tags and binding classes are easy to swap by mistake.
        layoutIds.put(R.layout.layout_progress_bar, 41);
        layoutIds.put(R.layout.layout_progress_bar_2, 42);
        layoutIds.put(R.layout.layout_select_all, 43);
        // Indices 44 to 56 are list row layouts, which the framework binds once for each row it
        // inflates.
        layoutIds.put(R.layout.list_item_backup, 44);
        layoutIds.put(R.layout.list_item_contact, 45);
        layoutIds.put(R.layout.list_item_contact_header, 46);
        layoutIds.put(R.layout.list_item_duplicate_contact, 47);
        layoutIds.put(R.layout.list_item_email_acc, 48);
        layoutIds.put(R.layout.list_item_full_partial_contact, 49);
        layoutIds.put(R.layout.list_item_merge_contact, 50);
        layoutIds.put(R.layout.list_item_network, 51);
        layoutIds.put(R.layout.list_item_primary_contact, 52);
        layoutIds.put(R.layout.list_item_signature, 53);
        layoutIds.put(R.layout.list_item_sub_contact, 54);
        layoutIds.put(R.layout.list_item_updates, 55);
        layoutIds.put(R.layout.row_contact_add_name, 56);
        layoutIds.put(R.layout.tool_bar, 57);
        layoutIds.put(R.layout.tool_bar_esc, 58);
        layoutIds.put(R.layout.tool_bar_search, 59);
        // 60 is the highest index and matches the starting capacity of 60, so filling the array
        // needs no growth; a 61st entry still works, because SparseIntArray grows its storage when
        // needed.
        layoutIds.put(R.layout.tool_bar_updates, 60);
    }

    /**
     * The framework also asks each returned mapper for its own layouts, so layouts that belong to
     * the androidx base adapters library are resolved there and not by the switch below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is built on each call with room for its single element; callers get a new list
        // each time.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Takes the layout resource id and the inflated root view, and returns either a new binding,
     * null when the id is not in layoutIds, or an exception when the view's tag is missing or
     * names another layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any resource id not in the table yields 0. For example, R.layout.activity_home yields
        // 12, while a layout from another module yields 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only indices above zero come from the static table, so the tag is read only for layouts
        // this mapper owns.
        if(localizedLayoutId > 0) {
            // Data binding marks the root of each bindable layout with a tag of the form
            // layout/<name>_0. That tag ties the inflated view to the layout it came from, and so
            // shows whether it fits the binding class picked below.
            final Object tag = view.getTag();
            // A null tag means the view was not inflated from one of these tagged layouts. This is
            // reported as an error and not as a null result, so the caller learns that the view
            // does not fit.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case has the same shape: one exact, case-sensitive comparison of the tag string
            // with the expected one, a constructor call on a match, and an
            // IllegalArgumentException otherwise. Because the call is made on the string literal,
            // a tag of any other type, such as an Integer, fails the comparison and throws instead
            // of causing a ClassCastException.
            switch(localizedLayoutId) {
                // Index 1 is actionbar_filter. A view whose tag is layout/actionbar_filter_0 gets
                // an EmailSettingsBindingImpl; the class chosen for each layout is fixed by this
                // switch and not by how its name reads.
                case 1: {
                    if ("layout/actionbar_filter_0".equals(tag)) {
                        return new EmailSettingsBindingImpl(bindingComponent, view);
                    }
                    // The error message is built by TextHelper.concatObject from the fixed prefix
                    // and the tag received, so the log shows which tag arrived for which layout.
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for actionbar_filter is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/activity_add_new_network_0".equals(tag)) {
                        return new AddNewNetworkBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_add_new_network is invalid. Received: ", tag));
                }
                // Index 3, activity_analysis, builds ContainerBinding, while index 9,
                // activity_esceducational, builds ContainerBinding2. The two are chosen by layout
                // index alone, so swapping the case numbers would hand each layout the other
                // class.
                case 3: {
                    if ("layout/activity_analysis_0".equals(tag)) {
                        return new ContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_analysis is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/activity_backup_0".equals(tag)) {
                        return new BackupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_backup is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/activity_backup_details_0".equals(tag)) {
                        return new SectionListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_backup_details is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/activity_contact_list_0".equals(tag)) {
                        return new SectionPickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_contact_list is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/activity_edit_contact_0".equals(tag)) {
                        return new EditContactBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_edit_contact is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/activity_email_signature_0".equals(tag)) {
                        return new EmailSignatureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_email_signature is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/activity_esceducational_0".equals(tag)) {
                        return new ContainerBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_esceducational is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/activity_escproblem_0".equals(tag)) {
                        return new ActivityEscProblemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_escproblem is invalid. Received: ", tag));
                }
                // Index 11 ties activity_full_partial_result to MainListBinding. The tag carries
                // the full layout name, so partial matches such as layout/activity_full_0 fail the
                // comparison and throw.
                case 11: {
                    if ("layout/activity_full_partial_result_0".equals(tag)) {
                        return new MainListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_full_partial_result is invalid. Received: ", tag));
                }
                // Example trace: getDataBinder(component, root, R.layout.activity_home) gives
                // index 12. A root tagged layout/activity_home_0 gets a new HomeBindingImpl built
                // from that component and view, while a root tagged layout/activity_home_1 throws.
                case 12: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new HomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_home is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/activity_manage_network_0".equals(tag)) {
                        return new ToolbarScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_manage_network is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/activity_merge_contact_0".equals(tag)) {
                        return new ActivityMergeContactBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_merge_contact is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/activity_missing_information_0".equals(tag)) {
                        return new MissingInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_missing_information is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/activity_other_0".equals(tag)) {
                        return new ActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_other is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/activity_sign_in_initial_acivity_0".equals(tag)) {
                        return new ConnectPromptBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_sign_in_initial_acivity is invalid. Received: ", tag));
                }
                // Indices 18 and 19 are the two single sign-on layouts. Their tags differ only by
                // the _login part, so each comparison must use the full string to keep them apart.
                case 18: {
                    if ("layout/activity_single_sign_on_0".equals(tag)) {
                        return new SsoLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_single_sign_on is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/activity_single_sign_on_login_0".equals(tag)) {
                        return new SsoLoginBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_single_sign_on_login is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ImageProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_splash is invalid. Received: ", tag));
                }
                case 21: {
                    if ("layout/activity_updates_0".equals(tag)) {
                        return new UpdatesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_updates is invalid. Received: ", tag));
                }
                case 22: {
                    if ("layout/activity_updates_adavance_0".equals(tag)) {
                        return new UpdatesAdvanceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_updates_adavance is invalid. Received: ", tag));
                }
                case 23: {
                    if ("layout/activity_updates_education_0".equals(tag)) {
                        return new ContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_updates_education is invalid. Received: ", tag));
                }
                // Index 24 is activity_welcome and builds MivoTroBindingImpl, whose name is kept
                // as it stands here.
                case 24: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new MivoTroBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_welcome is invalid. Received: ", tag));
                }
                case 25: {
                    if ("layout/fragment_analysis_0".equals(tag)) {
                        return new AnalysisItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_analysis is invalid. Received: ", tag));
                }
                case 26: {
                    if ("layout/fragment_analysis_level_0".equals(tag)) {
                        return new MergeOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_analysis_level is invalid. Received: ", tag));
                }
                case 27: {
                    if ("layout/fragment_duplicate_contact_0".equals(tag)) {
                        return new RecyclerViewFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_duplicate_contact is invalid. Received: ", tag));
                }
                // Index 28, fragment_esc_card_details, builds EscDetailsBinding. Each case builds
                // a new binding on every call and keeps no reference to it, so the caller owns the
                // result.
                case 28: {
                    if ("layout/fragment_esc_card_details_0".equals(tag)) {
                        return new EscDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_esc_card_details is invalid. Received: ", tag));
                }
                case 29: {
                    if ("layout/fragment_help_esc1_0".equals(tag)) {
                        return new CardButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_help_esc1 is invalid. Received: ", tag));
                }
                case 30: {
                    if ("layout/fragment_manage_email_details_0".equals(tag)) {
                        return new ItemDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_manage_email_details is invalid. Received: ", tag));
                }
                // Index 31 pairs fragment_manage_network_settings with ContactListBindingImpl. The
                // mapping follows this switch, so any change to a layout's binding class belongs
                // here and nowhere else in this file.
                case 31: {
                    if ("layout/fragment_manage_network_settings_0".equals(tag)) {
                        return new ContactListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_manage_network_settings is invalid. Received: ", tag));
                }
                case 32: {
                    if ("layout/fragment_merge_contact_0".equals(tag)) {
                        return new ProgressListBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_merge_contact is invalid. Received: ", tag));
                }
                case 33: {
                    if ("layout/fragment_result_0".equals(tag)) {
                        return new CleanupSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_result is invalid. Received: ", tag));
                }
                case 34: {
                    if ("layout/fragment_select_filter_0".equals(tag)) {
                        return new SummaryRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_select_filter is invalid. Received: ", tag));
                }
                case 35: {
                    if ("layout/fragment_select_primary_contact_0".equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_select_primary_contact is invalid. Received: ", tag));
                }
                case 36: {
                    if ("layout/fragment_select_sort_0".equals(tag)) {
                        return new ItemHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_select_sort is invalid. Received: ", tag));
                }
                case 37: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_settings is invalid. Received: ", tag));
                }
                case 38: {
                    if ("layout/fragment_smart_matching_0".equals(tag)) {
                        return new OptionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_smart_matching is invalid. Received: ", tag));
                }
                case 39: {
                    if ("layout/fragment_updates_education_0".equals(tag)) {
                        return new ButtonListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_updates_education is invalid. Received: ", tag));
                }
                case 40: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new WebViewProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_web is invalid. Received: ", tag));
                }
                // Index 41 (layout_progress_bar) builds ProgressBinding2, and index 42
                // (layout_progress_bar_2) builds ProgressBinding. The numeral in each class name
                // is the reverse of the one in its layout name.
                case 41: {
                    if ("layout/layout_progress_bar_0".equals(tag)) {
                        return new ProgressBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for layout_progress_bar is invalid. Received: ", tag));
                }
                case 42: {
                    if ("layout/layout_progress_bar_2_0".equals(tag)) {
                        return new ProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for layout_progress_bar_2 is invalid. Received: ", tag));
                }
                case 43: {
                    if ("layout/layout_select_all_0".equals(tag)) {
                        return new SelectAllBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for layout_select_all is invalid. Received: ", tag));
                }
                case 44: {
                    if ("layout/list_item_backup_0".equals(tag)) {
                        return new BackupItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_backup is invalid. Received: ", tag));
                }
                // Indices 45, 47, 50, 52 and 54 are the contact row layouts, each with its own
                // binding class: ContactRowBinding3, ContactItemBinding3, ContactItemBinding5,
                // ContactRowBinder and ContactItemBinding2. A row inflated from one of them cannot
                // be bound with another's class.
                case 45: {
                    if ("layout/list_item_contact_0".equals(tag)) {
                        return new ContactRowBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_contact is invalid. Received: ", tag));
                }
                case 46: {
                    if ("layout/list_item_contact_header_0".equals(tag)) {
                        return new ContactNameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_contact_header is invalid. Received: ", tag));
                }
                case 47: {
                    if ("layout/list_item_duplicate_contact_0".equals(tag)) {
                        return new ContactItemBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_duplicate_contact is invalid. Received: ", tag));
                }
                // Index 48, list_item_email_acc, builds AccountBinding, while index 51,
                // list_item_network, builds AccountItemBindingImpl; both are account rows but take
                // separate classes.
                case 48: {
                    if ("layout/list_item_email_acc_0".equals(tag)) {
                        return new AccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_email_acc is invalid. Received: ", tag));
                }
                case 49: {
                    if ("layout/list_item_full_partial_contact_0".equals(tag)) {
                        return new RowPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_full_partial_contact is invalid. Received: ", tag));
                }
                case 50: {
                    if ("layout/list_item_merge_contact_0".equals(tag)) {
                        return new ContactItemBinding5(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_merge_contact is invalid. Received: ", tag));
                }
                case 51: {
                    if ("layout/list_item_network_0".equals(tag)) {
                        return new AccountItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_network is invalid. Received: ", tag));
                }
                case 52: {
                    if ("layout/list_item_primary_contact_0".equals(tag)) {
                        return new ContactRowBinder(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_primary_contact is invalid. Received: ", tag));
                }
                case 53: {
                    if ("layout/list_item_signature_0".equals(tag)) {
                        return new SignatureItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_signature is invalid. Received: ", tag));
                }
                case 54: {
                    if ("layout/list_item_sub_contact_0".equals(tag)) {
                        return new ContactItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_sub_contact is invalid. Received: ", tag));
                }
                case 55: {
                    if ("layout/list_item_updates_0".equals(tag)) {
                        return new ContactCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for list_item_updates is invalid. Received: ", tag));
                }
                case 56: {
                    if ("layout/row_contact_add_name_0".equals(tag)) {
                        return new NameFieldsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for row_contact_add_name is invalid. Received: ", tag));
                }
                // Indices 57 to 60 are the four toolbar layouts. They share the tool_bar prefix,
                // so each tag is compared in full, for example layout/tool_bar_0 for 57 against
                // layout/tool_bar_esc_0 for 58.
                case 57: {
                    if ("layout/tool_bar_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for tool_bar is invalid. Received: ", tag));
                }
                case 58: {
                    if ("layout/tool_bar_esc_0".equals(tag)) {
                        return new ToolbarBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for tool_bar_esc is invalid. Received: ", tag));
                }
                case 59: {
                    if ("layout/tool_bar_search_0".equals(tag)) {
                        return new ToolbarTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for tool_bar_search is invalid. Received: ", tag));
                }
                // Index 60 is the last case and matches the highest index in layoutIds; an index
                // without a case would fall out of the switch and reach the null return below.
                case 60: {
                    if ("layout/tool_bar_updates_0".equals(tag)) {
                        return new TitleBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for tool_bar_updates is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the resource id is not in layoutIds, which tells the framework to try
        // its other mappers such as the one from collectDependencies. Every known index either
        // returns a binding or throws before this point.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return c(bindingComponent, views, layoutId);
    }

    public ViewDataBinding c(c bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Gives the framework the layout resource id for a root tag string. It returns 0 when the tag
     * is unknown, so the caller can tell that no layout here matches.
     */
    @Override
    public int getLayoutId(String tag) {
        return d(tag);
    }

    /**
     * A null tag returns 0 at once, so the map is never queried with a null key. Example:
     * "layout/tool_bar_0" gives R.layout.tool_bar, while "layout/tool_bar" without the suffix is
     * not a key and gives 0.
     */
    public int d(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key. The ternary turns that into 0 and avoids the
        // NullPointerException that unboxing a null Integer would throw.
        Integer tmpVal = LayoutTagMap.tagLayouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the framework the variable name for a binding variable id. SparseArray.get returns
     * null for an id that is not in the table, and that null is passed back to the caller as is.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    // Maps BR ids to variable names.
    private static class InnerBrLookup {
        /**
         * The starting capacity of 22 equals the 22 names put below, so filling the array needs no
         * growth. Adding a variable means one more put with its BR constant and the name spelled
         * exactly as the variable is declared.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(22);

        static {
            // BR._all maps to the name "_all" like every other entry. Each key comes from a BR
            // constant, so the ids stay in step with that class and are never written out as
            // numbers here.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.account, "account");
            sKeys.put(BR.accountViewModel, "accountViewModel");
            sKeys.put(BR.actions, "actions");
            sKeys.put(BR.activity, "activity");
            sKeys.put(BR.analysis, "analysis");
            sKeys.put(BR.backup, "backup");
            sKeys.put(BR.clickHandler, "clickHandler");
            sKeys.put(BR.contact, "contact");
            sKeys.put(BR.contactData, "contactData");
            sKeys.put(BR.contactInfo, "contactInfo");
            sKeys.put(BR.handler, "handler");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.itemData, "itemData");
            sKeys.put(BR.label, "label");
            // The names are put in alphabetical order. SparseArray keeps its keys sorted by id no
            // matter what order they are put in, so the order of these lines does not affect
            // lookups.
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.progress, "progress");
            sKeys.put(BR.settings, "settings");
            sKeys.put(BR.signature, "signature");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    // Maps layout tags to layout resource ids.
    public static class LayoutTagMap {

        /**
         * Keys are the full root tag strings, and values are the same R.layout ids that key
         * layoutIds. Together the two tables join a tag to a binding class: tag, then resource id,
         * then index, then switch case.
         */
        public static final HashMap<String, Integer> tagLayouts;

        static {
            // A requested capacity of 60 gives a table of 64 buckets, and with the default load
            // factor of 0.75 it resizes after 48 entries. Filling it with 60 entries therefore
            // causes one resize during class initialization and none afterwards.
            tagLayouts = new HashMap<String, Integer>(60);
            // Every tag here must be the exact string compared in the switch case for the same
            // layout. A typo on either side makes getLayoutId return an id whose getDataBinder
            // call then throws IllegalArgumentException for the tag.
            tagLayouts.put("layout/actionbar_filter_0", R.layout.actionbar_filter);
            tagLayouts.put("layout/activity_add_new_network_0", R.layout.activity_add_new_network);
            tagLayouts.put("layout/activity_analysis_0", R.layout.activity_analysis);
            tagLayouts.put("layout/activity_backup_0", R.layout.activity_backup);
            tagLayouts.put("layout/activity_backup_details_0", R.layout.activity_backup_details);
            tagLayouts.put("layout/activity_contact_list_0", R.layout.activity_contact_list);
            tagLayouts.put("layout/activity_edit_contact_0", R.layout.activity_edit_contact);
            tagLayouts.put("layout/activity_email_signature_0", R.layout.activity_email_signature);
            tagLayouts.put("layout/activity_esceducational_0", R.layout.activity_esceducational);
            tagLayouts.put("layout/activity_escproblem_0", R.layout.activity_escproblem);
            tagLayouts.put("layout/activity_full_partial_result_0", R.layout.activity_full_partial_result);
            tagLayouts.put("layout/activity_home_0", R.layout.activity_home);
            tagLayouts.put("layout/activity_manage_network_0", R.layout.activity_manage_network);
            tagLayouts.put("layout/activity_merge_contact_0", R.layout.activity_merge_contact);
            tagLayouts.put("layout/activity_missing_information_0", R.layout.activity_missing_information);
            tagLayouts.put("layout/activity_other_0", R.layout.activity_other);
            tagLayouts.put("layout/activity_sign_in_initial_acivity_0", R.layout.activity_sign_in_initial_acivity);
            tagLayouts.put("layout/activity_single_sign_on_0", R.layout.activity_single_sign_on);
            tagLayouts.put("layout/activity_single_sign_on_login_0", R.layout.activity_single_sign_on_login);
            tagLayouts.put("layout/activity_splash_0", R.layout.activity_splash);
            tagLayouts.put("layout/activity_updates_0", R.layout.activity_updates);
            tagLayouts.put("layout/activity_updates_adavance_0", R.layout.activity_updates_adavance);
            tagLayouts.put("layout/activity_updates_education_0", R.layout.activity_updates_education);
            tagLayouts.put("layout/activity_welcome_0", R.layout.activity_welcome);
            tagLayouts.put("layout/fragment_analysis_0", R.layout.fragment_analysis);
            tagLayouts.put("layout/fragment_analysis_level_0", R.layout.fragment_analysis_level);
            // The tags end in _0 like all the others. The only part that differs between entries
            // is the layout name between "layout/" and "_0".
            tagLayouts.put("layout/fragment_duplicate_contact_0", R.layout.fragment_duplicate_contact);
            tagLayouts.put("layout/fragment_esc_card_details_0", R.layout.fragment_esc_card_details);
            tagLayouts.put("layout/fragment_help_esc1_0", R.layout.fragment_help_esc1);
            tagLayouts.put("layout/fragment_manage_email_details_0", R.layout.fragment_manage_email_details);
            tagLayouts.put("layout/fragment_manage_network_settings_0", R.layout.fragment_manage_network_settings);
            tagLayouts.put("layout/fragment_merge_contact_0", R.layout.fragment_merge_contact);
            tagLayouts.put("layout/fragment_result_0", R.layout.fragment_result);
            tagLayouts.put("layout/fragment_select_filter_0", R.layout.fragment_select_filter);
            tagLayouts.put("layout/fragment_select_primary_contact_0", R.layout.fragment_select_primary_contact);
            tagLayouts.put("layout/fragment_select_sort_0", R.layout.fragment_select_sort);
            tagLayouts.put("layout/fragment_settings_0", R.layout.fragment_settings);
            tagLayouts.put("layout/fragment_smart_matching_0", R.layout.fragment_smart_matching);
            tagLayouts.put("layout/fragment_updates_education_0", R.layout.fragment_updates_education);
            tagLayouts.put("layout/fragment_web_0", R.layout.fragment_web);
            tagLayouts.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
            // This key contains _2_0: the _2 belongs to the layout name layout_progress_bar_2, and
            // _0 is the usual tag suffix. Dropping either part would make the key match no tag at
            // all.
            tagLayouts.put("layout/layout_progress_bar_2_0", R.layout.layout_progress_bar_2);
            tagLayouts.put("layout/layout_select_all_0", R.layout.layout_select_all);
            tagLayouts.put("layout/list_item_backup_0", R.layout.list_item_backup);
            tagLayouts.put("layout/list_item_contact_0", R.layout.list_item_contact);
            tagLayouts.put("layout/list_item_contact_header_0", R.layout.list_item_contact_header);
            tagLayouts.put("layout/list_item_duplicate_contact_0", R.layout.list_item_duplicate_contact);
            tagLayouts.put("layout/list_item_email_acc_0", R.layout.list_item_email_acc);
            tagLayouts.put("layout/list_item_full_partial_contact_0", R.layout.list_item_full_partial_contact);
            tagLayouts.put("layout/list_item_merge_contact_0", R.layout.list_item_merge_contact);
            tagLayouts.put("layout/list_item_network_0", R.layout.list_item_network);
            tagLayouts.put("layout/list_item_primary_contact_0", R.layout.list_item_primary_contact);
            tagLayouts.put("layout/list_item_signature_0", R.layout.list_item_signature);
            tagLayouts.put("layout/list_item_sub_contact_0", R.layout.list_item_sub_contact);
            tagLayouts.put("layout/list_item_updates_0", R.layout.list_item_updates);
            tagLayouts.put("layout/row_contact_add_name_0", R.layout.row_contact_add_name);
            tagLayouts.put("layout/tool_bar_0", R.layout.tool_bar);
            tagLayouts.put("layout/tool_bar_esc_0", R.layout.tool_bar_esc);
            tagLayouts.put("layout/tool_bar_search_0", R.layout.tool_bar_search);
            // This is the 60th entry, matching the 60 indices in layoutIds and the 60 switch
            // cases, one for each layout this mapper resolves.
            tagLayouts.put("layout/tool_bar_updates_0", R.layout.tool_bar_updates);
        }
    }
}
