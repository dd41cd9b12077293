package app.viewmodel;

import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new MissingInfoViewModel from the given providers on every call. */
public final class MissingInfoViewModelFactory implements t.a.a<MissingInfoViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public MissingInfoViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public MissingInfoViewModel get() {
    return new MissingInfoViewModel(contactsHelperProvider.get());
  }
}
