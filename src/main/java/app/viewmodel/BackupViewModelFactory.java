package app.viewmodel;

import app.api.callback.BackupRepository;
import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new BackupViewModel from the given providers on every call. */
public final class BackupViewModelFactory implements t.a.a<BackupViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;
  public final Provider<BackupRepository> backupRepositoryProvider;

  public BackupViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider, Provider<BackupRepository> backupRepositoryProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
    this.backupRepositoryProvider = backupRepositoryProvider;
  }

  @Override
  public BackupViewModel get() {
    return new BackupViewModel(contactsHelperProvider.get(), backupRepositoryProvider.get());
  }
}
