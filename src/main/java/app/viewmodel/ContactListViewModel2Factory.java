package app.viewmodel;

import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new ContactListViewModel2 from the given providers on every call. */
public final class ContactListViewModel2Factory implements t.a.a<ContactListViewModel2> {
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public ContactListViewModel2Factory(Provider<ContactSyncManager> contactsHelperProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public ContactListViewModel2 get() {
    return new ContactListViewModel2(contactsHelperProvider.get());
  }
}
