package com.fenratix.cleanup.ui.activities

import android.content.Context
import androidx.lifecycle.Lifecycle
import android.app.SearchManager
import androidx.appcompat.widget.SearchView
import app.contacts.adapters.ContactListAdapter
import app.contacts.viewholder.ContactListViewHolder
import app.ui.listeners.ContactCheckListener
import app.ui.listeners.ContactSearchListener
import app.ui.listeners.ContactSectionListener
import app.ui.listeners.AddNewNetworkInitCoroutine
import app.ui.listeners.PrivacyPolicySpan2
import app.ui.listeners.TermsOfUseSpan2
import kotlinx.coroutines.CoroutineScope
import app.ui.listeners.SelectAllListener
import app.ui.listeners.DismissDialogListener2
import app.util.getCountryCode
import com.fenratix.cleanup.api.request.Addresses
import com.fenratix.cleanup.api.response.Job
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.database.entity.AccountsEntity
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.util.Locale

// The names some lines of this package call library and app members by (Java-style accessors of
// Kotlin properties, the default-locale case changes), each forwarded to the real member.

fun String.toLowerCase(): String = lowercase(Locale.getDefault())

fun String.toUpperCase(): String = uppercase(Locale.getDefault())

fun Lifecycle.getCurrentState(): Lifecycle.State = currentState

fun Context.getCountryCode(): String = getCountryCode(this)

val ContactDataEntity.iMs get() = IMs

var ContactDataEntity.isCheckboxEnabled: Boolean
    get() = checkboxEnabled
    set(value) { checkboxEnabled = value }

@JvmName("selectAccount")
fun AccountsEntity.setSelected(value: Boolean) { selected = value }

var AccountsEntity.isSelected: Boolean
    get() = selected
    set(value) { selected = value }

val ContactListAdapter.selectedContacts get() = getSelectedContacts()

val ContactListAdapter.contacts get() = getContacts()

operator fun DismissDialogListener2.invoke() = this

fun Addresses.getStreet1() = street1
fun Addresses.setStreet1(value: String?) { street1 = value }
fun Addresses.getStreet2() = street2
fun Addresses.setStreet2(value: String?) { street2 = value }
fun Addresses.getCity() = city
fun Addresses.setCity(value: String?) { city = value }
fun Addresses.getGeographicArea() = geographicArea
fun Addresses.setGeographicArea(value: String?) { geographicArea = value }
fun Addresses.getPostalCode() = postalCode
fun Addresses.setPostalCode(value: String?) { postalCode = value }
fun Addresses.getCountry() = country
fun Addresses.setCountry(value: String?) { country = value }
fun Addresses.getType() = type
fun Addresses.setType(value: String?) { type = value }

fun Job.getValue() = value

fun Phones.setValue(value: String) { this.value = value }

// The parameter names ContactListActivity passes its listeners and adapter by.

fun ContactListAdapter(context: ContactListViewHolder.ContactClickListener) = ContactListAdapter(context)

fun ContactListAdapter.selectItem(model: ContactDataEntity?, index: Int) = selectItem(model, index)

fun ContactSectionListener(view: ContactListActivity) = ContactSectionListener(view)

fun ContactCheckListener(context: ContactListActivity) = ContactCheckListener(context)

fun SelectAllListener(view: ContactListActivity) = SelectAllListener(view)

fun ContactSearchListener(searchView: SearchView, context: ContactListActivity, searchManager: SearchManager) =
    ContactSearchListener(context, searchManager, searchView)

// The onboarding screen's links are the WelcomeActivity spans.

fun TermsOfUseSpan(activity: WelcomeActivity, context: Context) = TermsOfUseSpan2(activity, context)

fun PrivacyPolicySpan(activity: WelcomeActivity, context: Context) = PrivacyPolicySpan2(activity, context)

/** Starts loading the connected accounts in this scope, as AddNewNetworkActivity asks. */
fun CoroutineScope.AddNewNetworkInitCoroutine(activity: AddNewNetworkActivity) =
    AddNewNetworkInitCoroutine(this, activity).start()
