package app.viewmodel;

import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new DuplicatesViewModel from the given providers on every call. */
public final class DuplicatesViewModelFactory implements t.a.a<DuplicatesViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public DuplicatesViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public DuplicatesViewModel get() {
    return new DuplicatesViewModel(contactsHelperProvider.get());
  }
}
