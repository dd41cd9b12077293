package app.viewmodel;

import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new ContactDataViewModel from the given providers on every call. */
public final class ContactDataViewModelFactory implements t.a.a<ContactDataViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public ContactDataViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public ContactDataViewModel get() {
    return new ContactDataViewModel(contactsHelperProvider.get());
  }
}
