package app.viewmodel;

import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new BackupDetailViewModel from the given providers on every call. */
public final class BackupDetailViewModelFactory implements t.a.a<BackupDetailViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public BackupDetailViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public BackupDetailViewModel get() {
    return new BackupDetailViewModel(contactsHelperProvider.get());
  }
}
