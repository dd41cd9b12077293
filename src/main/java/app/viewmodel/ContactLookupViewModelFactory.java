package app.viewmodel;

import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new ContactLookupViewModel from the given providers on every call. */
public final class ContactLookupViewModelFactory implements t.a.a<ContactLookupViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public ContactLookupViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public ContactLookupViewModel get() {
    return new ContactLookupViewModel(contactsHelperProvider.get());
  }
}
