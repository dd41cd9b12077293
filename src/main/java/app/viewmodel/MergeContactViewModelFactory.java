package app.viewmodel;

import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new MergeContactViewModel from the given providers on every call. */
public final class MergeContactViewModelFactory implements t.a.a<MergeContactViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public MergeContactViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public MergeContactViewModel get() {
    return new MergeContactViewModel(contactsHelperProvider.get());
  }
}
