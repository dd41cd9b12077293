package app.viewmodel;

import app.api.callback.BackupRepository;
import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new DuplicateContactsViewModel from the given providers on every call. */
public final class DuplicateContactsViewModelFactory implements t.a.a<DuplicateContactsViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;
  public final Provider<BackupRepository> backupRepositoryProvider;

  public DuplicateContactsViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider, Provider<BackupRepository> backupRepositoryProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
    this.backupRepositoryProvider = backupRepositoryProvider;
  }

  @Override
  public DuplicateContactsViewModel get() {
    return new DuplicateContactsViewModel(contactsHelperProvider.get(), backupRepositoryProvider.get());
  }
}
